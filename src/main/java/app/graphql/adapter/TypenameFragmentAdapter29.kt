/*
 * Converts a search item result between JSON and SearchItemData, combining the __typename string
 * with a SearchItem2 fragment. resolve reads __typename through RESPONSE_NAMES, rewinds the reader
 * to the start of the object and lets SearchItemUnionAdapter parse the same fields into the
 * fragment. write emits __typename and then SearchItemUnionAdapter.writeValue, and accept forwards
 * to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.SearchItem2
import app.graphql3.SearchItemQuery.SearchItemData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueCore.names

object TypenameFragmentAdapter29 : Resolver<SearchItemData> {

    private val RESPONSE_NAMES = names("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchItemData,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItemData {
        var typename: String? = null
        var searchItemFragment: SearchItem2? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without the rewind, SearchItemUnionAdapter would start after the fields the loop already
        // consumed and could not see __typename or anything read before the loop stopped.
        reader.rewind()
        searchItemFragment = SearchItemUnionAdapter.resolve(reader, customScalarAdapters)
        return SearchItemData(
            typename = typename ?: fail(reader, "__typename"),
            searchItemFragment = searchItemFragment
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchItemData,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SearchItemUnionAdapter.writeValue(writer, customScalarAdapters, value.searchItemFragment)
    }
}
