/*
 * Maps a SeriesReactions object, which holds an Int count and a ReactionRange, to and from JSON.
 * resolve fills nullable locals from whichever keys selectName matches, in any order, and then
 * requires both. write emits count and then range, handing the range to
 * PagedDataWithCursorAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SeriesReactionListQuery.ReactionRange
import app.graphql3.SeriesReactionListQuery.SeriesReactions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter10 : Resolver<SeriesReactions> {
  private val RESPONSE_NAMES = listOf("count", "range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesReactions) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesReactions {
    var count: Int? = null
    var range: ReactionRange? = null
    while (true) {
      // Index 0 is count and 1 is range, matching RESPONSE_NAMES. For example,
      // {"range":{...},"count":3} yields 1 and then 0, and the loop ends once selectName returns
      // an index outside the list.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = Adapters.nonNull(PagedDataWithCursorAdapter, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesReactions(
      count = count ?: fail(reader, "count"),
      range = range ?: fail(reader, "range"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesReactions,
  ) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.nonNull(PagedDataWithCursorAdapter, false).accept(writer, customScalarAdapters, value.range)
  }
}
