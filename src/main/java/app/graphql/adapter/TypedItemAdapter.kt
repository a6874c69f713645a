/*
 * Reads and writes SearchTopQuery.SearchItemTopicData, an object whose __typename comes with
 * fields that SearchItemStockAdapter handles as a fragment. fromJson takes a typename the caller
 * already read, and toJson writes the typename followed by the fragment's fields in the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.feed12.SearchItemStockAdapter
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedItemAdapter {
    private val fieldNames = listOf("__typename")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): SearchTopQuery.SearchItemTopicData {
        // The value is seeded from the parameter, so a __typename found later in the JSON replaces
        // it, while its absence keeps the caller's value.
        var __typename: String? = __typename

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

                // The fragment is always read, starting from the object's beginning, because the
                // name loop has already moved past fields it needs.
                reader.rewind()
                val searchItemTopicFragment = SearchItemStockAdapter.fromJson(reader, customScalarAdapters)

        return SearchTopQuery.SearchItemTopicData(
            __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
            searchItemTopicFragment = searchItemTopicFragment
        )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopQuery.SearchItemTopicData) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SearchItemStockAdapter.toJson(writer, customScalarAdapters, value.searchItemTopicFragment)
    }
}
