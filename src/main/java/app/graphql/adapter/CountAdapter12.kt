/*
 * Converts the reaction object of SeriesLannoVelQuery between JSON and GotIdeaReaction, carrying
 * only its "count" integer. fromJson keeps the value that selectName matches at index 0 and
 * requires it before building the result. toJson writes the same key back.
 */
package app.graphql.adapter

import app.graphql3.SeriesLannoVelQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object CountAdapter12 : Adapter<SeriesLannoVelQuery.GotIdeaReaction> {
  /**
   * selectName answers with a position in this list, so "count" must stay at index 0 to match the
   * branch below.
   */
  private val FIELD_NAMES: List<String> = listOf("count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesLannoVelQuery.GotIdeaReaction {
    var count: Int? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val count0 = count
    // missingField throws when count was absent or null, so no reaction is ever built without a
    // count.
    if (count0 == null) {
      missingField(reader, "count")
    }
    return SeriesLannoVelQuery.GotIdeaReaction(count = count0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesLannoVelQuery.GotIdeaReaction,
  ) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
