/*
 * Reads and writes a HahaReaction that holds one integer, "count". resolve loops over the object's
 * keys until selectName reports none left from RESPONSE_NAMES, then checks that count was seen.
 * accept writes the key and its value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesLannoVelQuery.HahaReaction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountResultAdapter2 : Resolver<HahaReaction> {
  private val RESPONSE_NAMES = listOf("count")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HahaReaction {
    var _count: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val count = _count
    // With no "count" key, for example an empty object {}, _count stays null, and the reader and
    // the name "count" go to CoroutineFailures.
    if (count == null) {
      CoroutineFailures(reader, "count")
    }

    return HahaReaction(
      count = count
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HahaReaction) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
