/*
 * Converts SearchCountryStateQuery.Search_country_state to and from JSON. Its one required field,
 * range, is read and written through DataListAdapter15 in an object wrapper.
 */
package app.graphql.adapter

import app.graphql3.SearchCountryStateQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter53 : Adapter<SearchCountryStateQuery.Search_country_state> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCountryStateQuery.Search_country_state {
        var range: SearchCountryStateQuery.Range? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // range is set only when selectName returns 0; any other result ends the loop, and
                // range may still be null then.
                0 -> range = DataListAdapter15.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing range makes missingField throw, so a built Search_country_state always has a
        // range.
        return SearchCountryStateQuery.Search_country_state(
                range = range ?: missingField(reader, "range")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCountryStateQuery.Search_country_state) {
        writer.name("range")
        DataListAdapter15.obj().toJson(writer, customScalarAdapters, value.range)
    }

    private val RESPONSE_NAMES = listOf("range")
}
