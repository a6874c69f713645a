/*
 * Reads and writes BookmarkArticleBookmarkFragment, a polymorphic bookmark whose JSON object is
 * read several times. It is read once for __typename, then again after each rewind by every
 * type-specific adapter that applies. readBookmark uses the typename to decide which optional
 * parts to build. writeBookmark emits __typename followed by every part that is present, all into
 * the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BookmarkArticleBookmarkFragmentAdapter {
  fun writeBookmark(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticleBookmarkFragment) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    if (value.onBookmarkSeries != null) {
      SeriesAdapter7.toJson(writer, customScalarAdapters, value.onBookmarkSeries)
    }

    // The article part is non-null and is always written. The series and location parts are
    // skipped when null.
    ArticleAdapter12.accept(writer, customScalarAdapters, value.onBookmarkArticle)

    if (value.onBookmarkLocation != null) {
      LocationAdapter2.writeValue(writer, customScalarAdapters, value.onBookmarkLocation)
    }
  }


  /**
   * typename is the value the caller already read. It seeds typename1 and is replaced if the
   * object itself yields a __typename key.
   */
  fun readBookmark(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): BookmarkArticleBookmarkFragment {
    var typename1: String? = typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename1 = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename1 == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onBookmarkSeries: BookmarkData.OnBookmarkSeries? = null
    if (evaluate(possibleTypes("BookmarkSeries"), customScalarAdapters.variables, typename1, customScalarAdapters.deferredFragmentIds, null)) {
      // Rewind so the fragment adapter reads the same object from its start.
      reader.rewind()
      onBookmarkSeries = SeriesAdapter7.resolve(reader, customScalarAdapters)
    }
    // This rewind is unconditional because the __typename loop, and possibly the series adapter,
    // have already moved past the start of the object, and the article adapter always runs.
    // Example: for a typename that passes only the location check, the object is read three times:
    // the __typename loop, the article part, then the location part.
    reader.rewind()
    val onBookmarkArticle = ArticleAdapter12.resolve(reader, customScalarAdapters)

    var onBookmarkLocation: BookmarkData.OnBookmarkLocation? = null
    if (evaluate(possibleTypes("BookmarkLocation"), customScalarAdapters.variables, typename1, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onBookmarkLocation = LocationAdapter2.resolve(reader, customScalarAdapters)
    }

    return BookmarkArticleBookmarkFragment(
      __typename = typename1,
      onBookmarkSeries = onBookmarkSeries,
      onBookmarkArticle = onBookmarkArticle,
      onBookmarkLocation = onBookmarkLocation
    )
  }


  private val RESPONSE_NAMES = listOf("__typename")
}
