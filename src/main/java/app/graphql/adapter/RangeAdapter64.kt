/*
 * Handles CurrentUserPageHidesQuery.PageHides, whose only key is a required "range" object
 * delegated to CursorPageAdapter12 through Adapters.obj. resolve loops on selectName until it
 * returns an index outside the one-name list, then builds PageHides; write emits "range" followed
 * by the nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserPageHidesQuery.PageHides
import app.graphql3.CurrentUserPageHidesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeAdapter64 : Resolver<PageHides> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("range")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageHides,
  ) = write(writer, customScalarAdapters, value as PageHides)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHides {
    // If the loop ends without seeing "range", this stays null and CoroutineFailures.fail receives
    // the reader and that key name.
    var range_: Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range_ = Adapters.obj(CursorPageAdapter12, false).resolve(reader, customScalarAdapters) as Range
        else -> break
      }
    }
    return PageHides(
      range = range_ ?: CoroutineFailures.fail(reader, "range")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHides) {
    writer.name("range")
    Adapters.obj(CursorPageAdapter12, false).accept(writer, customScalarAdapters, value.range)
  }
}
