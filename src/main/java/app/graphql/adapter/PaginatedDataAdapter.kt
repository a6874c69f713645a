/*
 * Converts a page-like range of the payment detail query. The range holds a nullable before string
 * and a required data list of nodes. fromJson reads the two keys in any order; each node is read
 * by TypedBalanceAdapter through a buffered object adapter. toJson writes both keys every time, in
 * a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.PaymentDetailQuery

object PaginatedDataAdapter : Adapter<PaymentDetailQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentDetailQuery.Range {
        var before: String? = null
        var data: kotlin.collections.List<PaymentDetailQuery.Node>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // list() applies the wrapped adapter to each array element. obj(true) buffers each
                // element so that TypedBalanceAdapter can read it again from its start.
                1 -> data = TypedBalanceAdapter.obj(
                    true
                ).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // before ends up null both when its key is absent and when it is JSON null. Only data
        // triggers missingField.
        return PaymentDetailQuery.Range(
            before = before,
            data = data ?: missingField(reader, "data"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentDetailQuery.Range,
    ) {
        // A null before is written as an explicit null rather than left out.
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("data")
        // The write path uses the same obj(true).list() chain as the read path, so each node is
        // written as an element of a JSON array.
        TypedBalanceAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)

    }
}
