/*
 * Converts the object holding data into InvestSecurityFeedFragment.Range, where data is a JSON
 * array whose entries may be null. The chain obj(true).nullable().list() wraps
 * TypenameValueAdapter: each entry is read as a whole object, a JSON null entry becomes a null
 * element, and the array becomes a list. toJson builds the same chain, so null elements are
 * written back as JSON null.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListDataAdapter : Adapter<InvestSecurityFeedFragment.Range> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InvestSecurityFeedFragment.Range {
        var data: List<InvestSecurityFeedFragment.Data?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers each element object in memory before TypenameValueAdapter
                // reads it.
                0 -> data =
                    TypenameValueAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return InvestSecurityFeedFragment.Range(
            data = data ?: missingField(reader, "data")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InvestSecurityFeedFragment.Range,
    ) {
        writer.name("data")
        TypenameValueAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.data)
    }

    private val FIELD_NAMES = listOf("data")
}
