/*
 * Reads and writes UserQuery.Range, an object with one data field that holds a list of bookmarks.
 * Each list element is handled by TypenameAdapter12 through Adapters.wrap with true, inside
 * Adapters.list and Adapters.nullable. resolve and write build the same adapter chain, so parsed
 * and written JSON keep the same shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataListAdapter18 : Resolver<UserQuery.Range> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserQuery.Range
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): UserQuery.Range {
    // Stays null until selectName matches "data". If the loop ends with it still null, the data
    // argument comes from CoroutineFailures.fail with "data".
    var _data: List<UserQuery.Bookmark>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _data =
            Adapters.nullable(Adapters.list(Adapters.wrap(TypenameAdapter12, true))).resolve(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }

    return UserQuery.Range(
      data = _data ?: CoroutineFailures.fail(reader, "data")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserQuery.Range
  ) {
    writer.name("data")
    Adapters.nullable(Adapters.list(Adapters.wrap(TypenameAdapter12, true))).write(writer, customScalarAdapters,
        value.data)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.single("data")
}
