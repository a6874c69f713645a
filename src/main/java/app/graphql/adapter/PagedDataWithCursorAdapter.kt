/*
 * Reads and writes a ReactionRange of SeriesReactionListQuery. It is a cursor-paged slice with a
 * nullable before value and a required list of items, each handled by TypenameWithLinkAdapter in
 * both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesReactionListQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedDataWithCursorAdapter : Resolver<SeriesReactionListQuery.ReactionRange> {
  /**
   * The when branches match by position: 0 for before, 1 for data.
   */
  val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesReactionListQuery.ReactionRange {
    var before: String? = null
    var `data`: List<SeriesReactionListQuery.DataItem>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Items are read one per array element in order. For example, a three-element array yields
        // a three-item list, and [] yields an empty list.
        1 -> `data` = Adapters.list(Adapters.obj(TypenameWithLinkAdapter,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty data list is accepted; only a data key that never appeared reaches the fail call.
    return SeriesReactionListQuery.ReactionRange(
      before = before,
      `data` = `data` ?: CoroutineFailures.fail(reader, "data")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesReactionListQuery.ReactionRange
  ) {
    // before is written even when null, so the key is always present for readers of this JSON.
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameWithLinkAdapter,
        true)).accept(writer, customScalarAdapters, value.`data`)
  }
}
