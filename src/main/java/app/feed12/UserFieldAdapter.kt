/*
 * Reads and writes NorroVexFragment2.OnNorroVexUser, whose only field is user. That field is
 * parsed and written through TypedLinkAdapter, wrapped to allow null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object UserFieldAdapter : Resolver<NorroVexFragment2.OnNorroVexUser> {
  private val RESPONSE_NAMES: List<String> = listOf("user")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NorroVexFragment2.OnNorroVexUser {
    var user: NorroVexFragment2.User? = null

    while (true) {
      // Index 0 is user; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = Adapters.nullable(TypedLinkAdapter,
            true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the nullable adapter yields null, user stays null and fails here, the same as when the
    // field is missing.
    if (user == null) {
      CoroutineFailures.fail(reader, "user")
    }

    return NorroVexFragment2.OnNorroVexUser(user)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorroVexFragment2.OnNorroVexUser,
  ) {
    writeUser(writer, customScalarAdapters, value)
  }

  fun writeUser(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorroVexFragment2.OnNorroVexUser,
  ) {
    writer.name("user")
    // This uses the same nullable wrapper as reading, so the written shape matches what resolve
    // accepts.
    Adapters.nullable(TypedLinkAdapter, true).accept(writer, customScalarAdapters, value.user)
  }
}
