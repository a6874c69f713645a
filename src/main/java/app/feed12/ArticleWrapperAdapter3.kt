/*
 * Converts the OnSponsorArticle fragment of SponsorPurchaseFeedCtaFragment to and from JSON. The
 * fragment holds one article object. resolve and writeArticle, which accept calls, both wrap
 * CreatedItemAdapter the same way, so reading and writing share one encoding. Neither method calls
 * beginObject or endObject itself.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for `SponsorPurchaseFeedCtaFragment.OnSponsorArticle`.
 *
 * Wire field: `article: Article`
 */
object ArticleWrapperAdapter3 : Resolver<SponsorPurchaseFeedCtaFragment.OnSponsorArticle> {
    /**
     * The order of this list sets the indexes that selectName returns, and index 0 is article.
     */
    private val FIELD_NAMES = listOf("article")

    fun writeArticle(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseFeedCtaFragment.OnSponsorArticle,
    ) {
        writer.name("article")
        Adapters.nullable(Adapters.obj(CreatedItemAdapter)).accept(writer, customScalarAdapters, value.article)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseFeedCtaFragment.OnSponsorArticle {
        var article: SponsorPurchaseFeedCtaFragment.Article? = null
        while (true) {
            // Any result other than 0 ends the loop. A repeated article key overwrites the value
            // read before it.
            val selectIdx = reader.selectName(FIELD_NAMES)
            if (selectIdx == 0) {
                article = Adapters.nullable(Adapters.obj(CreatedItemAdapter)).resolve(reader, customScalarAdapters) as SponsorPurchaseFeedCtaFragment.Article
            } else break
        }
        // article is still null only when the loop ended without seeing the key, and that case is
        // reported by name through CoroutineFailures.fail.
        if (article == null) CoroutineFailures.fail(reader, "article")
        return SponsorPurchaseFeedCtaFragment.OnSponsorArticle(article = article)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseFeedCtaFragment.OnSponsorArticle) {
        writeArticle(writer, customScalarAdapters, value)
    }
}
