/*
 * Maps the top-level data of BookmarkLocationsQuery, whose one required field "bookmark_locations"
 * is parsed and written by RangeAdapter3 inside Adapters.nonNull. resolve collects the field in a
 * loop and then builds Data, and accept writes the single key back.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkLocationsQuery
import r4.JsonReader
import r4.JsonWriter

object BookmarkLocationsAdapter: Resolver<BookmarkLocationsQuery.Data>  {
    private val RESPONSE_NAMES: List<String> = listOf("bookmark_locations")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkLocationsQuery.Data {
        var bookmarkLocations: BookmarkLocationsQuery.BookmarkLocations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No Adapters.nullable layer wraps this adapter, unlike the optional fields in
                // ArticleAdapter or QuestionAdapter2.
                0 -> bookmarkLocations = Adapters.nonNull(
                    RangeAdapter3
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, bookmarkLocations is still null here, and the value comes
        // from CoroutineFailures.fail with the JSON name "bookmark_locations", not the Kotlin
        // property name.
        return BookmarkLocationsQuery.Data(
            bookmarkLocations = bookmarkLocations ?: CoroutineFailures.fail(reader, "bookmark_locations")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkLocationsQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkLocationsQuery.Data) {
        writer.name("bookmark_locations")
        Adapters.nonNull(
            RangeAdapter3
        ).accept(writer, customScalarAdapters, value.bookmarkLocations)
    }
}
