/*
 * Converts Data1 of SearchLocationNearByQuery to and from JSON. Resolving reads __typename in a
 * first pass and then rewinds. SearchItemLocationAdapter then parses that same object into
 * searchItemLocationFragment. Writing puts __typename first and lets SearchItemLocationAdapter
 * continue with the same writer.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchItemLocationAdapter
import app.graphql3.SearchLocationNearByQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchLocationDataAdapter : Resolver<Data1> {
    private val FIELD_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data1 {
        var typename: String? = null
        // Only index 0 is stored; any other selectName result ends this pass.
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // Depends on the rewind above, so that SearchItemLocationAdapter sees the object from its
        // first key.
        val searchItemLocationFragment = SearchItemLocationAdapter.resolve(reader, customScalarAdapters)
        // A missing __typename is passed to CoroutineFailures.fail; the fragment needs no check
        // here and is stored as returned.
        return Data1(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            searchItemLocationFragment = searchItemLocationFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data1) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // Written without a preceding name, so the fragment's fields share the object with
        // __typename.
        SearchItemLocationAdapter.writeValue(writer, customScalarAdapters, value.searchItemLocationFragment)
    }
}
