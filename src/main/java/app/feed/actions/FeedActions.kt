/*
 * Declares what a feed screen can be asked to do by its rows and menus: open other screens by id,
 * act on accounts, topics and sponsors, set a scheduled time, and reload or clear the feed. Every
 * member has no body except the four empty defaults at the end, so an implementer must supply all
 * the others. Those four can be called and do nothing unless overridden. Accounts are usually
 * named by an id with an AuthorType, and several actions also carry the feed's id and a stat
 * target string. LauncherProvider is a separate nested contract for whoever holds the
 * activity-result launcher.
 */
package app.feed.actions

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl

import java.util.Calendar

import app.schema.PageOfficialAccountTypeEnum

interface FeedActions {

    /**
     * The launcher takes the intent of the screen to start.
     */
    interface LauncherProvider {
        /**
         * The result is nullable: when it is null, there is no launcher to hand the intent to, so
         * a caller must check before launching.
         */
        fun getLauncher(): ActivityResultLauncher<Intent>?
    }

    fun openIxdeRex()

    fun openSingleItem(id: String)

    fun unfollowTopic(feedId: String, contentId: String, topicId: String, topicName: String, unFollowType: String, statTarget: String)

    fun removeHiddenAccount(feedId: String, accountId: String, accountType: AuthorType)

    fun openFeedVouchers()

    fun showSponsorSnoozeDialog(feedId: String, articleId: String, sponsorId: String)

    fun openArticleVouchers(articleId: String)

    fun openOlderPosts()

    fun openDiscoverCommunityFeed()

    fun showHideUserDialog(feedId: String, authorId: String, authorType: AuthorType, authorName: String, statTarget: String)

    fun muteAccount(accountId: String, accountType: AuthorType)

    fun unmuteAccount(accountId: String, accountType: AuthorType)

    /**
     * The calendar is nullable, so an implementer must accept null here.
     */
    fun setScheduledTime(calendar: Calendar?)

    fun openDiscoverPodcastFeed()

    fun openDiscoverVideoFeed()

    fun openFeedItem(daoId: String, feedId: String, articleId: String, statTarget: String)

    fun pinArticle(articleId: String, articleAuthorId: String, isPin: Boolean)

    fun openPageProfile(pageId: String, mode: FeedPageFeedViewModelImpl.FeedMode)

    /**
     * Here contentId is nullable, unlike the article and sponsor ids that the other sponsor
     * actions require.
     */
    fun showLorvaRenMenu(feedId: String, sponsorId: String, contentId: String?)

    fun openInbox(accountId: String, accountType: AuthorType, enablePlexAutoplay: Boolean)

    fun openLocationVouchers(locationId: String)

    fun openCommunitySeeAllFeed()

    fun openChatRoom(accountId: String)

    fun refreshFeedView()

    fun showUnfollowPageOptions(feedId: String, articleId: String, accountId: String, accountType: AuthorType, accountName: String, statTarget: String)

    fun reloadFeed()

    fun clearFeedCache()

    fun loadSponsorFromArticle(feedId: String, articleId: String, sponsorId: String)

    fun loadSponsorForFeed(feedId: String, sponsorId: String)

    fun setPageOfficialAccount(pageOfficialAccount: PageOfficialAccountTypeEnum)

    fun openNorroVex(norroVex: NorroVex)

    fun openUserProfile(userId: String, mode: FeedUserFeedViewModelImpl.FeedUserMode)

    fun openLocation(locationId: String)

    fun openNearbyFeed()

    fun openTopPick()

    /** Turns the account's notifications on (unmutes it) or off (mutes it). */
    fun setNotifications(accountId: String, accountType: AuthorType, enabled: Boolean)

    // This version has no popular, starred or sponsored-section feed screen to open, and hiding
    // an account takes its feed item and type (showHideUserDialog): these do nothing.
    fun openPopularFeed() {}

    fun openStarredFeed() {}

    fun openSponsorSection(feedId: String, sponsorId: String, sectionId: String) {}

    fun hideAccount(accountId: String) {}

}
