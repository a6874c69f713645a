/*
 * Reads RecentSearchesQuery.Data2 in two passes over one object. The loop takes __typename, then
 * the reader is rewound and SearchItemUnionAdapter reads the whole object again as
 * searchItemFragment. toJson mirrors this by writing __typename and then letting
 * SearchItemUnionAdapter add its fields to the same object.
 */
package app.graphql.adapter

import app.feed12.SearchItemUnionAdapter
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameRefAdapter4 : Adapter<RecentSearchesQuery.Data2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchesQuery.Data2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it again
        reader.rewind()
        // This second pass starts again from the object's first key, so SearchItemUnionAdapter
        // sees __typename as well.
        val searchItem = SearchItemUnionAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws through missingField even when the union read above
        // succeeded.
        return RecentSearchesQuery.Data2(
                __typename = typename ?: missingField(reader, "__typename"),
                searchItemFragment = searchItem
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchesQuery.Data2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SearchItemUnionAdapter.toJson(writer, customScalarAdapters, value.searchItemFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
