/*
 * Reads and writes the pinned-article fragment of a feed item: a single article key whose value
 * goes through TypenameAdapter16, wrapped by Adapters.nullable with a true flag, in both
 * directions. FeedItemAdapter7 calls resolve after a rewind, and calls writeArticle directly when
 * articlePinned is set.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PinnedArticleAdapter : Resolver<FeedQueryData.OnFeedItemArticlePinned> {
    private val FIELD_NAMES = listOf("article")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemArticlePinned) = writeArticle(writer, customScalarAdapters, value)

    fun writeArticle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemArticlePinned) {
        writer.name("article")
        Adapters.nullable(TypenameAdapter16, true).accept(writer, customScalarAdapters, value.article)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemArticlePinned {
        var article: FeedQueryData.Article3? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Keys other than article end the loop, and a repeated article key overwrites the
                // earlier value.
                0 -> article = Adapters.nullable(TypenameAdapter16, true).resolve(reader, customScalarAdapters) as FeedQueryData.Article3
                else -> break@loop
            }
        }
        // article is still null only when no article key was seen, and the missing field is then
        // reported by name through CoroutineFailures.fail.
        if (article == null) { CoroutineFailures.fail(reader, "article") }
        return FeedQueryData.OnFeedItemArticlePinned(article = article)
    }
}
