/*
 * Maps FeedAction to and from its raw string: b delegates to writeValue, which emits rawValue, and
 * a rebuilds the enum with fromRawValue.
 */
package app.adapter2

import app.schema.FeedAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object RatingIdAdapter : a_2<FeedAction> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: FeedAction
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      FeedAction {
    // A null read fails at the !! with NullPointerException.
    val __string = reader.w0()!!
    return FeedAction.fromRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: FeedAction
  ) {
    writer.F0(value.rawValue)
  }
}
