/*
 * Reads and writes the Articles object of SharePageQuery, which holds a required integer count and
 * a required range object handled by BeforeDataAdapter10. resolve collects both fields in whatever
 * key order they arrive and only then checks them, so a missing field is reported after the whole
 * object has been scanned.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.SharePageQuery.Articles
import app.graphql3.SharePageQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter3 : Resolver<Articles> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "count",
    "range"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Articles {
    var count: Int? = null
    var range: Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = obj(BeforeDataAdapter10).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: {"range": {...}} with no count leaves count null, so fail is called for "count";
    // the checks run in the order count, then range.
    if (count == null) {
      fail(reader, "count")
    }
    if (range == null) {
      fail(reader, "range")
    }
    return Articles(
        count = count,
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles) = writeValue(writer, customScalarAdapters, value)
  /**
   * Writes count before range, whatever order they were read in.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles) {
    writer.name("count")
    IntAdapter.writeValue(writer, customScalarAdapters, value.count)
    writer.name("range")
    obj(BeforeDataAdapter10).writeValue(writer, customScalarAdapters, value.range)
  }
}
