/*
 * Converts a bookmark location between JSON and BookmarkLocationFragment. read starts from the
 * __typename its caller already has, and the loop may replace it from the stream. The series and
 * article parts are filled only when TypeConditions.b returns true for their type names, while the
 * location part is read every time. write emits __typename, then each non-null part, then the
 * location part, so a part left null on read is left out on write.
 */
package app.feed12

import app.feed12.BookmarkData.OnBookmarkArticle
import app.feed12.BookmarkData.OnBookmarkSeries
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BookmarkAdapter2 {
  /**
   * Index 0 of this list is the only result of reader.a1 the loop handles; any other result ends
   * the loop.
   */
  private val NAMES = listOf<String>("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      __typename: String): BookmarkLocationFragment {
    var __typename: String? = __typename

    var onBookmarkSeries: OnBookmarkSeries? = null
    var onBookmarkArticle: OnBookmarkArticle? = null

    while (true) {
      when (reader.a1(NAMES)) {
        0 -> __typename = Adapters.a.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    checkNotNull(__typename) { "__typename was not found" }

    // Both checks test the same __typename, so a type name matching both conditions fills both
    // parts, and one matching neither leaves both null.
    if (TypeConditions.b(TypeConditions.e("BookmarkSeries"), customScalarAdapters.c, __typename,
    customScalarAdapters.d, null)
    ) {
      reader.m()
      onBookmarkSeries = SeriesAdapter7.read(reader, customScalarAdapters)
    }
    if (TypeConditions.b(TypeConditions.e("BookmarkArticle"), customScalarAdapters.c, __typename,
    customScalarAdapters.d, null)
    ) {
      reader.m()
      onBookmarkArticle = ArticleAdapter12.read(reader, customScalarAdapters)
    }
    // reader.m() is called before every nested read, including this unconditional one.
    reader.m()
    val onBookmarkLocation = LocationAdapter2.resolve(reader, customScalarAdapters)

    return BookmarkLocationFragment(__typename, onBookmarkSeries, onBookmarkArticle,
        onBookmarkLocation)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkLocationFragment) {
    writer.p0("__typename")
    Adapters.a.accept(writer, customScalarAdapters, value.typename)
    if (value.onBookmarkSeries != null) {
      SeriesAdapter7.toJson(writer, customScalarAdapters, value.onBookmarkSeries)
    }
    if (value.onBookmarkArticle != null) {
      ArticleAdapter12.toJson(writer, customScalarAdapters, value.onBookmarkArticle)
    }
    // Written last and with no null check, matching read, which always produces the location part.
    LocationAdapter2.writeValue(writer, customScalarAdapters, value.onBookmarkLocation)
  }
}
