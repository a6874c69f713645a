/*
 * Maps SponsorPurchaseTargetGender to and from its rawValue: a runs the w0 result through
 * fromRawValue, and b delegates to write.
 */
package app.adapter2

import app.schema.SponsorPurchaseTargetGender
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

/**
 * GenderAgeInputAdapter wraps this object in b_2.b and b_2.e for its gender field, so changes here
 * alter that output too.
 */
object SponsorPurchaseTargetGenderAdapter : a_2<SponsorPurchaseTargetGender> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): SponsorPurchaseTargetGender =
      SponsorPurchaseTargetGender.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseTargetGender) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseTargetGender) {
    writer.F0(value.rawValue)
  }
}
