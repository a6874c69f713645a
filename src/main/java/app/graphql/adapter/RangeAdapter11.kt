/*
 * Reads and writes a SearchResult holding one required range field. Its value is produced and
 * written by DataAdapter2 wrapped with Adapters.typed. resolve collects the field and then
 * enforces its presence. writeTyped writes it back through the same wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchPreviewQuery.SearchResult
import app.graphql3.SearchPreviewQuery.SearchResultRange
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeAdapter11 : Resolver<SearchResult> {
  private val fieldNames = listOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchResult) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : SearchResult {

    // range starts null, so the check after the loop can tell that the key never appeared.
    var range: SearchResultRange? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The typed result is cast to Range. Any other type returned by DataAdapter2
        // makes the cast throw ClassCastException.
        0 -> range =
            Adapters.typed(DataAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The field is reported missing only if the loop finishes without resolving it. Its JSON name
    // is passed to fail.
    if (range == null) fail(reader, "range")
    return SearchResult(range = range)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchResult) {

    writer.name("range")
    // accept is used with the same typed(DataAdapter2) chain as resolve, keeping reading and
    // writing symmetric.
    Adapters.typed(DataAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
