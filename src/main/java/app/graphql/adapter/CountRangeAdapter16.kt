/*
 * Converts the Serieses of SeriesesArticleByPageQuery, pairing a required count with a required
 * range object whose fields BeforeDataPageAdapter3 handles. fromJson gathers both keys in any
 * order and checks count before range, and toJson writes them back in that same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.SeriesesArticleByPageQuery.Range
import app.graphql3.SeriesesArticleByPageQuery.Serieses
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "count",
  "range",
)

public object CountRangeAdapter16 : Adapter<Serieses> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Serieses
      {
    var count: Int? = null
    var range: Range? = null

      while (true) {
      // Branch numbers follow fieldNames: 0 is count and 1 is range.
      when (reader.selectName(fieldNames)) {
        0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> range = Adapters.obj(BeforeDataPageAdapter3).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (count == null) {
      fail(reader, "count")
    }

    // Here range is required only as a whole; any rules for the fields inside it belong to
    // BeforeDataPageAdapter3, not to this adapter.
    if (range == null) {
      fail(reader, "range")
    }

    return Serieses(
            count = count,
            range = range)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Serieses
  ) {
    writer.name("count")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.obj(BeforeDataPageAdapter3).toJson(writer, customScalarAdapters, value.range)
  }
}
