/*
 * Reads and writes FeedItemFragment.ArticleAlternate, which pairs an object's __typename with an
 * article preview fragment that PostAdapter4 parses from the same JSON object. Reading takes two
 * passes: it first collects __typename, then rewinds so PostAdapter4 reads the object from its
 * start. Writing emits __typename and then lets PostAdapter4 add its fields to the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ArticleFeedItemAdapter3 : Adapter<FeedItemFragment.ArticleAlternate> {
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragment.ArticleAlternate {
        var typeName: String? = null
        while (true) {
            if (reader.selectName(responseNames) != 0) {
                break
            }
            typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val articlePreviewFragment = PostAdapter4.fromJson(reader, customScalarAdapters)
        // The check runs after the fragment pass, so a missing __typename fails only once
        // PostAdapter4 has read the whole object.
        if (typeName == null) missingField(reader, "__typename")
        return FeedItemFragment.ArticleAlternate(typeName, articlePreviewFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragment.ArticleAlternate) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters,  value.__typename)
        PostAdapter4.toJson(writer, customScalarAdapters, value.articlePreviewFragment)
    }
}
