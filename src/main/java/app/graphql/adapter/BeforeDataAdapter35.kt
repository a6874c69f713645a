/*
 * Reads and writes the Range page of user followers: an optional before cursor and a required data
 * list whose items go through TypenamedDataAdapter. accept delegates to writeValue, which writes
 * before and then data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserFollowersQuery.Data1 as Item
import app.graphql3.UserFollowersQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BeforeDataAdapter35 : Resolver<Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var before: String? = null
    var data: List<Item>? = null
    // A key other than before and data ends the loop, because selectName then returns an index
    // outside RESPONSE_NAMES.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.CursorAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.wrap(TypenamedDataAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // before may stay null, but if no data was read, CoroutineFailures.fail is called with the
    // reader and the key name, and no Range is built.
    return Range(
      before = before,
      data = data ?: CoroutineFailures.fail(reader, "data"))
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range,
  ) {
    writer.name("before")
    Adapters.CursorAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.wrap(TypenamedDataAdapter)).write(writer, customScalarAdapters,
        value.data)
  }
}
