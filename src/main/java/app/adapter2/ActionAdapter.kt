/*
 * Converts ExploreMenuAction values to and from their raw string form: b and writeValue both emit
 * value.rawValue, and a rebuilds the enum from the string it reads using findByRawValue.
 */
package app.adapter2

import app.schema.ExploreMenuAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ActionAdapter : a_2<ExploreMenuAction> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ExploreMenuAction
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ExploreMenuAction {
    // The !! makes a null read throw NullPointerException before findByRawValue runs.
    val __string = reader.w0()!!
    return ExploreMenuAction.findByRawValue(__string)
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ExploreMenuAction
  ) {
    writer.F0(value.rawValue)
  }
}
