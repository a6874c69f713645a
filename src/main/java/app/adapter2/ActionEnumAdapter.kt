/*
 * Converts FollowAction values for the a_2 interface: a reads one value with reader.w0 and maps it
 * through FollowAction.fromRawValue, while b forwards to encode, which hands value.rawValue to
 * writer.F0.
 */
package app.adapter2

import app.schema.FollowAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ActionEnumAdapter : a_2<FollowAction> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      FollowAction {
    // The !! makes a null result from w0 throw NullPointerException before any mapping is tried.
    val rawValue = reader.w0()!!
    return FollowAction.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: FollowAction,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: FollowAction,
  ) {
    writer.F0(value.rawValue)
  }
}
