/*
 * Reads and writes FeedItemArticleSponsorFeedItemArticleSuggestChildFragment for an item whose
 * __typename the caller already knows. read collects __typename, id and stat_target, then rewinds
 * the reader for the fragment parts. The FeedItemArticle part goes through ArticleFieldAdapter2
 * only when the type condition matches, while the sponsor part goes through ArticleFeedItemAdapter
 * each time. write mirrors this, emitting the three scalar keys and then each part that is
 * present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object FeedItemAdapter6 {
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * The __typename is passed in by the caller and may be overwritten by a "__typename" key in the
     * payload.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FeedItemArticleSponsorFeedItemArticleSuggestChildFragment {
        var __typename: String? = __typename
        var id: String? = null
        var stat_target: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The FeedItemArticle part is read only when TypeConditions.matches accepts this __typename.
        // Otherwise it stays null.
        val onFeedItemArticle = if (__typename == null) throw IllegalStateException("__typename was not found") else if (TypeConditions.matches(TypeConditions.listOf("FeedItemArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            val feedItemArticle = ArticleFieldAdapter2.resolve(reader, customScalarAdapters)
            feedItemArticle

        } else null

        // The sponsor part is always read, whatever the __typename, so it needs its own rewind after
        // the optional read above.
        reader.rewind()
        val onFeedItemArticleSponsor = ArticleFeedItemAdapter.resolve(reader, customScalarAdapters)

        // Unlike id and stat_target, __typename needs no fallback here, because the null case has
        // already thrown above.
        return FeedItemArticleSponsorFeedItemArticleSuggestChildFragment(
                __typename = __typename,
                id = id ?: reader.fail("id"),
                stat_target = stat_target ?: reader.fail("stat_target"),
                onFeedItemArticle = onFeedItemArticle,
                onFeedItemArticleSponsor = onFeedItemArticleSponsor
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticleSponsorFeedItemArticleSuggestChildFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.stat_target)
        // A null onFeedItemArticle writes nothing, while the sponsor part is always written,
        // matching how read treats the two parts.
        if (value.onFeedItemArticle != null) {
            ArticleFieldAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
        }
        ArticleFeedItemAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    }
}
