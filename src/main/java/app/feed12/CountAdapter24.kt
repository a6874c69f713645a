/*
 * Converts between a JSON object and UserFragment.Star, whose only field is an integer count:
 * resolve scans the object's names for count and builds the value, and accept writes that one
 * field back.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CountAdapter24 : Resolver<UserFragment.Star> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "count",
  )

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFragment.Star {
    var count: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A count that never appeared stays null and is reported through missingField before the value
    // is built.
    if (count == null) {
      app.coroutine.context.missingField(reader, "count")
    }
    return UserFragment.Star(
      count = count
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment.Star,
  ) {
    writer.name("count")
    IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
