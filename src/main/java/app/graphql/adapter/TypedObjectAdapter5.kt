/*
 * Handles `SponsorArticleQuery.ArticleNode`, an object whose only own field is `__typename`, with
 * an article preview fragment spread over the same level. `resolve` first reads `__typename`,
 * rewinds, then hands the whole object to `PostAdapter4` to build the fragment. `write` emits
 * `__typename` and then lets `PostAdapter4` write the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter4
import app.graphql3.SponsorArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter5 : Resolver<SponsorArticleQuery.ArticleNode> {
    private val responseNames = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorArticleQuery.ArticleNode) {
        write(writer, customScalarAdapters, value as SponsorArticleQuery.ArticleNode);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorArticleQuery.ArticleNode {
        // Only `__typename` is picked out in the first pass. All other keys are left for
        // `PostAdapter4` and skipped by `selectName` here.
        var typename: String? = null
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment fields are read from the same object again
        reader.rewind()
        // This must run after the typename loop and rewind. PostAdapter4 is given the same
        // reader instance.
        val articlePreviewFragment: ArticlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
        // The `__typename` check happens after the fragment pass. So a missing typename falls back
        // to `CoroutineFailures` only once `PostAdapter4` has read the object.
        return SponsorArticleQuery.ArticleNode(
            typename = typename ?: CoroutineFailures(reader, "__typename"),
            articlePreviewFragment = articlePreviewFragment
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorArticleQuery.ArticleNode) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment gets no key of its own. Its fields follow `__typename` inside this same
        // object.
        PostAdapter4.writeValue(writer, customScalarAdapters, value.articlePreviewFragment)

    }
}
