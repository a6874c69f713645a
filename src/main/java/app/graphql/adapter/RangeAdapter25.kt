/*
 * resolve loops over keys until selectName gives an index outside the list, then requires that
 * range was seen. accept simply forwards to write, so both output paths share one body.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.DraftAllQuery.Range
import app.graphql3.DraftAllQuery.Serieses
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Serieses, a wrapper with one required field, range, parsed by
 * BeforeDataAdapter17.
 */
object RangeAdapter25 : Resolver<Serieses> {
  private val RESPONSE_NAMES = listOf("range")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Serieses,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Serieses {
    var range: Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing range key never reaches BeforeDataAdapter17 at all, because this branch runs
        // only when the key is present. Only the fail check after the loop catches it.
        0 -> range = Adapters.nonNull(BeforeDataAdapter17, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Serieses(
      range = range ?: fail(reader, "range"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Serieses,
  ) {
    writer.name("range")
    Adapters.nonNull(BeforeDataAdapter17, false).accept(writer, customScalarAdapters, value.range)
  }
}
