/*
 * Converts UserFragment.Followee to and from a JSON object that carries only a required string
 * "id". StringAdapter handles the value in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.UserFragment.Followee

object IdOnlyAdapter5 : Resolver<Followee> {
  private val RESPONSE_NAMES = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Followee {
    var id: String? = null
    // Each key that matches "id" reads the value again, so with duplicate keys the last string is
    // kept.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = StringAdapter.resolve(reader, customScalarAdapters)
    }

    if (id == null) {
      fail(reader, "id")
    }

    return Followee(
      id = id
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Followee) = writeValue(writer, customScalarAdapters, value)

  /**
   * Only the one name and its value are written here; this method opens no surrounding object.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Followee) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
