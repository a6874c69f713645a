/*
 * Converts the page variant of a search item between JSON and SearchItem3.OnSearchItemPage: a
 * stat_target string and a nested page object handled by OwnerAdapter2. resolve accepts the two
 * keys in any order and requires both, checking stat_target before page. write emits them in
 * RESPONSE_NAMES order with the same obj wrapping.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object StatTargetPageAdapter : Resolver<SearchItem3.OnSearchItemPage> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "stat_target",
    "page"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SearchItem3.OnSearchItemPage {
    var stat_target: String? = null
    var page: SearchItem3.Page? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // The page object is read through obj with the extra true argument, and write uses that
        // same form. Keeping both sides identical keeps reading and writing consistent.
        1 -> page = Adapters.obj<SearchItem3.Page>(OwnerAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if(stat_target == null) CoroutineFailures.fail(reader, "stat_target")
    if(page == null) CoroutineFailures.fail(reader, "page")

    return SearchItem3.OnSearchItemPage(
      stat_target = stat_target,
      page = page,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItem3.OnSearchItemPage) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItem3.OnSearchItemPage) {
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("page")
    Adapters.obj<SearchItem3.Page>(OwnerAdapter2, true).accept(writer, customScalarAdapters, value.page)
  }
}
