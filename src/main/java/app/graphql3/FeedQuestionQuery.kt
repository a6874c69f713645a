/*
 * Asks for a page of the feed under the given FeedMode and, behind an @include flag, one user's
 * question_subscribe_unacknowledged_count. FeedVariablesAdapter writes the variables from this
 * object, FeedAndUserAdapter reads Data, and the root field takes its selections from
 * HomeFeedQuery in graphql2. The question character of the feed comes only from the mode passed
 * in.
 */
package app.graphql3

import app.feed12.FeedQueryData
import app.graphql.adapter.FeedAndUserAdapter
import app.graphql.adapter.FeedVariablesAdapter
import app.schema.FeedMode
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The question feed in the given feed mode, paged by before and limit; with
 * loadAlertUnacknowledgedCount (the first page) also the user's count of unacknowledged question
 * subscriptions. Variables as FeedVariablesAdapter writes them; selections from
 * app.graphql2.HomeFeedQuery.
 */
data class FeedQuestionQuery(
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val feedMode: FeedMode,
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
    val userId: String,
    val loadAlertUnacknowledgedCount: Boolean,
) : n4.a1_2<FeedQuestionQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // userId is ID! in DOCUMENT, so the writer must send it even when
        // loadAlertUnacknowledgedCount is false and the user field is skipped.
        FeedVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "FeedQuestion"

    /** user is null unless loadAlertUnacknowledgedCount is set. */
    data class Data(val feed: Feed, val user: User?) : n4.a1_2.a_2

    data class Feed(val range: Range)

    /**
     * before is the cursor the next request sends back as $before.
     */
    data class Range(val before: String?, val data: List<FeedItem>)

    data class FeedItem(val __typename: String, val feedItemFragment: FeedQueryData)

    /**
     * questionSubscribeUnacknowledgedCount holds question_subscribe_unacknowledged_count and may
     * itself be null.
     */
    data class User(val id: String, val questionSubscribeUnacknowledgedCount: Int?)

    companion object {
        const val OPERATION_ID: String = "FeedQuestion"

        /**
         * The size variables are declared in this class's constructor order, which differs from
         * FEED_SIZE_NAMES, so these sizes cannot be passed by position to writeFeedVariables.
         */
        const val DOCUMENT: String =
            "query FeedQuestion(\$before: ID, \$limit: Int, \$feedMode: FeedMode!, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$userId: ID!, \$loadAlertUnacknowledgedCount: Boolean!) { feed(mode: \$feedMode) { range(before: \$before, limit: \$limit) { before data { __typename ...FeedItemFragment } } } user(id: \$userId) @include(if: \$loadAlertUnacknowledgedCount) { id question_subscribe_unacknowledged_count } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(FeedAndUserAdapter, false)

        /**
         * Selections come from HomeFeedQuery.INSTANCE rather than from DOCUMENT.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.HomeFeedQuery.INSTANCE.selections).c()
    }
}
