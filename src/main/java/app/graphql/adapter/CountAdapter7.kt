/*
 * Reads and writes the Articles object of SeriesEpisodesWatcherQuery, which carries one required
 * integer, count.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesEpisodesWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter7 : Resolver<SeriesEpisodesWatcherQuery.Articles> {
  val RESPONSE_NAMES = listOf("count")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesEpisodesWatcherQuery.Articles {
    var count: Int? = null
    // Loops until selectName returns something other than 0, that is, until no further count field
    // is found. A repeated count overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A count of 0 is kept as a real value; only a count that never arrived reaches the fail call.
    return SeriesEpisodesWatcherQuery.Articles(
      count = count ?: CoroutineFailures.fail(reader, "count")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      SeriesEpisodesWatcherQuery.Articles) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
