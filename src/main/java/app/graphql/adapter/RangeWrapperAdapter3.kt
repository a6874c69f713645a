/*
 * Converts DraftAllQuery.Articles to and from JSON. The nested range object, of type Range1, is
 * read and written by CursorPageAdapter2.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftAllQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The draft articles: their one required field, range, read by CursorPageAdapter2.
 */
object RangeWrapperAdapter3 : Resolver<DraftAllQuery.Articles> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftAllQuery.Articles {
    var range: DraftAllQuery.Range1? = null
    // The loop runs only while selectName returns 0, the range key. A value from a later key
    // overwrites an earlier one.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      range = Adapters.obj(CursorPageAdapter2).resolve(reader, customScalarAdapters)
    }
    // When no range key was read, CoroutineFailures.fail is called with the name range.
    return DraftAllQuery.Articles(range = range ?: CoroutineFailures.fail(reader, "range"))
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftAllQuery.Articles) {
    writer.name("range")
    Adapters.obj(CursorPageAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
