/*
 * Reads and writes the bookmark union by passing each value to a sub-adapter for its concrete
 * kind. fromJson picks the sub-adapter from the __typename string, and toJson picks it from the
 * Kotlin subtype of the value. The chosen sub-adapter does all the field work; this object only
 * routes.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object BookmarkAdapter : Adapter<BookmarkData> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarkData,
  ) {
    when (value) {
      is BookmarkLocationFragment -> BookmarkAdapter2.write(writer, customScalarAdapters, value)
      is BookmarkArticleBookmarkFragment -> BookmarkArticleBookmarkFragmentAdapter.writeBookmark(writer, customScalarAdapters, value)
      is BookmarkSeriesBookmarkFragment -> BookmarkAdapter3.writeBookmark(writer, customScalarAdapters, value)
      is OtherBookmarkFragment -> BookmarkAdapter4.writeBookmark(writer, customScalarAdapters, value)
    }
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): BookmarkData {
    // The typename read here is passed on to the chosen sub-reader. A name with no branch, such as
    // "Foo", falls to BookmarkAdapter4.
    val typename = reader.readTypename()
    return when (typename) {
      "BookmarkArticle" -> BookmarkArticleBookmarkFragmentAdapter.readBookmark(reader, customScalarAdapters, typename)
      "BookmarkLocation" -> BookmarkAdapter2.read(reader, customScalarAdapters, typename)
      "BookmarkSeries" -> BookmarkAdapter3.readBookmark(reader, customScalarAdapters, typename)
      else -> BookmarkAdapter4.readBookmark(reader, customScalarAdapters, typename)
    }
  }
}
