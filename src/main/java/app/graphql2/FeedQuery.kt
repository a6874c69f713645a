/*
 * Carries the variables for one page of a mode's feed, plus a flag that decides whether the
 * current user's id and remaining energy come back in the same request. The overrides return the
 * companion's shared adapter, operation id, document text and root field, while d hands this whole
 * object to ModeVariablesAdapter for writing. The flag reaches the server as the @include
 * condition on currentuser, so a false value leaves that part out of the response.
 */
package app.graphql2

import app.feed12.FeedQueryData
import app.graphql.adapter.FeedAndCurrentUserAdapter
import app.graphql.adapter.ModeVariablesAdapter
import app.graphql3.FEED_ITEM_FRAGMENT_DEFINITIONS
import app.schema.FeedMode
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * One page of the feed of a mode, paged by before and limit, and, when
 * updateCurrentUserRemainingEnergy is set, the current user's remaining energy. Variables as
 * ModeVariablesAdapter writes them; selections from FeedQuery3.
 */
data class FeedQuery(
    val mode: FeedMode,
    val before: n4.y0_2<String?>,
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
    val updateCurrentUserRemainingEnergy: Boolean,
) : n4.a1_2<FeedQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // DOCUMENT declares updateCurrentUserRemainingEnergy as Boolean! with no default, so the
        // adapter must write it even when it is false.
        ModeVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "Feed"

    /** currentuser is null unless updateCurrentUserRemainingEnergy is set. */
    data class Data(val feed: Feed, val currentuser: Currentuser?) : n4.a1_2.a_2

    data class Feed(val range: Range)

    data class Range(val before: String?, val data: List<FeedItemEntry>)

    data class FeedItemEntry(val __typename: String, val feedItemFragment: FeedQueryData)

    /**
     * remaining_energy can be null even when currentuser is present, as its nullable type allows.
     */
    data class Currentuser(val id: String, val remaining_energy: Int?)

    companion object {
        /**
         * feed takes only mode, while before and limit go to the nested range.
         */
        const val DOCUMENT: String =
            "query Feed(\$mode: FeedMode!, \$before: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$updateCurrentUserRemainingEnergy: Boolean!) { feed(mode: \$mode) { range(before: \$before, limit: \$limit) { before data { __typename ...FeedItemFragment } } } currentuser @include(if: \$updateCurrentUserRemainingEnergy) { id remaining_energy } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /** SHA-256 of DOCUMENT. */
        const val OPERATION_ID: String = "bad10ac0c2d0049b13313b9bf147b1abbac050977a01dc9c2147fe2adac674b6"

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(FeedAndCurrentUserAdapter, false)

        /**
         * FeedQuery3 supplies the selection tree, so it must carry the same feed and currentuser
         * fields that DOCUMENT spells out.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(FeedQuery3.INSTANCE.selections).c()
    }
}
