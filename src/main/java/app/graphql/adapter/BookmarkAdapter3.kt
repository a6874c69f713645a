/*
 * Reads and writes BookmarkArticlesQuery.SeriesTeaserData, whose own keys __typename and bookmark
 * sit beside the fields of a series teaser fragment in one JSON object. Reading makes two passes
 * over that object. The key loop picks out the two own fields, then the reader is rewound so
 * PageQueryAdapter can parse the fragment from the start. Writing mirrors this: it emits the own
 * keys and then lets the fragment adapter append its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageQueryAdapter
import app.graphql3.BookmarkArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.BookmarkArticlesQuery.SeriesTeaserData] type.
 */
internal object BookmarkAdapter3 : Resolver<BookmarkArticlesQuery.SeriesTeaserData> {
    /**
     * selectName returns a position in this list, and the when branches below match those
     * positions as 0 and 1. Reordering the names means reordering the branches too.
     */
    private val RESPONSE_FIELDS = listOf("__typename", "bookmark")
    override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookmarkArticlesQuery.SeriesTeaserData
    ) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticlesQuery.SeriesTeaserData {
      var typename: String? = null
      var bookmark: BookmarkArticlesQuery.SeriesBookmark? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          1 -> bookmark = Adapters.nullable(Adapters.obj(ActionAdapter5)).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment fields are read from the same object
      reader.rewind()
      val seriesTeaserFragment = PageQueryAdapter.resolve(reader, customScalarAdapters)
      // The missing-typename check runs only after the fragment has been parsed, so a fragment
      // error surfaces first. bookmark may stay null.
      val _typename = typename ?: CoroutineFailures.fail(reader, "__typename")
      return BookmarkArticlesQuery.SeriesTeaserData(
            typename = _typename,
            bookmark = bookmark,
            seriesTeaserFragment = seriesTeaserFragment
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BookmarkArticlesQuery.SeriesTeaserData
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename())
      writer.name("bookmark")
      Adapters.nullable(Adapters.obj(ActionAdapter5)).accept(writer, customScalarAdapters, value.bookmark())
      // No key precedes the fragment, so its fields are flattened into this object next to
      // __typename and bookmark, which is the shape resolve expects.
      PageQueryAdapter.writeQueryData(writer, customScalarAdapters, value.seriesTeaserFragment())
    }
}
