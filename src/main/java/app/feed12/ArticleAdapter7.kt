/*
 * Converts FeedItem2.OnFeedItemArticle to and from JSON as an object with one required "article"
 * field. In both directions that field goes through the same buffered object wrapper around
 * TypedObjectAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter7 : Resolver<FeedItem2.OnFeedItemArticle> {

    private val ARTICLE_NAMES =
        listOf("article")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItem2.OnFeedItemArticle,
    ) {
        writeArticle(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedItem2.OnFeedItemArticle {
        var article: FeedItem2.Article? = null

        while (true) {
            // Only index 0 matches, and any other result from selectName ends the loop; a repeated
            // "article" key simply overwrites the earlier value.
            when (reader.selectName(ARTICLE_NAMES)) {
                0 -> article = Adapters
                    .obj(TypedObjectAdapter, buffered = true)
                    .resolve(reader, customScalarAdapters)

                else -> break
            }
        }
        // The check runs after the loop because the field may appear anywhere among the object's
        // names.
        if (article == null) {
            CoroutineFailures.fail(reader, "article")
        }

        return FeedItem2.OnFeedItemArticle(article)
    }

    fun writeArticle(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItem2.OnFeedItemArticle,
    ) {
        // This method writes only the field name and its value and never opens or closes the
        // enclosing object.
        writer.name("article")
        Adapters
            .obj(TypedObjectAdapter, buffered = true)
            .accept(writer, customScalarAdapters, value.article)
    }
}
