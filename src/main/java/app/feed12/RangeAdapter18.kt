/*
 * Converts PageFragment.Categories to and from JSON with a single "range" member. In both
 * directions its value goes through DataListAdapter, wrapped in Adapters.obj and then
 * Adapters.nullable. accept forwards to write, and neither direction opens or closes the enclosing
 * object.
 */
package app.feed12

import app.feed12.PageFragment.Categories
import app.feed12.PageFragment.Range
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter18 : Resolver<PageFragment.Categories> {
  private val FIELD_NAMES = listOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Categories) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFragment.Categories {
    var range: Range? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        
        0 -> range = Adapters.nullable(Adapters.obj(DataListAdapter)).resolve(reader, customScalarAdapters)
        
        else -> break
      }
    }

    // range stays null both when the member is absent and when the nullable wrapper returns null,
    // and either way it reaches this check.
    if (range == null) { CoroutineFailures.fail(reader, "range") }
    return PageFragment.Categories(
      range = range
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Categories) {
    writer.name("range")
    Adapters.nullable(Adapters.obj(DataListAdapter)).accept(writer, customScalarAdapters, value.range)
  }
}
