/*
 * Writes the VoucherInvoiceCreateMutation fields: items always, note only in one case.
 */
package app.graphql.adapter

import app.adapter2.VoucherQuantityInputAdapter
import app.graphql3.VoucherInvoiceCreateMutation
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

/**
 * @see [VoucherInvoiceCreateMutation]
 */
internal object ItemsWithNoteWriter {
    fun write(
        writer: h_2,
        value: VoucherInvoiceCreateMutation,
        customScalarAdapters: a0_2,
        emitDefaults: Boolean,
    ) {
        writer.p0("items")
        // value.items is cast without checking elements to a list of
        // app.schema.VoucherPurchaseInput, the element type VoucherQuantityInputAdapter is applied
        // to.
        b_2.a(b_2.c(VoucherQuantityInputAdapter)).d(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (value.items as List<app.schema.VoucherPurchaseInput>))

        // note is written only when it is an instance of n4.y0_2.c_2; otherwise the "note" key is
        // left out entirely.
        if (value.note is n4.y0_2.c_2<*>) {
            writer.p0("note")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.note)
        }
    }
}
