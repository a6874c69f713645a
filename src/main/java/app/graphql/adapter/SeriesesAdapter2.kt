/*
 * Handles the top-level data of DraftSeriesQuery, reading and writing its required "serieses"
 * object through TimeRangeAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftSeriesQuery
import r4.JsonReader
import r4.JsonWriter

internal object SeriesesAdapter2 : Resolver<DraftSeriesQuery.Data> {
  private val RESPONSE_NAMES = listOf("serieses")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftSeriesQuery.Data {
    var serieses: DraftSeriesQuery.Serieses? = null
    while (true) {
      // selectName gives 0 for "serieses", the sole entry in RESPONSE_NAMES, and any other answer
      // leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> serieses = Adapters.obj(TimeRangeAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // serieses is null only if the key never appeared, and then CoroutineFailures.missingType is
    // called with its JSON name.
    return DraftSeriesQuery.Data(
        serieses = serieses ?: CoroutineFailures.missingType(reader, "serieses")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftSeriesQuery.Data) {
    writer.name("serieses")
    Adapters.obj(TimeRangeAdapter).accept(writer, customScalarAdapters, value.serieses)
  }
}
