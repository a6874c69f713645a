/*
 * Pages through the accounts that accountId follows, running a users query or a pages query
 * depending on the selected menu. Each page's request continues from the previous result's lastId.
 * openMenu switches the menu and resets paging, so the next load starts from the first page of the
 * new menu.
 */
package app.constants3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed.dao.SyteVanItemContent
import app.feed12.PageOnAccountFragment
import app.feed12.UserOnAccountFragment
import app.page.toPageAccountView
import app.paging.RangeResult
import app.repository.AccountRepository
import app.screen.BaseActivity
import app.stat2.SinkManager
import app.user.toUserAccountView
import cacheview.CacheItemAdapter
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListGroupModel
import pm.ListItemModel

/**
 * The accounts that accountId follows (FollowingAccountFragment's list): the users or the pages,
 * by the menu picked in the screen's menu bar, 20 a page after the last one's cursor.
 */
class FollowingAccountViewModel(
    private val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    /** The menus of the screen's bar; id is the menu id, screenName is reported when it opens. */
    enum class FollowingMenu(
        val id: String,
        val screenName: String,
        @StringRes val title: Int,
        @DrawableRes val icon: Int,
    ) {
        /**
         * openMenu matches on id; screenName is passed to the activity when this menu opens.
         */
        USER("user", "user:following:user", R.string.feed__user_profile_following_people, R.drawable.img_24_solid_bio),
        PAGE("page", "user:following:page", R.string.feed__user_profile_following_page, R.drawable.img_24_solid_user),
    }

    /** Must be set before the first page loads. */
    lateinit var accountId: String

    /**
     * Starts at USER, so calling openMenu with the user id before any other menu has been opened
     * does nothing.
     */
    private var menu = FollowingMenu.USER
    /**
     * Null asks for the first page; each mapped result's lastId moves it forward.
     */
    private var cursor: String? = null

    private val loadingItem = ListItemModel(
        id = "LOADING", type = CacheItemAdapter.ItemType.LOADING,
        data = BaseLoadingView.LoadingData(statTarget = "::NoStatTarget::")
    )
    /**
     * The row shown for an empty list; it has no description and no button.
     */
    private val emptyItem = ListItemModel(
        id = "EMPTY", type = CacheItemAdapter.ItemType.EMPTY, data = EmptyUITemplateView.EmptyUIData(
            emptyDrawableResId = R.drawable.img_100_solid_no_following,
            titleResId = R.string.feed__user_profile_following_empty_title,
            descriptionResId = null,
            emptyButtonTextResId = null,
            statTarget = "::NoStatTarget::",
        )
    )

    fun currentMenu(): FollowingMenu? = menu

    /** Opens the menu's list from its first page; the menu already shown does nothing. */
    fun openMenu(activity: BaseActivity, menuId: String) {
        // An id that matches no menu is ignored.
        val picked = FollowingMenu.entries.firstOrNull { it.id == menuId } ?: return
        if (picked == menu) return
        // The menu is set before reset and retryIfFailed, so the load they start builds its source
        // for the new menu.
        menu = picked
        activity.setScreenName(picked.screenName)
        reset()
        retryIfFailed()
    }

    /**
     * The page size of 20 is passed as the count to both account queries.
     */
    override fun getPageSize(): Int = 20

    override fun getBaseRequest() = loadingItem

    override fun getPlaceholderItem() = emptyItem

    override fun onReset() {
        cursor = null
    }

    /**
     * Reads menu and cursor when the source is built, so a load started after openMenu queries the
     * new menu from its current cursor.
     */
    override fun createSource(): Single<LoadNextResult> {
        val source = when (menu) {
            FollowingMenu.USER -> userManager.fetchUserList(accountId, cursor, getPageSize())
            FollowingMenu.PAGE -> userManager.fetchUserPageFollowings(accountId, cursor, getPageSize())
        }
        // The query runs on the io scheduler and the mapping runs on the main thread, which is
        // where cursor is written.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { toResult(it) }
    }

    private fun toResult(range: RangeResult<*>): LoadNextResult {
        // The cursor advances as soon as a page is mapped, whether or not the page produced any
        // rows.
        cursor = range.lastId
        // Rows of any other type are dropped. User rows keep their own stat target, while page
        // rows report under the no-stat target.
        val rows = range.result.mapNotNull {
            when (it) {
                is UserOnAccountFragment -> ListItemModel(it.id, CacheItemAdapter.ItemType.ACCOUNT,
                    it.toUserAccountView(false, true, false, true, it.statTarget))
                is PageOnAccountFragment -> ListItemModel(it.id, CacheItemAdapter.ItemType.ACCOUNT,
                    it.toPageAccountView(false, true, false, true, "::NoStatTarget::"))
                else -> null
            }
        }
        // A page with no account rows adds nothing rather than an empty group. Otherwise all its
        // rows go into one group, whose id is the same for every page; for example, 20 users
        // become one group of 20 rows.
        val items = if (rows.isEmpty()) emptyArray<SyteVanItemContent>()
        else arrayOf<SyteVanItemContent>(ListGroupModel("FOLLOWING_GROUP_ID", rows))
        return LoadNextResult(items, range.hasMore)
    }
}
