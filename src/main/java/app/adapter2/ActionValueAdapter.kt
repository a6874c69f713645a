/*
 * Converts SponsorPurchaseCtaAction to and from its rawValue: writeValue hands rawValue to
 * writer.F0, and a reads reader.w0() and maps it back with fromRawValue. ContentActionAdapter
 * calls writeValue directly for its action field.
 */
package app.adapter2

import app.schema.SponsorPurchaseCtaAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ActionValueAdapter : a_2<SponsorPurchaseCtaAction> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseCtaAction
  ): Unit = writeValue(writer, customScalarAdapters, value as SponsorPurchaseCtaAction)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorPurchaseCtaAction = SponsorPurchaseCtaAction.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseCtaAction
  ): Unit = writer.F0(value.rawValue)
}
