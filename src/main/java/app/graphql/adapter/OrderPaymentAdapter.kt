/*
 * Converts the VoucherInvoiceCreateOne object of VoucherInvoiceCreateMutation to and from JSON. It
 * holds a required string id and a nullable payment object, whose contents IdStatusAdapter4
 * handles through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql3.VoucherInvoiceCreateMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OrderPaymentAdapter : Adapter<VoucherInvoiceCreateMutation.VoucherInvoiceCreateOne> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherInvoiceCreateMutation.VoucherInvoiceCreateOne {
        var id: String? = null
        var payment: VoucherInvoiceCreateMutation.Payment? = null

        // Keys can arrive in any order. selectName maps id to 0 and payment to 1 by their position
        // in RESPONSE_NAMES, so that list's order must match these branches.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> payment = IdStatusAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is checked. {"id":"i1","payment":null} gives payment = null, while a body
        // lacking id fails through missingField.
        return VoucherInvoiceCreateMutation.VoucherInvoiceCreateOne(
                id = id ?: missingField(reader, "id"),
                payment = payment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherInvoiceCreateMutation.VoucherInvoiceCreateOne) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("payment")
        // A null payment is still written, as the key with a JSON null.
        IdStatusAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.payment)
    }

    private val RESPONSE_NAMES = listOf("id", "payment")
}
