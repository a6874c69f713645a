/*
 * Reads and writes HomeMenusQuery.Home_menus, a wrapper whose only field, range, is a required
 * object handled by PagedDataAdapter7.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.HomeMenusQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeInfoAdapter : Resolver<HomeMenusQuery.Home_menus> {
  private val FIELD_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeMenusQuery.Home_menus {
    var range: HomeMenusQuery.Range? = null
    while(true) {
      // Any selectName result other than 0 ends the loop, and a repeated range key replaces the
      // earlier object.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> range = Adapters.obj(PagedDataAdapter7, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a range key in the input, CoroutineFailures.fail is reached with "range" and no
    // Home_menus is returned.
    return HomeMenusQuery.Home_menus(
      range = range ?: CoroutineFailures.fail(reader, "range")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeMenusQuery.Home_menus) {
    writer.name("range")
    Adapters.obj(PagedDataAdapter7, false).accept(writer, customScalarAdapters, value.range)
  }
}
