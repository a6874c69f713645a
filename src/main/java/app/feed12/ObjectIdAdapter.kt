/*
 * Reads and writes the JSON for UserFragment.Follower, an object with one required string id.
 * resolve loops over the reader's names and builds the Follower. accept hands off to write, which
 * emits the id field through the same string adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ObjectIdAdapter : Resolver<UserFragment.Follower> {
  private val ID_KEYS = AbstractQueueBase.of("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFragment.Follower {
    var id: String? = null
    while (true) {
      // Only index 0 (id) is read. Any other selectName result stops the loop, and a missing id
      // goes to CoroutineFailures.fail.
      when (reader.selectName(ID_KEYS)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserFragment.Follower(
      id = id ?: CoroutineFailures.fail(reader, "id")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment.Follower
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment.Follower
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
