/*
 * Carries the variables for one page of an account's feed and exposes them through the overrides
 * shared by the other feed queries, with the adapter, text and root field built once in the
 * companion. dateBefore goes to the feed field, while before and limit go to its range, so the two
 * cursors act at different levels. ConnectionInputAdapter writes the variables, and
 * UserFeedSelections holds the tree that must stay in step with DOCUMENT.
 */
package app.graphql2

import app.feed12.FeedQueryData
import app.graphql.adapter.ConnectionInputAdapter
import app.graphql.adapter.UserAdapter3
import app.graphql3.FEED_ITEM_FRAGMENT_DEFINITIONS
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * One page of an account's feed, paged by before and limit inside the month that dateBefore cuts.
 * Variables as ConnectionInputAdapter writes them; selections from UserFeedSelections.
 */
data class UserFeedQuery(
    val id: String,
    val before: n4.y0_2<String?>,
    val dateBefore: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<UserFeedQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // Unlike the sibling queries, this adapter's entry point is writeConnectionInput rather
        // than write.
        ConnectionInputAdapter.writeConnectionInput(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "UserFeed"

    /** user is null for an unknown id. */
    data class Data(val user: User?) : n4.a1_2.a_2

    /**
     * Only feed is selected under user, so no account id comes back in the response.
     */
    data class User(val feed: Feed)

    data class Feed(val range: Range)

    data class Range(val before: String?, val data: List<DataItem>)

    data class DataItem(val __typename: String, val feedItemFragment: FeedQueryData)

    companion object {
        /**
         * dateBefore is typed String, not ID, and reaches the server as the date_before argument
         * of feed.
         */
        const val DOCUMENT: String =
            "query UserFeed(\$id: ID!, \$before: ID, \$dateBefore: String, \$limit: Int, \$asUser: ID, \$asPage: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { user(id: \$id) { feed(date_before: \$dateBefore) { range(before: \$before, limit: \$limit) { before data { __typename ...FeedItemFragment } } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /** SHA-256 of DOCUMENT. */
        const val OPERATION_ID: String = "2742c8f7e51ff03b84a457f41f9297710852551fcf7216835aaa705c99046ba8"

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(UserAdapter3, false)

        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(UserFeedSelections.INSTANCE.selections).c()
    }
}
