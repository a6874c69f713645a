/*
 * Reads and writes a Follow with its single "action" field. Reading loops over reader.a1 with
 * responseNames and fills action through ActionEnumAdapter. b hands writing to writeValue, which
 * emits the "action" name before its value.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.graphql3.PageProfileNavigationQuery.Follow
import app.schema.FollowAction

object ActionDataAdapter : n4.a_2<Follow> {
  private val responseNames = listOf("action")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Follow,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Follow {
    var action: FollowAction? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> action = ActionEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If index 0 never came, action is still null here, and n4.f_2.a is called with the reader and
    // "action" in its place.
    return Follow(action = action ?: n4.f_2.a(reader, "action"))
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Follow,
  ) {
    writer.p0("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }
}
