package app.graphql3

import app.feed12.ArticleUploadFragment
import app.feed12.FeedQueryData
import app.graphql.adapter.ArticleDetailVariablesAdapter
import app.graphql.adapter.PageArticlesAdapter2
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * A page's feed, paged by before and limit inside the month that dateBefore cuts, and, when
 * loadFileUploadData is set, the page's prototype articles (the listed ids) whose uploads are
 * still running. Variables as ArticleDetailVariablesAdapter writes them; selections from
 * app.graphql2.PageArticlesQuery.
 */
data class PageFeedQuery(
    val id: String,
    val before: n4.y0_2<String?>,
    val dateBefore: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val loadFileUploadData: Boolean,
    val articlesIdForFileUploadData: n4.y0_2<List<String>?>,
    val limitForFileUploadData: n4.y0_2<Int?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<PageFeedQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        ArticleDetailVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "PageFeed"

    /** page is null for an unknown id; articles is null unless loadFileUploadData is set. */
    data class Data(val page: Page?, val articles: Articles?) : n4.a1_2.a_2

    data class Page(val id: String, val feed: Feed)

    data class Feed(val range: Range)

    data class Range(val before: String?, val data: List<FeedItemNode>)

    /** A feed item: its __typename and the feed item fragment read from the same object. */
    data class FeedItemNode(val typename: String, val feedItemFragment: FeedQueryData)

    data class Articles(val range: DataRange)

    data class DataRange(val data: List<DataItem>)

    /** A prototype article of the page, with its upload state. */
    data class DataItem(val __typename: String, val articleUploadFragment: ArticleUploadFragment)

    companion object {
        const val OPERATION_ID: String = "7eb64a5b4019fd5770624ea62548eb24f1e40137e8d95e2f67076ef2bfe6171d"

        /** ArticleUploadFragment's definition is as its watcher has it. */
        const val DOCUMENT: String =
            "query PageFeed(\$id: ID!, \$before: ID, \$dateBefore: String, \$limit: Int, \$asUser: ID, \$asPage: ID, \$loadFileUploadData: Boolean!, \$articlesIdForFileUploadData: [ID!], \$limitForFileUploadData: Int, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { page(id: \$id) { id feed(date_before: \$dateBefore) { range(before: \$before, limit: \$limit) { before data { __typename ...FeedItemFragment } } } } articles(creator: { id: \$id, type: page }, ids: \$articlesIdForFileUploadData, status: prototype) @include(if: \$loadFileUploadData) { range(limit: \$limitForFileUploadData) { data { __typename ... on Article { __typename ...ArticleUploadFragment } } } } }  fragment ArticleUploadFragment on Article { id status attachment { __typename ... on ArticleAttachmentVideo { video { id status } } ... on ArticleAttachmentAudio { audio { id status } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(PageArticlesAdapter2, false)

        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.PageArticlesQuery.INSTANCE.selections).c()
    }
}
