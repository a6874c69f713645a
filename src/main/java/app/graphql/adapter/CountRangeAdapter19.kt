/*
 * Reads and writes UserQuery.Bookmarks, which pairs a required count with a required range object.
 * DataListAdapter18, wrapped in Adapters.obj, parses and writes the range. This adapter only
 * handles the outer keys and checks that both fields are present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter19 : Resolver<UserQuery.Bookmarks> {
  private val responseNames = listOf("count", "range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.Bookmarks {
    var count: Int? = null
    var range: UserQuery.Range? = null

    while (true) {
      // Index 0 is count and 1 is range, matching their positions in responseNames, so the branch
      // is picked by that index and not by the order of keys in the input.
      when (reader.selectName(responseNames)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = Adapters.obj(DataListAdapter18).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return UserQuery.Bookmarks(
        count = count,
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.Bookmarks) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.obj(DataListAdapter18).accept(writer, customScalarAdapters, value.range)
  }
}
