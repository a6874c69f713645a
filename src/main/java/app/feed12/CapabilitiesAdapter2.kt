/*
 * Reads and writes the two boolean capability flags of ArticleStatsFragment.Auth as fields of a
 * JSON object. accept only forwards to write, and resolve keeps asking the reader for the next
 * known name until it gets one outside the list.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the JSON keys can_boost and can_analyze to can_boost and can_analyze, and both are required.
 */
internal object CapabilitiesAdapter2 : Resolver<ArticleStatsFragment.Auth> {
  /**
   * The order here sets the indices that resolve branches on: can_boost is 0 and can_analyze is 1.
   */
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
    // A null local means its key has not been seen yet; if a key appears twice, the later value
    // replaces the earlier one.
    var can_boost: Boolean? = null
    var can_analyze: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> can_boost = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> can_analyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> {
          if (can_boost == null) fail(reader, "can_boost")
          if (can_analyze == null) fail(reader, "can_analyze")
          return ArticleStatsFragment.Auth(
            can_boost = can_boost,
            can_analyze = can_analyze
          )
        }
      }
    }
  }

  /**
   * Emits only the two name and value pairs with no object start or end of its own, so the caller
   * must open and close the surrounding object.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.Auth
  ) {
    writer.name("can_boost")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_boost)
    writer.name("can_analyze")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_analyze)
  }
}
