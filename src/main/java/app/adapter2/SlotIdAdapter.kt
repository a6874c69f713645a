/*
 * Maps SponsorReviewStatusEnum to and from its raw string: b delegates to writeValue, which emits
 * rawValue, and a turns the read string back into the enum with fromRawValue.
 */
package app.adapter2

import app.schema.SponsorReviewStatusEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object SlotIdAdapter : a_2<SponsorReviewStatusEnum> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorReviewStatusEnum
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorReviewStatusEnum {
    // The !! rejects a null read with NullPointerException before any lookup.
    val __string = reader.w0()!!
    return SponsorReviewStatusEnum.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorReviewStatusEnum
  ) {
    writer.F0(value.rawValue)
  }
}
