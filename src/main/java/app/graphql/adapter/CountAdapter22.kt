/*
 * Reads and writes SeriesLannoVelQuery.SadReaction, an object with one required integer field,
 * "count". resolve scans the object's names until selectName returns no listed index, then checks
 * count; accept writes only that field.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.graphql3.SeriesLannoVelQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountAdapter22 : Resolver<SeriesLannoVelQuery.SadReaction> {
  private val RESPONSE_NAMES = listOf("count")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesLannoVelQuery.SadReaction {
    var count: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the object never supplies count, it stays null and is reported under "count". A repeated
    // count key keeps its last value.
    if (count == null) CoroutineFailures.fail(reader, "count")

    return SeriesLannoVelQuery.SadReaction(
        count = count!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesLannoVelQuery.SadReaction) {
    writer.name("count")
    IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
