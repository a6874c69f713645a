/*
 * Converts SearchLocationNearByQuery.Range to and from a JSON object with an optional "before"
 * cursor and a required "data" list. Each list item goes through FragmentTypenameUf0Adapter. On
 * read, the keys may come in any order, and toJson always writes "before" first.
 */
package app.graphql.adapter

import app.graphql3.SearchLocationNearByQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

@Suppress("UNCHECKED_CAST")
internal object ListPageAdapter2: Adapter<SearchLocationNearByQuery.Range> {
  /**
   * The position of each name is the index that selectName returns, so 0 means "before" and 1
   * means "data".
   */
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationNearByQuery.Range {
    var before: String? = null
    var data: List<SearchLocationNearByQuery.Data1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each item for its fragment adapter.
        1 -> data = FragmentTypenameUf0Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only "data" is checked. A missing "before" simply leaves the cursor null.
    if (data == null) {
      missingField(reader, "data")
    }
    return SearchLocationNearByQuery.Range(before, data)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationNearByQuery.Range) {
    // "before" is written even when it is null, so the output always has both keys.
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("data")
    FragmentTypenameUf0Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
