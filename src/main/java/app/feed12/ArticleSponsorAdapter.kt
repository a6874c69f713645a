/*
 * Reads and writes the article-plus-sponsor variant of a feed item,
 * FeedItemData.OnFeedItemArticleSponsor. resolve pulls the article through CreatorAdapter3 and the
 * sponsor purchase through SponsorFieldAdapter, then checks that both are present. writeFields
 * emits the same two keys with the same adapters, so a written value reads back through resolve.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleSponsorAdapter : Resolver<FeedItemData.OnFeedItemArticleSponsor> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemData.OnFeedItemArticleSponsor {
        var article: FeedItemData.Article1? = null
        var sponsor_purchase: FeedItemData.Sponsor_purchase? = null
        while (true) {
            // The index follows RESPONSE_NAMES: for {"article": {...}, "sponsor_purchase": {...}},
            // selectName gives 0, then 1, then a non-matching result that breaks out of the loop;
            // a duplicate key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = Adapters.adapterOf(CreatorAdapter3, true).resolve(reader, customScalarAdapters)
                1 -> sponsor_purchase = Adapters.adapterOf(SponsorFieldAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing key is reported through CoroutineFailures.fail
        // under its JSON name.
        if (article == null) {
            CoroutineFailures.fail(reader, "article")
        }
        if (sponsor_purchase == null) {
            CoroutineFailures.fail(reader, "sponsor_purchase")
        }
        return FeedItemData.OnFeedItemArticleSponsor(article, sponsor_purchase)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemData.OnFeedItemArticleSponsor) {
        writeFields(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("article", "sponsor_purchase")

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemData.OnFeedItemArticleSponsor) {
        writer.name("article")
        Adapters.adapterOf(CreatorAdapter3, true).accept(writer, customScalarAdapters, value.article)
        writer.name("sponsor_purchase")
        Adapters.adapterOf(SponsorFieldAdapter).accept(writer, customScalarAdapters, value.sponsor_purchase)
    }
}
