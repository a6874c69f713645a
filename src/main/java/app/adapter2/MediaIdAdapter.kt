/*
 * Maps SponsorStatus to and from its raw string: b delegates to writeValue, which emits rawValue,
 * and a converts the read string back with fromRawValue.
 */
package app.adapter2

import app.schema.SponsorStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object MediaIdAdapter : a_2<SponsorStatus> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorStatus
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorStatus {
    // A null read fails at the !! with NullPointerException.
    val __string = reader.w0()!!
    return SponsorStatus.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorStatus
  ) {
    writer.F0(value.rawValue)
  }
}
