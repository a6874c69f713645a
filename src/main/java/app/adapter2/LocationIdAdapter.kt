/*
 * Maps LocationStatusEnum to and from its raw string: b delegates to writeValue, which emits
 * rawValue, and a converts the read string back with fromRawValue.
 */
package app.adapter2

import app.schema.LocationStatusEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object LocationIdAdapter : a_2<LocationStatusEnum> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: LocationStatusEnum
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      LocationStatusEnum {
    // The !! rejects a null read with NullPointerException before fromRawValue runs.
    val __string = reader.w0()!!
    return LocationStatusEnum.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: LocationStatusEnum
  ) {
    writer.F0(value.rawValue)
  }
}
