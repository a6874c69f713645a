/*
 * Holds one shared value, built once from the name "VoucherInvoice" through n4.u0_2.
 */
package app.schema

class VoucherInvoiceType {
    companion object {
        val type = n4.u0_2.a_2("VoucherInvoice").a()
    }
}
