/*
 * Reads an optional four-item preview and a page of the feed related to an article in one request.
 * ArticleCommentsVariablesWriter writes the variables from this object, FeedPreviewRelateAdapter
 * reads the two branches into Data, and the root field takes its selections from FeedQuery4 in
 * graphql2.
 */
package app.graphql3

import app.feed12.FeedQueryData
import app.graphql.adapter.ArticleCommentsVariablesWriter
import app.graphql.adapter.FeedPreviewRelateAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The feed related to an article: when loadFeedPreview is set, a first preview of four items, then
 * the related items paged by beforeId and limit. Variables as ArticleCommentsVariablesWriter writes
 * them; selections from app.graphql2.FeedQuery4.
 */
data class FeedRelateQuery(
    val articleId: n4.y0_2<String?>,
    val beforeId: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val loadFeedPreview: Boolean,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<FeedRelateQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // articleId, beforeId, limit, asUser and asPage are all optional in DOCUMENT.
        // loadFeedPreview is Boolean!, so it must go out on every request, whether true or false.
        ArticleCommentsVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "FeedRelate"

    /** feedPreview is null unless loadFeedPreview is set. */
    data class Data(val feedPreview: FeedPreview?, val feedRelate: FeedRelate) : n4.a1_2.a_2

    /**
     * DOCUMENT asks the preview range only for data, at a fixed limit of 4, so it carries no
     * cursor and cannot be paged.
     */
    data class FeedPreview(val range: PreviewRange)

    data class PreviewRange(val data: List<PreviewItem>)

    data class PreviewItem(val __typename: String, val feedItemFragment: FeedQueryData)

    data class FeedRelate(val range: RelateRange)

    /**
     * before is what the next request sends as $beforeId. RelateItem and PreviewItem have the same
     * shape but remain separate types.
     */
    data class RelateRange(val before: String?, val data: List<RelateItem>)

    data class RelateItem(val __typename: String, val feedItemFragment: FeedQueryData)

    companion object {
        const val OPERATION_ID: String = "FeedRelate"

        const val DOCUMENT: String =
            "query FeedRelate(\$articleId: ID, \$beforeId: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, \$loadFeedPreview: Boolean!, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { feed_preview @include(if: \$loadFeedPreview) { range(limit: 4) { data { __typename ...FeedItemFragment } } } feed_relate(article: \$articleId) { range(before: \$beforeId, limit: \$limit) { before data { __typename ...FeedItemFragment } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(FeedPreviewRelateAdapter, false)

        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.FeedQuery4.INSTANCE.feedSelections).c()
    }
}
