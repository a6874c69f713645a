/*
 * Reads and writes SearchTopQuery.Articles, whose one required field, "range", is a Range5 handled
 * by BeforeDataPageAdapter2 inside notNull. resolve collects range, reports it if absent and
 * builds Articles; accept writes it back through an identically wrapped adapter.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.notNull
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeAdapter50 : Resolver<SearchTopQuery.Articles> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopQuery.Articles {
    var range: SearchTopQuery.Range5? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = notNull(BeforeDataPageAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // range stays null only when the key is absent, and that case is reported under "range"; the
    // !! below relies on this.
    if (range == null) CoroutineFailures.fail(reader, "range")

    return SearchTopQuery.Articles(
        range = range!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopQuery.Articles) {
    writer.name("range")
    notNull(BeforeDataPageAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
