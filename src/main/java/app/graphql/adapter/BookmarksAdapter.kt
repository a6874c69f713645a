/*
 * Turns BookmarksQuery.Data to and from JSON. Its single required "bookmarks" field is handled by
 * CountRangeAdapter20 wrapped in Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarksQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for BookmarksQuery.Data */
public object BookmarksAdapter : Resolver<BookmarksQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("bookmarks")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarksQuery.Data {
    var bookmarks: BookmarksQuery.Bookmarks? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // selectName returns -1 for a name outside RESPONSE_NAMES or at the end of the object,
        // which ends the loop.
        0 -> bookmarks = Adapters.obj(CountRangeAdapter20).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "bookmarks" never appeared, bookmarks is still null here, so the value comes from
    // CoroutineFailures.fail, given the missing key's name.
    @Suppress("UNCHECKED_CAST")
    return BookmarksQuery.Data(
      bookmarks = bookmarks ?: CoroutineFailures.fail(reader, "bookmarks")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarksQuery.Data,
  ) {
    writer.name("bookmarks")
    Adapters.obj(CountRangeAdapter20).accept(writer, customScalarAdapters, value.bookmarks)
  }
}
