/*
 * Converts InboxSubscriptionActionEnum to and from its rawValue. b delegates to write, which
 * passes rawValue to the writer, and a rebuilds the enum from the reader's result with
 * fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.InboxSubscriptionActionEnum

object RawTokenAdapter2 : a_2<InboxSubscriptionActionEnum> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: InboxSubscriptionActionEnum
  ) =
      write(writer, customScalarAdapters, value)

  /**
   * If reader.w0() returns null, the !! throws, so fromRawValue is only called with a present
   * value.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2) =
      InboxSubscriptionActionEnum.fromRawValue(reader.w0()!!)

  fun write(writer: h_2, customScalarAdapters: a0_2,
      value: InboxSubscriptionActionEnum) {
    writer.F0(value.rawValue)
  }
}
