/*
 * Converts the Range of FeedHomeAccountSuggestLoadNextQuery, which holds only a list of feed
 * items, each read and written through FeedItemAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery.FeedItem
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "data",
)

public object DataAdapter6 : Adapter<Range> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range  {
    var data: List<FeedItem?>? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // The list itself must be present, but each element may be null. For example, [item, null]
        // gives a two-element list whose second entry is null.
        0 -> data = Adapters.list(Adapters.nullable(FeedItemAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checked after the loop, so both a null list and a missing key are reported under data.
    if (data == null) {
      fail(reader, "data")
    }

    return Range(
            data = data)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range
  ) {
    // Uses the same nested adapter as the read path, so nulls inside the list are written back as
    // JSON null.
    writer.name("data")
    Adapters.list(Adapters.nullable(FeedItemAdapter, true)).toJson(writer,
        customScalarAdapters, value.data)
  }
}
