/*
 * Defines the sealed family of invest feed screens, where each variant fixes a navigation route
 * name, a screen name, an id, a title string resource and an icon drawable for the parent
 * FeedScreen. Latest is the only variant whose route name is "latest" rather than "invest". Every
 * OfficialAccount subtype inherits identical fixed values, including the id "official-account".
 * OfficialAccountAccount instances are therefore told apart only by their accountId and
 * accountType. Parcelize lets any of these screens be written to a Parcel and restored.
 */
package com.meltatra.longtunman.feature.feed.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import kotlinx.parcelize.Parcelize

/**
 * Invest screen.
 */
@Parcelize
sealed class Invest(
    override val navigationScreenName: String,
    val screenName: String,
    val id: String,
    @StringRes val title: Int,

    @DrawableRes val icon: Int,
) : FeedScreen(navigationScreenName) {

    /**
     * Invest Post feed screen.
     */
    @Parcelize
    data object Post : Invest(
        navigationScreenName = "invest",
        screenName = "main:invest:feed_post",
        id = "posts",
        title = R.string.feed__invest_post,
        icon = R.drawable.feed__ic_reading,
    )

    /**
     * Invest Question feed screen.
     */
    @Parcelize
    data object Question : Invest(
        navigationScreenName = "invest",
        screenName = "main:invest:feed_question",
        id = "questions",
        title = R.string.feed__invest_question,
        icon = R.drawable.feed__ic_question,
    )

    /**
     * Invest Latest feed screen.
     */
    @Parcelize
    data object Latest : Invest(
        navigationScreenName = "latest",
        screenName = "main:invest:feed_latest",
        id = "latest",
        title = R.string.feed__invest_latest,
        icon = R.drawable.feed__ic_clock,
    )

    /**
     * Invest Popular feed screen.
     */
    @Parcelize
    data object Popular : Invest(
        navigationScreenName = "invest",
        screenName = "main:invest:feed_popular",
        id = "popular",
        title = R.string.feed__invest_popular,
        icon = R.drawable.feed__ic_meteor,
    )

    /**
     * Invest Favorite feed screen.
     */
    @Parcelize
    data object Favorite : Invest(
        navigationScreenName = "invest",
        screenName = "main:invest:feed_favorite",
        id = "favorite",
        title = R.string.feed__invest_favorite,
        icon = R.drawable.feed__ic_star_filled,
    )

    /**
     * Invest Official feed screen.
     */
    @Parcelize
    sealed class OfficialAccount(
    ) : Invest(
        navigationScreenName = "invest",
        screenName = "main:invest:feed_official",
        id = "official-account",
        title = R.string.feed__invest_official_account,
        icon = R.drawable.feed__ic_official_list,
    ) {

        /**
         * Official Account All feed screen.
         */
        @Parcelize
        data object OfficialAccountAll : OfficialAccount()

        /**
         * Official Account feed screen detail.
         */
        @Parcelize
        data class OfficialAccountAccount(
            val accountId: String,
            val accountType: AuthorType,
        ) : OfficialAccount() {

            /**
             * Checks whether this screen points at the given account without building a new
             * instance. It gives the same result as the data-class equals, because accountId and
             * accountType are its only constructor properties. For example, ("a1", X) matches
             * ("a1", X) but not ("a1", Y).
             */
            fun isEqual(
                accountId: String,
                accountType: AuthorType,
            ): Boolean {
                // Both fields must match, and the type is not compared when the ids already
                // differ.
                return this.accountId == accountId &&
                        this.accountType == accountType
            }
        }
    }
}
