/*
 * Serializes ExploreMenuActionInput as two named fields, explore_menu then action, and supports
 * writing only. a always throws IllegalStateException, and the action field reuses ActionAdapter
 * so it goes out as its raw string.
 */
package app.adapter2

import app.schema.ExploreMenuActionInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object ExploreMenuInputAdapter : a_2<ExploreMenuActionInput> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ExploreMenuActionInput
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ExploreMenuActionInput {
    // This type is write-only, so any attempt to read it fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: ExploreMenuActionInput
  ) {
    writer.p0("explore_menu")
    b_2.a.b(writer, customScalarAdapters, value.explore_menu)
    writer.p0("action")
    // Calling ActionAdapter.writeValue directly writes the same raw value that ActionAdapter.b
    // would write.
    ActionAdapter.writeValue(writer, customScalarAdapters, value.action)
  }
}
