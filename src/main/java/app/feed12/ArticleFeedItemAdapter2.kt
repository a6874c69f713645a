/*
 * Converts a feed item JSON object to and from FeedItemArticleSponsorFragment2 by combining three
 * string fields with two fragment parts read from the same object. parse first scans the object
 * for __typename, id and stat_target. It then rewinds once for each fragment: the article part is
 * read only when the typename meets the FeedItemArticle type condition, and the sponsor part is
 * always read. write emits the same pieces in the same order and skips the article part when it is
 * null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleFeedItemAdapter2 {
    /**
     * selectName returns an index into this list, and the when branches in parse map each index to
     * a variable, so reordering the list means renumbering the branches.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "__typename", "id", "stat_target"
    )

    fun parse(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): FeedItemArticleSponsorFragment2 {
        // Starts from the caller's typename, so a value is present even if the object has no
        // __typename key. A __typename key in the object overwrites it.
        var typename: String? = typename
        var id: String? = null
        var stat_target: String? = null
        var onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle? = null
        // Each pass reads one listed field, in whatever order the keys appear. The loop ends at
        // the first index that has no branch.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing typename throws IllegalStateException here, unlike id and stat_target, which
        // go to CoroutineFailures.fail.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        when {
            TypeConditions.matches(
                TypeConditions.typeCondition("FeedItemArticle"),
                customScalarAdapters.schema,
                typename,
                customScalarAdapters.fragmentTypes,
                null,
            ) -> {
                // Read inlined fragment
                reader.rewind()
                // The rewind before this read is needed because the first loop has already
                // consumed the object. When the type condition fails, onFeedItemArticle stays
                // null.
                onFeedItemArticle = ArticleWrapperAdapter5.resolve(reader, customScalarAdapters)
            }
        }

        // The reader is rewound again because the article read above may have moved it.
        reader.rewind()
        val onFeedItemArticleSponsor = ArticleAdapter15.resolve(reader, customScalarAdapters)

        // id and stat_target are checked only after both fragment reads have run.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (stat_target == null) {
            CoroutineFailures.fail(reader, "stat_target")
        }

        return FeedItemArticleSponsorFragment2(
            typename,
            id,
            stat_target,
            onFeedItemArticle,
            onFeedItemArticleSponsor
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItemArticleSponsorFragment2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getTypename())
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getId())
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getStat_target())
        // A null article part writes nothing, which matches parse leaving it null when the type
        // condition fails.
        value.getOnFeedItemArticle()?.let {
            ArticleWrapperAdapter5.writeValue(
                writer,
                customScalarAdapters,
                it
            )
        }
        ArticleAdapter15.write(writer, customScalarAdapters, value.getOnFeedItemArticleSponsor())
    }

}
