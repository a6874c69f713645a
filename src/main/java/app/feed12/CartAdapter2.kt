/*
 * Reads and writes a PaymentPayForFragment.Voucher_invoice, imported here as Invoice, from an id
 * field and a cart field. The cart object goes through PriceRecordAdapter wrapped by b_2.c with
 * false. b delegates to writeCartItem, so both write entry points emit id and then cart.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2
import app.feed12.PaymentPayForFragment.Voucher_invoice as Invoice
import app.feed12.PaymentPayForFragment.Cart as PriceRecord

object CartAdapter2 : a_2<Invoice> {
  private val RESPONSE_NAMES = listOf("id", "cart")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): Invoice {
    var id: String? = null
    var cart: PriceRecord? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = b_2.a.a(reader, customScalarAdapters)
        1 -> cart = b_2.c(PriceRecordAdapter,false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // An id or cart left null after the loop is taken from n4.f_2.a with that response key.
    return Invoice(
      id = id ?: n4.f_2.a(reader, "id"),
      cart = cart ?: n4.f_2.a(reader, "cart")
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: Invoice) {
    writeCartItem(writer, customScalarAdapters, value)
  }

  fun writeCartItem(writer: h_2, customScalarAdapters: a0_2, value: Invoice) {
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("cart")
    // This must stay the same b_2.c(PriceRecordAdapter, false) wrapping as the read at index 1;
    // changing only one side makes reads and writes disagree.
    b_2.c(PriceRecordAdapter,false).b(writer, customScalarAdapters, value.cart)
  }
}
