/*
 * Translates a section-header page between JSON and LocationSectionHeaderQuery.Range: an optional
 * before cursor and a required data list. Elements go through TypenameSrPayloadAdapter: obj(true)
 * buffers each element, nullable() allows null entries, and list() handles the array.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql3.LocationSectionHeaderQuery

object ParagraphDataAdapter: Adapter<LocationSectionHeaderQuery.Range> {

    private val RESPONSE_NAMES = listOf("before", "data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSectionHeaderQuery.Range {
        var before: String? = null
        var data: List<LocationSectionHeaderQuery.Data1?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Entries may be null while the list itself may not. For example, [{...}, null]
                // gives a two-item list whose second item is null, whereas a missing data field
                // throws through missingField.
                1 -> data = TypenameSrPayloadAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocationSectionHeaderQuery.Range(before = before, data = data ?: missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSectionHeaderQuery.Range) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("data")
        // Null entries are written back as JSON null in their positions.
        TypenameSrPayloadAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.data)
    }
}
