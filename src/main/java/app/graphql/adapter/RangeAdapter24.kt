/*
 * Converts SearchQuery.Search to and from a JSON object whose only key, "range", is required. The
 * nested range object is handled by CursorListAdapter2 wrapped with obj().
 */
package app.graphql.adapter

import app.graphql3.SearchQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

internal object RangeAdapter24: Adapter<SearchQuery.Search> {
  private val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Search {
    var range: SearchQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This is plain obj(), without the true flag that some sibling adapters pass. The nested
        // object goes straight to CursorListAdapter2.
        0 -> range = CursorListAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A payload without "range", or one whose range value parses to null, fails here.
    if (range == null) {
      missingField(reader, "range")
    }
    return SearchQuery.Search(range)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Search) {
    writer.name("range")
    CursorListAdapter2.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
