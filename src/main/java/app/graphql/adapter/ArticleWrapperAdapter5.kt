/*
 * Maps ReactionArticleSaveMutation's ReactionPayload to and from JSON. Its single article field is
 * required and is read and written through ReactionOwnAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ReactionArticleSaveMutation.Article
import app.graphql3.ReactionArticleSaveMutation.ReactionPayload
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleWrapperAdapter5: Resolver<ReactionPayload> {
    private val responseNames: List<String> = AbstractQueueBase.e("article")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionPayload {
        var article: Article? = null

        // If the object ends without an article key, article is still null.
        // CoroutineFailures.missingField then gets the reader and the key name, and no payload is
        // built from a null.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> article = Adapters.obj(ReactionOwnAdapter, true).resolve(reader, customScalarAdapters)
                else -> return ReactionPayload(
                        article = article ?: CoroutineFailures.missingField(reader, "article")
                )
            }
        }
    }

    /**
     * Writes the key before the value, so ReactionOwnAdapter writes the article object under that
     * key.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionPayload) {
        writer.name("article")
        Adapters.obj(ReactionOwnAdapter, true).accept(writer, customScalarAdapters, value.article)
    }
}
