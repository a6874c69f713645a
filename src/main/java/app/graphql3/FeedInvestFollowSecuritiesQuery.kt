/*
 * Fetches one page of the followed-securities feed and, behind an @include flag, the signed-in
 * user's unacknowledged count, in a single request shape. ProfileQueryWriter writes the variables
 * from this object, FeedInvestFollowAdapter reads the reply into Data, and the root field takes
 * its selections from a graphql2 object rather than from DOCUMENT.
 */
package app.graphql3

import app.feed12.FeedQueryData
import app.graphql.adapter.FeedInvestFollowAdapter
import app.graphql.adapter.ProfileQueryWriter
import app.schema.FeedModeInvestFollow
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The feed of the securities the user follows, in the given mode, paged by before and limit; with
 * loadUserUnknownCount (the first page) also the user's count of unacknowledged followed
 * securities. Variables as ProfileQueryWriter writes them; selections from
 * app.graphql2.FeedInvestFollowSecuritySelections.
 */
data class FeedInvestFollowSecuritiesQuery(
    val mode: FeedModeInvestFollow,
    val loadUserUnknownCount: Boolean,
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
) : n4.a1_2<FeedInvestFollowSecuritiesQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // Writes all fourteen variables, and its JSON names must match DOCUMENT's. The flag is
        // Boolean!, so it has to be sent on every page, whether true or false.
        ProfileQueryWriter.writeProfileFields(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "FeedInvestFollowSecurities"

    /** currentuser is null unless loadUserUnknownCount is set (or no one is signed in). */
    data class Data(val feedInvestFollowSecurities: FeedInvestFollowSecurities, val currentuser: Currentuser?) : n4.a1_2.a_2

    data class FeedInvestFollowSecurities(val range: Range)

    /**
     * before is the range's cursor, which the next request sends back as the before variable.
     * Unlike in FeedItemRange, it is not aliased here.
     */
    data class Range(val before: String?, val data: List<FeedItemEntry>)

    data class FeedItemEntry(val __typename: String, val feedItemFragment: FeedQueryData)

    /**
     * unacknowledgedCount holds invest_follow_security_unacknowledged_count and is nullable in
     * Kotlin.
     */
    data class Currentuser(val id: String, val unacknowledgedCount: Int?)

    companion object {
        const val OPERATION_ID: String = "FeedInvestFollowSecurities"

        const val DOCUMENT: String =
            "query FeedInvestFollowSecurities(\$mode: FeedModeInvestFollow!, \$loadUserUnknownCount: Boolean!, \$before: ID, \$limit: Int, \$asUser: ID, \$asPage: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { feed_invest_follow_securities(mode: \$mode) { range(before: \$before, limit: \$limit) { before data { __typename ...FeedItemFragment } } } currentuser @include(if: \$loadUserUnknownCount) { id invest_follow_security_unacknowledged_count } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(FeedInvestFollowAdapter, false)

        /**
         * Selections for the root field come from FeedInvestFollowSecuritySelections in graphql2,
         * not from DOCUMENT.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.FeedInvestFollowSecuritySelections.INSTANCE.querySelections).c()
    }
}
