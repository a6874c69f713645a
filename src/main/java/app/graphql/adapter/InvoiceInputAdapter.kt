/*
 * Writes the variables of a SponsorInvoiceQuery in a fixed order. "invoiceId" goes through
 * n4.b_2.a. Then sizeProfilePhotoS, sizeProfilePhotoM and sizePhotoM go through
 * KeyScalarAdapter.writeValue, each directly after its name.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.SponsorInvoiceQuery

object InvoiceInputAdapter {
    fun write(writer: r4.h_2, value: SponsorInvoiceQuery, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("invoiceId")
        n4.b_2.a.b(writer, customScalarAdapters, value.invoiceId)

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
