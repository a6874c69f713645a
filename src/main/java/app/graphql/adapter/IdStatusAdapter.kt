/*
 * Reads and writes a BusinessQuery.Payment, which pairs a string id with a PaymentStatus.
 * LocaleEnumAdapter reads and writes the status directly, without the n4.b_2 wrapping used for
 * object fields elsewhere.
 */
package app.graphql.adapter

import app.adapter2.LocaleEnumAdapter
import app.graphql3.BusinessQuery
import app.schema.PaymentStatus

object IdStatusAdapter : n4.a_2<BusinessQuery.Payment> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "status"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessQuery.Payment {
        var _id: String? = null
        var _status: PaymentStatus? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> _status = LocaleEnumAdapter.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both id and status are required. If either key never matched during the loop, its name
        // goes to n4.f_2.a before the Payment is built.
        if (_id == null) {
            n4.f_2.a(reader, "id")
        }
        if (_status == null) {
            n4.f_2.a(reader, "status")
        }
        return BusinessQuery.Payment(
            id = _id, status = _status
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessQuery.Payment): Unit {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("status")
        LocaleEnumAdapter.b(writer, customScalarAdapters, value.status)
    }
}
