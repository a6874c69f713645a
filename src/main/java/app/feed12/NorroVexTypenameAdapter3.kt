/*
 * Converts FeedQueryData.Data3 to and from JSON. The object is a __typename plus one
 * FeedItemFragments. resolve reads __typename, rewinds, and lets FeedItemAdapter53 parse the same
 * object into the fragment, with no type condition. accept goes through writeValue, which writes
 * __typename and then has FeedItemAdapter53 add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NorroVexTypenameAdapter3 : Resolver<FeedQueryData.Data3> {
    /**
     * Only __typename is selected, so index 0 is the only branch that reads a value.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQueryData.Data3
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Data3 {
        var typename: String? = null
        var feedItemPopularTopPickChildFragment: FeedItemFragments? = null
        // The loop ends on any index other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // The fragment is read for every typename. It is assigned before the __typename check, so
        // it is parsed even when __typename turns out to be missing.
        feedItemPopularTopPickChildFragment = FeedItemAdapter53.resolve(reader, customScalarAdapters)

        // An absent __typename is passed by name to CoroutineFailures.fail.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return FeedQueryData.Data3(
            __typename = typename,
            feedItemPopularTopPickChildFragment = feedItemPopularTopPickChildFragment
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQueryData.Data3
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name is written for the fragment, because its fields belong to the same object as
        // __typename.
        FeedItemAdapter53.toJson(
            writer,
            customScalarAdapters,
            value.feedItemPopularTopPickChildFragment
        )
    }
}
