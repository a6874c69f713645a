/*
 * fromJson makes two passes over one object: a loop that keeps only __typename, then a rewind so
 * FinancialsAdapter3 reads the fragment's fields from the object's start. toJson reverses this by
 * writing __typename, then letting FinancialsAdapter3 add its fields to the same open object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads the financials as __typename plus the financials fragment taken from the same object.
 */
object TypenameSubAdapter : Adapter<InvestFinancialsFragment.Financials> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InvestFinancialsFragment.Financials {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, FinancialsAdapter3 would begin where the __typename loop stopped
        // and miss fields that came earlier.
        reader.rewind()
        val financialsFragment =
            FinancialsAdapter3.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported only here, after FinancialsAdapter3 has already read
        // the object.
        return InvestFinancialsFragment.Financials(
            __typename = __typename ?: missingField(reader, "__typename"),
            financialsFragment = financialsFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InvestFinancialsFragment.Financials,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FinancialsAdapter3.toJson(writer, customScalarAdapters, value.financialsFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
