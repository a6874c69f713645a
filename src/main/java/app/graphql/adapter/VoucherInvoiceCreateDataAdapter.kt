/*
 * Converts VoucherInvoiceCreateMutation.Data to and from voucher_invoice_create. Methods a and b
 * pass its VoucherInvoiceCreateOne value to OrderPaymentAdapter wrapped in n4.b_2.c.
 */
package app.graphql.adapter

import app.graphql3.VoucherInvoiceCreateMutation

/**
 * An adapter for the [VoucherInvoiceCreateMutation.Data] object.
 */
object VoucherInvoiceCreateDataAdapter : n4.a_2<VoucherInvoiceCreateMutation.Data> {
  private val RESPONSE_NAMES = listOf("voucher_invoice_create")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherInvoiceCreateMutation.Data {
    var _voucherInvoiceCreate: VoucherInvoiceCreateMutation.VoucherInvoiceCreateOne? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _voucherInvoiceCreate = n4.b_2.c(OrderPaymentAdapter).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // When a1 never returned 0, the local is null and the value comes from n4.f_2.a called with
    // the reader and "voucher_invoice_create".
    return VoucherInvoiceCreateMutation.Data(
        voucher_invoice_create = _voucherInvoiceCreate ?: n4.f_2.a(reader,"voucher_invoice_create")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherInvoiceCreateMutation.Data) {
    writer.p0("voucher_invoice_create")
    n4.b_2.c(OrderPaymentAdapter).b(writer, customScalarAdapters, value.voucher_invoice_create)
  }
}
