/*
 * Reads and writes the HeartbeatSave result of CurrentUserRegisterMutation, an object with only a
 * required string "id". resolve collects the id through Adapters.StringAdapter and stops at the
 * first index selectName does not map to RESPONSE_NAMES; write emits the key and then the string.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserRegisterMutation.CurrentuserHeartbeatSave as HeartbeatSave
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdAdapter13 : Resolver<HeartbeatSave> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("id")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HeartbeatSave,
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartbeatSave {
    // An object without "id" leaves this null, and the id argument then comes from
    // CoroutineFailures.fail with that key name.
    var id_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    return HeartbeatSave(
      id = id_ ?: CoroutineFailures.fail(reader, "id")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartbeatSave) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
