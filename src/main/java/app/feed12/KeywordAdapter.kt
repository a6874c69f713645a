/*
 * Reads and writes the top-search variant of SearchItem2, which holds one required keyword string.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object KeywordAdapter : Adapter<SearchItem2.OnSearchItemTopSearch> {

  private val RESPONSE_NAMES = listOf("keyword")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SearchItem2.OnSearchItemTopSearch {
    var keyword: String? = null
    // A selectName result of 0 stores the keyword, and any other result stops reading. A missing
    // keyword therefore stays null and reaches missingField.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> keyword = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (keyword == null) {
      missingField(reader, "keyword")
    }
    return SearchItem2.OnSearchItemTopSearch(
      keyword = keyword
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItem2.OnSearchItemTopSearch,
  ) {
    // Writes only the keyword pair into the object the caller has open.
    writer.name("keyword")
    StringAdapter.toJson(writer, customScalarAdapters, value.keyword)
  }
}
