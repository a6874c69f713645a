/*
 * Maps NotificationPlatform to and from its raw string: b delegates to writeValue, which emits
 * rawValue, and a rebuilds the enum with fromRawValue.
 */
package app.adapter2

import app.schema.NotificationPlatform
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object TagIdAdapter : a_2<NotificationPlatform> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: NotificationPlatform
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      NotificationPlatform {
    // The !! rejects a null read with NullPointerException before fromRawValue runs.
    val __string = reader.w0()!!
    return NotificationPlatform.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: NotificationPlatform
  ) {
    writer.F0(value.rawValue)
  }
}
