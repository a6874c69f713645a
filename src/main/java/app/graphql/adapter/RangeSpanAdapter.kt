/*
 * Maps FundItemsQuery.FundItemsContainer to and from an object whose single "range" field is
 * delegated to ListDataAdapter through Adapters.obj. Parsing keeps the last matched "range" and
 * sends a missing one to CoroutineFailures.fail. Writing emits "range" and the nested value with
 * the same ListDataAdapter, so both directions agree on the nested shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FundItemsQuery.FundItemsContainer
import app.graphql3.FundItemsQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeSpanAdapter : Resolver<FundItemsContainer> {
  private val responseNames = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItemsContainer {
    var range: Range? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // If "range" occurs twice, the second parse replaces the first.
        0 -> range = Adapters.obj(ListDataAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (range == null) {
        CoroutineFailures.fail(reader, "range")
    }
    return FundItemsContainer(
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemsContainer) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemsContainer) {
    writer.name("range")
    Adapters.obj(ListDataAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
