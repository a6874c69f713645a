/*
 * Reads and writes the Articles object of UserQuery, which holds only an integer count.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.UserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountAdapter13 : Resolver<UserQuery.Articles> {
  private val FIELD_NAMES = listOf("count")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.Articles {
    var count: Int? = null

    // selectName yields 0 for count. If count appears twice, each match overwrites the value, so
    // the last one wins.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // count is required. If the object lacked it, fail is called with the field name instead of
    // building Articles.
    if (count == null) fail(reader, "count")

    return UserQuery.Articles(
      count = count
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.Articles) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.Articles) {
    writer.name("count")
    IntAdapter.write(writer, customScalarAdapters, value.count)
  }
}
