/*
 * Converts the Search of SuggestAccountQuery, a wrapper whose one required field, range, is read
 * and written by BeforeDataPageAdapter4.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.SuggestAccountQuery.Range
import app.graphql3.SuggestAccountQuery.Search
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "range",
)

public object RangeAdapter34 : Adapter<Search> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Search  {
    var range: Range? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // BeforeDataPageAdapter4 parses the nested object's own fields; this adapter only decides
        // which field receives the result.
        0 -> range = Adapters.obj(BeforeDataPageAdapter4).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A Search with no range, or with range null, is rejected; nothing else is required at this
    // level.
    if (range == null) {
      fail(reader, "range")
    }

    return Search(
            range = range)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Search
  ) {
    writer.name("range")
    Adapters.obj(BeforeDataPageAdapter4).toJson(writer, customScalarAdapters, value.range)
  }
}
