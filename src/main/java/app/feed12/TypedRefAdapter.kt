/*
 * Converts FeedQueryData.Data5, a __typename plus a feed item fragment read from the same JSON
 * object. resolve first scans for __typename, rewinds, and has FeedItemAdapter9.resolve parse the
 * object. write names __typename and then calls FeedItemAdapter9.writeFeedItem for the fragment,
 * and accept only forwards to write.
 */
package app.feed12

import app.feed12.FeedQueryData.Data5
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefAdapter : Resolver<Data5> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data5 {
        var __typename: String? = null
        // Any result other than 0 ends the scan, and a second __typename replaces the first.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // rewind so the fragment adapter reads the object from the start
        reader.rewind()

        var feedItemArticleSuggestChildFragment: FeedItemFragment = FeedItemAdapter9.resolve(reader, customScalarAdapters)

        // Checked after FeedItemAdapter9 has read the object, so the fragment is parsed even when
        // __typename is missing.
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }

        return Data5(
            __typename = __typename,
            feedItemArticleSuggestChildFragment = feedItemArticleSuggestChildFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data5) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data5) {

        (writer.name("__typename"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        FeedItemAdapter9.writeFeedItem(writer, customScalarAdapters, value.feedItemArticleSuggestChildFragment)

    }
}
