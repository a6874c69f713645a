/*
 * Converts NotificationUserShareFragment to and from JSON with one "user" member, handled by
 * TypedValueAdapter2 wrapped in Adapters.nullable on both the read and write paths. accept
 * forwards to write, which emits only the name and value and leaves the object's braces to the
 * caller.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter7 : Resolver<NotificationUserShareFragment> {
  private val FIELD_NAMES = listOf("user")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationUserShareFragment) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationUserShareFragment {
    var user: NotificationUserShareFragment.User? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        
        0 -> user = Adapters.nullable(TypedValueAdapter2, true).resolve(reader, customScalarAdapters)
        
        else -> break
      }
    }

    // A null from the nullable wrapper is treated here like a missing member and passed by name to
    // CoroutineFailures.fail.
    if (user == null) { CoroutineFailures.fail(reader, "user") }
    return NotificationUserShareFragment(
      user = user
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationUserShareFragment) {
    writer.name("user")
    Adapters.nullable(TypedValueAdapter2, true).accept(writer, customScalarAdapters, value.user)
  }
}
