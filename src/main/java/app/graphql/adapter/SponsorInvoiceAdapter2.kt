/*
 * Converts PaymentDetailQuery.PayFor to and from a response holding a nullable sponsor_invoice
 * object, read and written through ItemsWrapperAdapter.
 */
package app.graphql.adapter

import app.graphql3.PaymentDetailQuery

object SponsorInvoiceAdapter2 : n4.a_2<PaymentDetailQuery.PayFor> {
    private val RESPONSE_NAMES: List<String> = listOf("sponsor_invoice")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentDetailQuery.PayFor {
        var sponsorInvoice: PaymentDetailQuery.SponsorInvoice? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // n4.b_2.c is called with ItemsWrapperAdapter alone, and the result is cast to the
                // nullable SponsorInvoice type.
                0 -> sponsorInvoice = n4.b_2.b(n4.b_2.c(ItemsWrapperAdapter)).a(reader, customScalarAdapters) as PaymentDetailQuery.SponsorInvoice?
                else -> break
            }
        }

        // No check follows the loop, so a response lacking sponsor_invoice gives PayFor a null
        // sponsorInvoice.
        return PaymentDetailQuery.PayFor(
            sponsorInvoice = sponsorInvoice
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentDetailQuery.PayFor) {
        writer.p0("sponsor_invoice")
        n4.b_2.b(n4.b_2.c(ItemsWrapperAdapter)).b(writer, customScalarAdapters, value.sponsorInvoice)
    }
}
