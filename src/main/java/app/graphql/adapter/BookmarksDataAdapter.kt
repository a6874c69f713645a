/*
 * Converts the Data of BookmarkArticlesQuery between JSON and its Kotlin object. fromJson loops
 * over the response keys and hands each one to its own object adapter, then builds Data. toJson
 * writes the three keys back in the same order with the same adapters.
 */
package app.graphql.adapter

import app.graphql3.BookmarkArticlesQuery
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.Assertions
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object BookmarksDataAdapter : Adapter<BookmarkArticlesQuery.Data> {
	
    private val responseNames = listOf(
        "bookmark_serieses",
        "bookmark_locations",
        "bookmark_articles"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticlesQuery.Data {
        var bookmarkSerieses: BookmarkArticlesQuery.BookmarkSeriesesField? = null
        
        // Typed with the BookmarkLocations class of BookmarkLocationsQuery, because that is the
        // type the Data of this query stores.
        var bookmarkLocations: app.graphql3.BookmarkLocationsQuery.BookmarkLocations? = null
        
        var bookmarkArticles: BookmarkArticlesQuery.BookmarkArticlesField? = null
        
        // Each listed name maps to its index in responseNames, so the when does not depend on key
        // order. The loop ends on the first result that is not 0, 1 or 2.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> bookmarkSerieses = Adapters.nullable(Adapters.obj(RangeAdapter36)).fromJson(reader, customScalarAdapters)
                1 -> bookmarkLocations = Adapters.nullable(Adapters.obj(RangeAdapter35)).fromJson(reader, customScalarAdapters)
                2 -> bookmarkArticles = Adapters.obj(RangeWrapperAdapter9).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Only bookmark_articles is required. If the loop never set it, Assertions.missingField is
        // called with the reader and that key name instead of passing null. The other two fields
        // may stay null.
        return BookmarkArticlesQuery.Data(
            bookmarkSerieses,
            bookmarkLocations,
            bookmarkArticles = bookmarkArticles ?: Assertions.missingField(reader, "bookmark_articles")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlesQuery.Data) {
        Adapters.nullable(Adapters.obj(RangeAdapter36)).toJson(writer.name("bookmark_serieses"), customScalarAdapters, value.bookmarkSerieses())
    	Adapters.nullable(Adapters.obj(RangeAdapter35)).toJson(writer.name("bookmark_locations"), customScalarAdapters, value.bookmarkLocations())
    	Adapters.obj(RangeWrapperAdapter9).toJson(writer.name("bookmark_articles"), customScalarAdapters, value.bookmarkArticles())
    }
}
