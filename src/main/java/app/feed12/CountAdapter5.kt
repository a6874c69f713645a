/*
 * Reads and writes PageFragment.Star, an object whose one required key is count, which IntAdapter
 * parses and writes as an Int. fromJson throws through missingField if count never appears.
 */
package app.feed12

import app.feed12.PageFragment.Star
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountAdapter5 : Adapter<PageFragment.Star> {
  private val RESPONSE_NAMES = listOf("count")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Star) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFragment.Star {
    var count: Int? = null
    // The loop runs while the next known name is count (index 0). selectName skips other keys and
    // returns -1 at the object's end, which stops the loop.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      count = IntAdapter.fromJson(reader, customScalarAdapters)
    }
    // missingField never returns, which makes count non-null for PageFragment.Star.
    if (count == null) {
      missingField(reader, "count")
    }
    return PageFragment.Star(
        count = count
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageFragment.Star,
  ) {
    // Emits only the name and value pair; opening and closing the object is left to the caller.
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
