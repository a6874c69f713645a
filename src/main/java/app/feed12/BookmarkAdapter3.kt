/*
 * Builds a bookmark fragment from a JSON object whose typename the caller may already know.
 * readBookmark settles the typename, then rewinds and lets SeriesAdapter7 parse the same object.
 * The article and location adapters follow only when the typename meets their type condition.
 * writeBookmark emits the typename and then each fragment that is present into the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BookmarkAdapter3 {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    fun readBookmark(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename_ : String): BookmarkSeriesBookmarkFragment {
        // Starts from the caller's typename, so that value survives when the remaining fields hold
        // no __typename; a __typename field found here overrides it.
        var _typename : String? = typename_
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
    // checkNotNull throws IllegalStateException with this message when neither the caller nor the
    // object supplied a typename.
    val __typename = checkNotNull(_typename) { "__typename was not found" }
      // Each rewind returns to the start of the object, because the previous read has moved past
      // the fields the next adapter needs.
      reader.rewind()
      val _series = SeriesAdapter7.resolve(reader, customScalarAdapters)

      // The article and location fragments are parsed only when the __typename matches their type
      // condition; otherwise they stay null.
      val _onBookmarkArticle = if (TypeConditions.typeMatches(TypeConditions.possibleTypes("BookmarkArticle"), customScalarAdapters.variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ArticleAdapter12.resolve(reader, customScalarAdapters)
      } else null

      val _onBookmarkLocation = if (TypeConditions.typeMatches(TypeConditions.possibleTypes("BookmarkLocation"), customScalarAdapters.variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        LocationAdapter2.resolve(reader, customScalarAdapters)
      } else null

      return BookmarkSeriesBookmarkFragment(__typename, _series, _onBookmarkArticle, _onBookmarkLocation)
    }

    fun writeBookmark(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesBookmarkFragment) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        SeriesAdapter7.toJson(writer, customScalarAdapters, value.onBookmarkSeries)
        // An absent fragment is left out entirely rather than written as null.
        if (value.onBookmarkArticle != null) {
          ArticleAdapter12.toJson(writer, customScalarAdapters, value.onBookmarkArticle)
        }
        if (value.onBookmarkLocation != null) {
          LocationAdapter2.writeValue(writer, customScalarAdapters, value.onBookmarkLocation)
        }
    }
}
