/*
 * Converts ExploreMenuQuery.Feed, a wrapper with one required "range" object, handing the nested
 * content to RangeAdapter7 through Adapters.obj. resolve and write build that wrapper with the
 * same arguments, so the nested object is read and written by one adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.ExploreMenuQuery.Feed
import app.graphql2.ExploreMenuQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeFieldAdapter6 : Resolver<Feed> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("range")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Feed,
  ) = write(writer, customScalarAdapters, value as Feed)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
    // Null until the "range" key is read; if it stays null, the range argument comes from
    // CoroutineFailures.fail with that key name.
    var range_: Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range_ = Adapters.obj(RangeAdapter7, false).resolve(reader, customScalarAdapters) as
            Range
        else -> break
      }
    }
    return Feed(
      range = range_ ?: CoroutineFailures.fail(reader, "range")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
    writer.name("range")
    Adapters.obj(RangeAdapter7, false).accept(writer, customScalarAdapters, value.range)
  }
}
