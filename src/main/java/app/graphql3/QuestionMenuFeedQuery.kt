/*
 * Defines the QuestionMenuFeed GraphQL query: one page of a question-menu category's feed, plus an
 * optional current-user block. d() delegates to CategoryVariablesAdapter and a() supplies
 * QuestionMenuAdapter. The query text ends with the shared feed item fragment definitions after
 * two spaces. The response classes nest menu, feed, range and items the same way the document's
 * selection does.
 */
package app.graphql3

import app.feed12.FeedQueryData
import app.graphql.adapter.CategoryVariablesAdapter
import app.graphql.adapter.QuestionMenuAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The question feed of one question-menu category (its slug), paged by beforeId and limit; with
 * loadAlertUnacknowledgedCount also the user's count of unacknowledged question subscriptions.
 * Variables as CategoryVariablesAdapter writes them; selections from app.graphql2.QuestionMenuQuery.
 */
data class QuestionMenuFeedQuery(
    val beforeId: n4.y0_2<String?>,
    val categoryId: String,
    val limit: Int,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeSeriesCoverM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val loadAlertUnacknowledgedCount: Boolean,
) : n4.a1_2<QuestionMenuFeedQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        CategoryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "QuestionMenuFeed"

    /** currentUser is null unless loadAlertUnacknowledgedCount is set (or no one is signed in). */
    data class Data(val questionMenu: QuestionMenu?, val currentUser: CurrentUser?) : n4.a1_2.a_2

    data class QuestionMenu(val feed: Feed)

    data class Feed(val range: Range)

    /**
     * before is the nullable field selected next to data in range(before: $beforeId, limit:
     * $limit).
     */
    data class Range(val before: String?, val data: List<FeedItemNode>)

    data class FeedItemNode(val __typename: String, val feedItemFragment: FeedQueryData)

    data class CurrentUser(val id: String, val questionSubscribeUnacknowledgedCount: Int?)

    companion object {
        /**
         * The operation id is the plain operation name, the same text as name().
         */
        const val OPERATION_ID: String = "QuestionMenuFeed"

        const val DOCUMENT: String =
            "query QuestionMenuFeed(\$beforeId: ID, \$categoryId: String!, \$limit: Int!, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$loadAlertUnacknowledgedCount: Boolean!) { question_menu(slug: \$categoryId) { feed { range(before: \$beforeId, limit: \$limit) { before data { __typename ...FeedItemFragment } } } } currentuser @include(if: \$loadAlertUnacknowledgedCount) { id question_subscribe_unacknowledged_count } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(QuestionMenuAdapter, false)

        /**
         * Selections come from app.graphql2.QuestionMenuQuery, so edits to DOCUMENT do not change
         * them.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.QuestionMenuQuery.INSTANCE.selections).c()
    }
}
