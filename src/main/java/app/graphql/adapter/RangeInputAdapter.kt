/*
 * Converts RecentSearchesQuery.Recent_searches to and from a JSON object with one required field,
 * range, whose contents DataAdapter11 reads and writes. resolve loops over the keys and keeps the
 * range value, then reports it through CoroutineFailures.fail if it never appeared. accept
 * forwards to writeRange.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeInputAdapter : Resolver<RecentSearchesQuery.Recent_searches> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecentSearchesQuery.Recent_searches,
  ): Unit {
    writeRange(writer, customScalarAdapters, value as RecentSearchesQuery.Recent_searches)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentSearchesQuery.Recent_searches {
    var range: RecentSearchesQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(DataAdapter11).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reached only after the loop, so a range key anywhere among the scanned keys satisfies it.
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return RecentSearchesQuery.Recent_searches(
      range = range
    )
  }

  fun writeRange(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecentSearchesQuery.Recent_searches,
  ): Unit {
    // The key is written on every call, and writeRange itself does not check value.range.
    writer.name("range")
    Adapters.obj(DataAdapter11).accept(writer, customScalarAdapters, value.range)
  }
}
