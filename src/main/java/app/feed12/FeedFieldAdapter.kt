/*
 * Converts the JSON object of a FeedItemInvestExploreSuggest into its data class and back, with
 * feed as its only field. The nested value is read and written through RangeAdapter8, wrapped by
 * Adapters.obj.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object FeedFieldAdapter : Resolver<FeedQueryData.OnFeedItemInvestExploreSuggest> {
    private val responseNames = listOf("feed")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): FeedQueryData.OnFeedItemInvestExploreSuggest {
        var feed: FeedQueryData.Feed3? = null

        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> feed = Adapters.obj(RangeAdapter8).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Reading stops at the first result other than 0 from selectName. If feed never appeared,
        // CoroutineFailures.fail is called with the reader and "feed" instead of building the
        // object.
        return FeedQueryData.OnFeedItemInvestExploreSuggest(
                feed = feed ?: CoroutineFailures.fail(reader, "feed")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: FeedQueryData.OnFeedItemInvestExploreSuggest
    ) {
        writer.name("feed")
        Adapters.obj(RangeAdapter8).accept(writer, customScalarAdapters, value.feed)
    }
}
