/*
 * Converts a SponsorInvoice of PaymentDetailQuery. Its one required field, items, is handled by
 * RangeFieldAdapter3 wrapped by n4.b_2.d with the arguments false, 1 and null.
 */
package app.graphql.adapter

import app.graphql3.PaymentDetailQuery.Items
import app.graphql3.PaymentDetailQuery.SponsorInvoice

// Data adapters
object ItemsWrapperAdapter : n4.a_2<SponsorInvoice> {
    private val RESPONSE_NAMES = listOf("items")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorInvoice {
        var items: Items? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> items = n4.b_2.d(RangeFieldAdapter3, false, 1, null).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // items is not nullable here. If the loop ended before index 0 was seen, the value comes
        // from n4.f_2.a with the reader and "items".
        return SponsorInvoice(
                items = items ?: n4.f_2.a(reader, "items"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: SponsorInvoice) {
        writer.p0("items")
        // Writing mirrors the read path, using the same n4.b_2.d wrapper and arguments.
        n4.b_2.d(RangeFieldAdapter3, false, 1, null).b(writer, customScalarAdapters, value.items)
    }
}
