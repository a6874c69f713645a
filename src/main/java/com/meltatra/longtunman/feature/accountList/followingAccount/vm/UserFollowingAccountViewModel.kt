/*
 * Lists the accounts one account follows, switching between followed users and followed pages
 * through a two-tab mode. loadPage picks the user manager call from followingMode and turns each
 * result into at most one group of rows inside a paging result. Then, on the main thread, it saves
 * the returned cursor and hands the rows on. selectMode is the only way to change the tab, and it
 * renames the screen and refreshes. resetPaging clears the cursor, and accountId must be set
 * before loading.
 */
package com.meltatra.longtunman.feature.accountList.followingAccount.vm

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import gk.toAccountItemData
import app.screen2.ScreenNamed
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import li.FeedScreenListener
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import r3.AccountSummary
import r3.PageSummary
import sk.toFollowItemData
import so.FollowingAccountAdapter
import app.stat2.SinkManager
import user.UserManager
import app.paging.RangeResult as AccountItem
import app.base.BaseListViewModel
import app.analytics.ExternalAnalyticsUtil

class UserFollowingAccountViewModel(
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) :
    BaseListViewModel(sinkManager, externalAnalyticsUtil) {
    /**
     * Always 0, because pages are fetched by cursor.
     */
    override val offset: Int = 0
    protected val pageSize: Int = 20
    /**
     * Shared by both tabs. It holds the cursor of the last page that loaded successfully.
     */
    private var nextCursor: String? = null

    override fun resetPaging() {
        nextCursor = null
    }

    /**
     * This is lateinit, so loadPage throws UninitializedPropertyAccessException if it runs before
     * this is assigned.
     */
    lateinit var accountId: String
    override val loadingItem: ListItemModel<BaseLoadingView.LoadingViewModel> =
        ListItemModel("LOADING", FollowingAccountAdapter.ViewType.LOADING,
            BaseLoadingView.LoadingViewModel("::NoStatTarget::"))
    override val emptyItem: ListItemModel<EmptyUITemplateView.EmptyUIData> =
        ListItemModel("EMPTY", FollowingAccountAdapter.ViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(R.drawable.img_100_solid_no_following,
                R.string.feed__user_profile_following_empty_title,
                R.string.feed__user_profile_following_empty_description,
                null,
                "::NoStatTarget::"))

    /**
     * Each tab pairs the id matched by selectMode with the screen name reported to the host, a
     * title string and an optional icon.
     */
    enum class FollowingTab(
        val id: String,
        override val screenName: String,
        @param:StringRes val title: Int,
        @DrawableRes val icon: Int?
    ) : ScreenNamed {
        User("user", "user:following:user", R.string.feed__user_profile_following_people,
            R.drawable.img_24_solid_bio),
        Page("page", "user:following:page", R.string.feed__user_profile_following_page,
            R.drawable.img_24_solid_user)
    }

    var followingMode: FollowingTab = FollowingTab.User
        private set

    /**
     * Does nothing when modeId already matches. Otherwise, first throws NoSuchElementException for
     * an id that fits no tab. followingMode is assigned before refresh() so that loadPage, which
     * branches on it, reads the new tab.
     */
    fun selectMode(
        activity: FeedScreenListener,
        modeId: String
    ) {
        if (followingMode.id != modeId) {
            followingMode = FollowingTab.entries.first { it.id == modeId }
            activity.updateScreenName(followingMode.screenName)
            refresh()
        }
    }

    /**
     * Page summaries become ACCOUNT rows keyed by id, through toAccountItemData with showAction
     * set to false.
     */
    private fun toAccountItems(result: AccountItem<Array<PageSummary>>): List<ListItemModel<*>> {
        return result.listItems.map { user ->
            ListItemModel(user.id, FollowingAccountAdapter.ViewType.ACCOUNT,
                toAccountItemData(user, false, false, true,
                    showAction = false, statTarget = user.statTarget))
        }
    }

    /**
     * User summaries also become ACCOUNT rows but go through toFollowItemData, so both tabs share
     * one view type.
     */
    private fun toUserItems(result: AccountItem<List<AccountSummary>>): List<ListItemModel<*>> {
        return result.listItems.map { user ->
            ListItemModel(user.id, FollowingAccountAdapter.ViewType.ACCOUNT,
                toFollowItemData(user, false,
                    false,
                    true, true, user.statTarget))
        }
    }

    override fun loadPage(): Single<BaseListViewModel.LoadResult> {
        // Both branches yield the same shape: the rows wrapped in one FOLLOWING_GROUP_ID group, or
        // an empty list when there are no entries, plus hasNext and nextCursor. For example, 20
        // pages with hasNext true give a one-element list.
        val pageFollowSingle = when (followingMode) {
            FollowingTab.Page -> userManager.getFollowingPages(
                accountId,
                nextCursor,
                pageSize)
                .map {
                    val items = toAccountItems(it)
                    AccountItem(if (items.isNotEmpty()) listOf(
                        ListGroupModel("FOLLOWING_GROUP_ID",
                            items)) else emptyList(),
                        it.hasNext,
                        it.nextCursor,
                        null)
                }

            FollowingTab.User -> userManager.getFollowingUsers(
                accountId,
                nextCursor,
                pageSize)
                .map {
                    val items = toUserItems(it)
                    AccountItem(if (items.isNotEmpty()) listOf(
                        ListGroupModel("FOLLOWING_GROUP_ID",
                            items)) else emptyList(),
                        it.hasNext,
                        it.nextCursor,
                        null)
                }
        }
        // No subscribeOn is applied, so the request and the first map run where the source emits.
        // Only the cursor update and the LoadResult happen on the main thread.
        return pageFollowSingle
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A failed request never reaches this map, so the cursor stays where it was.
                nextCursor = it.nextCursor
                BaseListViewModel.LoadResult(it.listItems.toTypedArray<EmptyState>(), it.hasNext)
            }
    }
}
