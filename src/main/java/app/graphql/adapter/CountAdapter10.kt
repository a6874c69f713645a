/*
 * Reads and writes the AllReaction of SeriesLannoVelQuery, a single required integer count.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.SeriesLannoVelQuery.AllReaction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "count",
)

public object CountAdapter10 : Adapter<AllReaction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllReaction
      {
    var count: Int? = null

      // Any selectName result other than 0 ends the loop.
      while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing count is reported under the JSON name count. A value of 0 is accepted, since only
    // null is rejected.
    if (count == null) {
      fail(reader, "count")
    }

    return AllReaction(
            count = count)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllReaction
  ) {
    // Writes only the key and its value; the caller opens and closes the enclosing object.
    writer.name("count")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
