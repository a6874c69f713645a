/*
 * Encodes VoucherPurchaseInput and throws from a, so it only writes. encode always emits voucher
 * and then quantity, so every output carries both keys in that order.
 */
package app.adapter2

import app.schema.VoucherPurchaseInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object VoucherQuantityInputAdapter : a_2<VoucherPurchaseInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      VoucherPurchaseInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: VoucherPurchaseInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: VoucherPurchaseInput,
  ) {
    writer.p0("voucher")
    // voucher goes through b_2.a, the same one used for id fields elsewhere in these adapters.
    b_2.a.b(writer, customScalarAdapters, value.voucher)
    writer.p0("quantity")
    // quantity uses b_2.b instead, so its value is written by a different adapter from voucher's.
    b_2.b.b(writer, customScalarAdapters, value.quantity)
  }
}
