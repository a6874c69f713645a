/*
 * Decodes and encodes FundItemsQuery.Range, an object whose only field, data, is a list of
 * FundItem values handled by TypenameBadgeAdapter. resolve and writeValue build the element
 * adapter the same way: Adapters.obj with a second argument of true inside Adapters.list. This
 * keeps both directions configured alike.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FundItemsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object ListDataAdapter : Resolver<FundItemsQuery.Range> {
  /**
   * Index 0 here is the data key matched in resolve.
   */
  private val DATA_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemsQuery.Range) {
    writeValue(writer,
        customScalarAdapters, value as FundItemsQuery.Range)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FundItemsQuery.Range {
    var data: List<FundItemsQuery.FundItem>? = null

    while (true) {
      when (reader.selectName(DATA_FIELD_NAMES)) {
        // writeValue builds this composition again; changing the true flag in one place only would
        // make reading and writing disagree.
        0 -> data =
            Adapters.list(Adapters.obj(TypenameBadgeAdapter,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null only if no name matched index 0 or the list decoded to null.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return FundItemsQuery.Range(data)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FundItemsQuery.Range
  ) {
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameBadgeAdapter,
        true)).writeValue(writer, customScalarAdapters, value.data)
  }
}
