/*
 * Reads and writes OtherBookmarkFragment, a bookmark whose concrete type is chosen by __typename.
 * readBookmark starts from a typename the caller has already read and takes any __typename found
 * in the object instead. It then checks the typename against the BookmarkSeries, BookmarkArticle
 * and BookmarkLocation type conditions, and for each one it satisfies it rewinds and parses the
 * object again with that condition's adapter. writeBookmark mirrors this, writing __typename
 * followed by the fields of every non-null branch into the same object.
 */
package app.feed12

import app.feed12.BookmarkData.OnBookmarkArticle
import app.feed12.BookmarkData.OnBookmarkLocation
import app.feed12.BookmarkData.OnBookmarkSeries
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object BookmarkAdapter4 {
  fun readBookmark(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): OtherBookmarkFragment {
    // Shadows the parameter so that a __typename met in the object can replace the value passed
    // in.
    var typename: String? = typename

    while (true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onBookmarkSeries: OnBookmarkSeries? = null

    // For typename "BookmarkArticle" only the middle check passes, so the result has
    // onBookmarkArticle set and the other two branches null.
    if (possibleTypes("BookmarkSeries").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Each matching branch rewinds because the earlier read has already moved past the object's
      // names.
      reader.rewind()
      onBookmarkSeries = SeriesAdapter7.fromJson(reader, customScalarAdapters)
    }
    var onBookmarkArticle: OnBookmarkArticle? = null

    if (possibleTypes("BookmarkArticle").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onBookmarkArticle = ArticleAdapter12.fromJson(reader, customScalarAdapters)
    }
    var onBookmarkLocation: OnBookmarkLocation? = null

    if (possibleTypes("BookmarkLocation").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onBookmarkLocation = LocationAdapter2.fromJson(reader, customScalarAdapters)
    }

    return OtherBookmarkFragment(
      __typename = typename,
      onBookmarkSeries = onBookmarkSeries,
      onBookmarkArticle = onBookmarkArticle,
      onBookmarkLocation = onBookmarkLocation
    )
  }

  fun writeBookmark(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherBookmarkFragment) {
    writer.name(TYPENAME_FIELDS[0]) // Json name is '__typename'
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onBookmarkSeries != null) {
      SeriesAdapter7.toJson(writer, customScalarAdapters, value.onBookmarkSeries)
    }

    if (value.onBookmarkArticle != null) {
      ArticleAdapter12.toJson(writer, customScalarAdapters, value.onBookmarkArticle)
    }

    if (value.onBookmarkLocation != null) {
      LocationAdapter2.toJson(writer, customScalarAdapters, value.onBookmarkLocation)
    }
  }

  private val TYPENAME_FIELDS = listOf("__typename")
}
