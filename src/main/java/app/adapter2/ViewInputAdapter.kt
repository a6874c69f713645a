/*
 * Serializes SponsorTargetInput for writing only. It always writes id and format, and writes slots
 * only when that field holds a y0_2.c_2. Each slot goes out through TypeIdAdapter, and a always
 * throws IllegalStateException.
 */
package app.adapter2

import app.schema.SponsorTargetInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object ViewInputAdapter : a_2<SponsorTargetInput> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorTargetInput
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorTargetInput {
    // This input type can only be written, never read.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorTargetInput
  ) {
    // Id and then format are written unconditionally, with format encoded by ChannelEnumAdapter.
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("format")
    ChannelEnumAdapter.encode(writer, customScalarAdapters, value.format)
    // If slots is not a y0_2.c_2, the slots field is omitted entirely.
    if (value.slots is y0_2.c_2) {
      writer.p0("slots")
      // The innermost adapter is TypeIdAdapter, so each slot is written as the rawValue of its
      // SponsorSlot.
      b_2.e(b_2.b(b_2.a(TypeIdAdapter))).d(writer, customScalarAdapters, value.slots)
    }
  }
}
