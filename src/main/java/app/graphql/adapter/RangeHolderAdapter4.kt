/*
 * Reads and writes FeedNextQuery.FeedNextContainer as a JSON object with one range field, whose
 * nested object goes through DataAdapter7 wrapped in Adapters.obj. resolve collects range while
 * selectName returns 0, stops at any other result, and then reports a missing range through
 * CoroutineFailures.fail. accept and writeValue write the key first and then the nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object RangeHolderAdapter4 : Resolver<FeedNextQuery.FeedNextContainer> {
  /**
   * The list position doubles as the when index, so range must stay at 0.
   */
  private val RANGE_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedNextQuery.FeedNextContainer) {
    writeValue(writer,
        customScalarAdapters, value as FeedNextQuery.FeedNextContainer)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedNextQuery.FeedNextContainer {
    // Stays null until selectName matches index 0; the check after the loop depends on that
    // starting value.
    var range: FeedNextQuery.FeedNextRange? = null

    while (true) {
      when (reader.selectName(RANGE_FIELD_NAMES)) {
        0 -> range = Adapters.obj(DataAdapter7).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return FeedNextQuery.FeedNextContainer(range)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedNextQuery.FeedNextContainer
  ) {
    writer.name("range")
    // The same DataAdapter7 wrapping as in resolve, so written output can be read back by this
    // adapter.
    Adapters.obj(DataAdapter7).accept(writer, customScalarAdapters, value.range)
  }
}
