/*
 * Reads and writes a PageOnAccountFragment.Follow as an object with one key, "action", handing the
 * enum value to ActionEnumAdapter in both directions. b only forwards to writeValue, so both entry
 * points give the same output.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.schema.FollowAction

object ActionAdapter10 : n4.a_2<PageOnAccountFragment.Follow> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageOnAccountFragment.Follow {
    var action: FollowAction? = null

    while(true) {
      // Loops while reader.a1 returns 0, the position of "action" in RESPONSE_NAMES. Each 0 result
      // reassigns action, so only the last value read is kept, and any other result ends the loop.
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> action = ActionEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (action == null) {
      n4.f_2.a(reader, "action")
    }
    return PageOnAccountFragment.Follow(action = action)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageOnAccountFragment.Follow) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageOnAccountFragment.Follow,
  ) {
    writer.p0("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }

  private val RESPONSE_NAMES: List<String> = listOf("action")
}
