/*
 * Reads and writes NotificationArticleInfoFragment.Invest, which pairs a __typename string with a
 * fragment taken from the same JSON object. resolve collects __typename and then hands the reader
 * to InvestAdapter for the fragment. accept writes __typename first and lets InvestAdapter add the
 * fragment's fields after it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object TypenameAdapter9 : Resolver<NotificationArticleInfoFragment.Invest> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NotificationArticleInfoFragment.Invest {
        var __typename: String? = null
        // RESPONSE_NAMES has only index 0, so any other result ends the loop.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        reader.m()
        // The fragment is read from the same object, starting over from its first field
        val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)
        // This check runs only after InvestAdapter has read the fragment, so a missing __typename
        // reaches CoroutineFailures.fail after the whole object has been read.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return NotificationArticleInfoFragment.Invest(__typename = __typename, articleInvestShortFragment = articleInvestShortFragment)
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationArticleInfoFragment.Invest
    ) {
        writer.p0("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        InvestAdapter.accept(writer, customScalarAdapters, value.articleInvestShortFragment)
    }
}
