/*
 * Converts TopicShortFragment.Follow to and from JSON, its one required action field going through
 * ActionEnumAdapter both ways; resolve collects the field and then builds the object, and accept
 * writes it back.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.FollowAction
import r4.JsonReader
import r4.JsonWriter

public object ActionDataAdapter : Resolver<TopicShortFragment.Follow> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicShortFragment.Follow {
    var action_param: FollowAction? = null
    while (true) {
      // Index 0 is "action" in FIELD_NAMES; any other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> action_param = ActionEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing action is passed by name to CoroutineFailures.fail instead of producing a Follow.
    val action = action_param ?: CoroutineFailures.fail(reader, "action")
    return TopicShortFragment.Follow(
      action
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicShortFragment.Follow,
  ) {
    writer.name("action")
    ActionEnumAdapter.accept(writer, customScalarAdapters, value.action)
  }

  private val FIELD_NAMES: List<String> = listOf("action")
}
