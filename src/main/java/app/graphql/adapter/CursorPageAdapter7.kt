/*
 * Converts BookmarkArticlesQuery.ArticleRange to and from JSON; it holds an optional before string
 * and a required data list. fromJson accepts a missing or null before but throws through
 * missingField if data is absent. toJson writes before and then the list, with each element going
 * through TypenameBookmarkAdapter in a buffered object wrapper.
 */
package app.graphql.adapter

import app.graphql3.BookmarkArticlesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CursorPageAdapter7 : Adapter<BookmarkArticlesQuery.ArticleRange> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticlesQuery.ArticleRange {
        var before: String? = null
        var data: List<BookmarkArticlesQuery.ArticleData>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // list() expects a JSON array, and each element is read as a buffered object.
                1 -> data = TypenameBookmarkAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BookmarkArticlesQuery.ArticleRange(
                before = before,
                data = data ?: missingField(reader, "data")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlesQuery.ArticleRange) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before())
        writer.name("data")
        // The cast only satisfies the list adapter's element type; the elements are not checked at
        // runtime.
        TypenameBookmarkAdapter.obj(true).list().toJson(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (value.data() as List<BookmarkArticlesQuery.ArticleData>))
    }

    private val RESPONSE_NAMES = listOf("before", "data")
}
