package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import json.JsonReader
import json.JsonWriter

/**
 * Maps the JSON keys can_boost and can_analyze to canBoost and canAnalyze, and both are required.
 */
internal object CapabilitiesAdapter2 : Resolver<ArticleStatsFragment.Auth> {
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("can_boost", "can_analyze")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.Auth
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ArticleStatsFragment.Auth {
    var canBoost: Boolean? = null
    var canAnalyze: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> canBoost = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> canAnalyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> {
          // Neither flag has a default. A missing key fails rather than reading as false.
          if (canBoost == null) fail(reader, "can_boost")
          if (canAnalyze == null) fail(reader, "can_analyze")
          return ArticleStatsFragment.Auth(
            canBoost = canBoost,
            canAnalyze = canAnalyze
          )
        }
      }
    }
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.Auth
  ) {
    // Keys are written with their JSON names, in the same order as FIELD_NAMES.
    writer.name("can_boost")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canBoost)
    writer.name("can_analyze")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canAnalyze)
  }
}
