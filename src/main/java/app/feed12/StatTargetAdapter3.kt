/*
 * Converts a search stat item of the page kind between JSON and SearchStatItem.OnSearchItemPage,
 * with both the stat_target string and the nested page object required.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object StatTargetAdapter3 : Adapter<SearchStatItem.OnSearchItemPage> {
  private val RESPONSE_NAMES: List<String> = listOf("stat_target", "page")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchStatItem.OnSearchItemPage {
    var stat_target: String? = null
    var page: SearchStatItem.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested page object before TypedRefAdapter2 reads it, so that
        // adapter can rewind within it.
        1 -> page = TypedRefAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing key, such as a response without page, makes missingField throw instead of
    // returning a partial item.
    return SearchStatItem.OnSearchItemPage(
      stat_target = stat_target ?: missingField(reader, "stat_target"),
      page = page ?: missingField(reader, "page"),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchStatItem.OnSearchItemPage,
  ) {
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    writer.name("page")
    // Writing uses the same wrapped adapter as reading, keeping both directions symmetric.
    TypedRefAdapter2.obj(true).toJson(writer, customScalarAdapters, value.page)
  }
}
