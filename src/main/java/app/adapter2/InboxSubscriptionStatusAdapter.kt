/*
 * Maps InboxSubscriptionStatus to and from its rawValue: a sends the w0 result through
 * fromRawValue, and b forwards to write, which hands rawValue to F0.
 */
package app.adapter2

import app.schema.InboxSubscriptionStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object InboxSubscriptionStatusAdapter : a_2<InboxSubscriptionStatus> {
  /**
   * A null w0 result fails at !! with a NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): InboxSubscriptionStatus =
      InboxSubscriptionStatus.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: InboxSubscriptionStatus) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: InboxSubscriptionStatus) {
    writer.F0(value.rawValue)
  }
}
