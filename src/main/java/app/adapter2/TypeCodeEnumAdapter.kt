/*
 * Maps FeedbackTopicReason values for a_2: a takes the non-null w0 result, and encode writes
 * rawValue through F0.
 */
package app.adapter2

import app.schema.FeedbackTopicReason
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object TypeCodeEnumAdapter : a_2<FeedbackTopicReason> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      FeedbackTopicReason {
    val rawValue = reader.w0()!!
    // Unlike the other enum adapters here, decoding goes through findByRawValue rather than
    // fromRawValue.
    return FeedbackTopicReason.findByRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: FeedbackTopicReason,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: FeedbackTopicReason,
  ) {
    writer.F0(value.rawValue)
  }
}
