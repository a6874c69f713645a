/*
 * Reads and writes the Wow object through Apollo's IntAdapter. On read, a missing "count" key is
 * reported through missingField instead of being left null.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps a "{ count }" object to LannoVelArticleQuery.Wow. The count is required.
 */
internal object CountAdapter8: Adapter<LannoVelArticleQuery.Wow> {
  private val RESPONSE_NAMES = listOf("count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelArticleQuery.Wow {
    var count: Int? = null
    // Only index 0 is handled, and any other result ends the loop. So in a payload like {"count":
    // 3}, only the count of 3 is taken, and the loop then stops.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws and never returns. Past this check, count is known to be non-null, which
    // is what lets Wow take it.
    if (count == null) {
      missingField(reader, "count")
    }
    return LannoVelArticleQuery.Wow(count = count)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LannoVelArticleQuery.Wow) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
