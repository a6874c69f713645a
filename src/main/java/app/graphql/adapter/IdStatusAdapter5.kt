/*
 * Converts PaymentCancelMutation's Payment_cancel between JSON and Kotlin with the same two-field
 * shape as the sponsor invoice payment. Keys are accepted in any order on reading, and written
 * back as id then status.
 */
package app.graphql.adapter

import app.adapter2.LocaleEnumAdapter
import app.graphql3.PaymentCancelMutation
import app.schema.PaymentStatus

/** PaymentCancelMutation's Payment_cancel: the required id and status (a PaymentStatus, read by LocaleEnumAdapter as IdStatusAdapter reads it). */
object IdStatusAdapter5 : n4.a_2<PaymentCancelMutation.Payment_cancel> {
    private val RESPONSE_NAMES = listOf("id", "status")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentCancelMutation.Payment_cancel {
        var _id: String? = null
        var _status: PaymentStatus? = null
        // Index 0 goes to _id and index 1 to _status; any other index ends the loop. A repeated
        // key keeps its later value, and a field that is still null afterwards is handed by name
        // to n4.f_2.a.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> _status = LocaleEnumAdapter.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PaymentCancelMutation.Payment_cancel(
            id = _id ?: n4.f_2.a(reader, "id"),
            status = _status ?: n4.f_2.a(reader, "status")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentCancelMutation.Payment_cancel) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("status")
        LocaleEnumAdapter.b(writer, customScalarAdapters, value.status)
    }
}
