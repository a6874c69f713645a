/*
 * Converts SelbeZoQuery.Feed to and from a JSON object with a single range field, whose contents
 * go through CursorPageAdapter6 via Adapters.obj. The read side loops on selectName until it gets
 * a result other than 0, then rejects a Feed with no range. The write side emits range every time.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SelbeZoQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object RangeContainerAdapter : Resolver<SelbeZoQuery.Feed> {
  /**
   * Index 0 of this list corresponds to the range branch in resolve.
   */
  private val RANGE_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelbeZoQuery.Feed) {
    writeValue(writer,
        customScalarAdapters, value as SelbeZoQuery.Feed)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SelbeZoQuery.Feed {
    var range: SelbeZoQuery.Range? = null

    // A duplicate range key matches index 0 again and replaces the earlier value, so the last
    // occurrence wins.
    while (true) {
      when (reader.selectName(RANGE_FIELD_NAMES)) {
        0 -> range = Adapters.obj(CursorPageAdapter6).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null means no range key was matched before the loop ended.
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return SelbeZoQuery.Feed(range)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelbeZoQuery.Feed
  ) {
    writer.name("range")
    Adapters.obj(CursorPageAdapter6).accept(writer, customScalarAdapters, value.range)
  }
}
