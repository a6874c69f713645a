/*
 * Converts the follow topic mutation's Follow result to and from its single "action" field, and
 * hands the enum value itself to ActionEnumAdapter in both directions.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.graphql3.FollowTopicSaveMutation.Follow
import app.schema.FollowAction

internal object ActionAdapter8 : n4.a_2<Follow> {
  private val RESPONSE_NAMES = listOf("action")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Follow {
    var action: FollowAction? = null
    // Loops until a1 returns an index outside RESPONSE_NAMES. Only index 0, "action", is stored,
    // and a repeated entry overwrites the earlier value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    
    return Follow(
      action = action ?: n4.f_2.a(reader, "action")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Follow
  ) {
    with(writer) {
      p0("action")
      ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    }
  }
}
