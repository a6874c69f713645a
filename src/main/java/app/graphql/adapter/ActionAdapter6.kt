/*
 * Converts the JSON object holding a follow "action" to and from UserProfileNavigationQuery's
 * Follow model. resolve scans the object's keys, hands the "action" value to ActionEnumAdapter,
 * and passes a missing one to CoroutineFailures.fail. accept and write emit the same single key
 * back through ActionEnumAdapter.encode.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserProfileNavigationQuery.Follow
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FollowAction

object ActionAdapter6 : Resolver<Follow> {
  /**
   * selectName returns 0 for "action", which is the index the when branch below expects.
   */
  private val responseNames = listOf("action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Follow {
    var action: FollowAction? = null
    // Any result other than 0 ends the loop, and a repeated "action" key simply overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (action == null) {
        CoroutineFailures.fail(reader, "action")
    }
    return Follow(
      action = action
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Follow) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Follow) {
    writer.name("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }
}
