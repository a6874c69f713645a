/*
 * Reads CommentArticleSaveEditMutation.Article by taking __typename from the object and then
 * rewinding so that PageFragmentAdapter4 can read the same object into articleFragment. toJson
 * writes __typename and then has PageFragmentAdapter4 write its fields into the same object.
 * Together the two calls produce one flat JSON object rather than a nested one.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.CommentArticleSaveEditMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameObjectAdapter5 : Adapter<CommentArticleSaveEditMutation.Article> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleSaveEditMutation.Article {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is taken in this pass; the fragment's fields are read after the
                // rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it again
        reader.rewind()
        val articleFragment = PageFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment has been read, so a fragment failure is
        // reported before a missing __typename.
        return CommentArticleSaveEditMutation.Article(
                __typename = typename ?: missingField(reader, "__typename"),
                articleFragment = articleFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleSaveEditMutation.Article) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
