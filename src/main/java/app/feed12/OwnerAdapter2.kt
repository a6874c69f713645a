/*
 * Reads a page owner object as SearchItem3.Page. It scans for __typename, then rewinds and lets
 * ProfileFeedAdapter read the same object into a PageAccountWithCoverFragment. Writing mirrors
 * this, emitting __typename and then the fragment's keys into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object OwnerAdapter2 : Resolver<SearchItem3.Page> {
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.name("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem3.Page) {
        writeOwner(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem3.Page {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding is required because the loop consumed every key; ProfileFeedAdapter has to see
        // the object from its first key, including keys this adapter skipped.
        reader.rewind()
        val pageAccountWithCoverFragment: PageAccountWithCoverFragment = ProfileFeedAdapter.resolve(reader, customScalarAdapters)

        // __typename is required here, since this adapter gets no typename from its caller;
        // without the key, CoroutineFailures.fail is called for __typename.
        return SearchItem3.Page(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            pageAccountWithCoverFragment = pageAccountWithCoverFragment
        )
    }

    fun writeOwner(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem3.Page) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        // No name is written before this call, so the fragment's keys sit beside __typename rather
        // than under a nested key.
        ProfileFeedAdapter.accept(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
    }
}
