/*
 * Builds a QuestionArticlesQuery feed item from one JSON object in two passes. A loop first picks
 * up __typename, then a rewind lets FeedItemAdapter42 read the whole object as the feed item
 * fragment. accept writes the typename and lets FeedItemAdapter42 add its fields alongside it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.graphql3.QuestionArticlesQuery
import r4.JsonReader
import r4.JsonWriter

/** An item of QuestionArticlesQuery's feed: __typename, then the feed item fragment read from the same object. */
object InboxCount : Resolver<QuestionArticlesQuery.Datum> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionArticlesQuery.Datum {
        var typename: String? = null
        // Any selectName result other than 0 ends the loop. A duplicated __typename keeps the
        // later value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        reader.rewind()
        val feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)
        // This check runs only after the fragment read, so the fragment is parsed even when
        // __typename is absent.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")
        return QuestionArticlesQuery.Datum(typename, feedItemFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionArticlesQuery.Datum) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
    }
}
