/*
 * Converts a top-search result entry between JSON and SearchTopQuery.Data2, a __typename string
 * plus a SearchItem2 fragment. resolve reads __typename by name, rewinds, and lets
 * SearchItemUnionAdapter.resolve parse the whole object again into the fragment. On output,
 * __typename is written first and SearchItemUnionAdapter.toJson adds the fragment's fields to the
 * same object. accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.SearchItem2
import app.feed12.SearchItemUnionAdapter
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueCore.names

object TypenameWrapperAdapter24 : Resolver<SearchTopQuery.Data2> {

    private val RESPONSE_NAMES = names("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchTopQuery.Data2,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopQuery.Data2 {
        var typename: String? = null
        var searchItemFragment: SearchItem2? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The loop has already moved past the fields it read, so rewinding lets the union adapter
        // see the object from its first field, __typename included.
        reader.rewind()
        searchItemFragment = SearchItemUnionAdapter.resolve(reader, customScalarAdapters)
        // __typename is mandatory and reaches fail when absent, while the fragment is used exactly
        // as SearchItemUnionAdapter returned it.
        return SearchTopQuery.Data2(
            __typename = typename ?: fail(reader, "__typename"),
            searchItemFragment = searchItemFragment
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchTopQuery.Data2,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SearchItemUnionAdapter.toJson(writer, customScalarAdapters, value.searchItemFragment)
    }
}
