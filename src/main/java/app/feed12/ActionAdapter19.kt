/*
 * Converts between a JSON object holding one required "action" field and a Follow value, passing
 * the enum value itself to ActionEnumAdapter in both directions. resolve and accept, the Resolver
 * entry points, forward to read and write, and RESPONSE_NAMES holds the single key the read loop
 * matches.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.LocationFragment.Follow
import app.schema.FollowAction

object ActionAdapter19 : Resolver<Follow> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Follow {
    var action: FollowAction? = null
    while (true) {
      // Only index 0 is handled, and any other result ends the loop. A repeated action key
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (action == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return Follow(
      action
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Follow
  ) {
    writer.name("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Follow = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Follow) =
      write(writer, customScalarAdapters, value)

  private val RESPONSE_NAMES: List<String> = listOf<String>("action")
}
