/*
 * Reads and writes the range object of PaymentsHistoryQuery: an optional before string and a
 * required data list whose items TypenamedPayloadAdapter handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.list
import app.coroutine.context.missingField
import app.coroutine.context.obj
import app.graphql3.PaymentsHistoryQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter : Adapter<PaymentsHistoryQuery.Range> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "before",
        "data"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentsHistoryQuery.Range {
        var before: String? = null
        var data: List<PaymentsHistoryQuery.Data1>? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null before in the JSON is kept as null.
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // list() applies the element adapter to each array entry, and the entries are not
                // wrapped as nullable.
                1 -> data = TypenamedPayloadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only data is required: a response with before but no data key reaches missingField,
        // while a missing before is accepted as null.
        if (data == null) {
            missingField(reader, "data")
        }
        return PaymentsHistoryQuery.Range(
            before,
            data
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PaymentsHistoryQuery.Range) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

        writer.name("data")
        TypenamedPayloadAdapter.obj(true).list().toJson(writer,
                customScalarAdapters, value.data)
    }
}
