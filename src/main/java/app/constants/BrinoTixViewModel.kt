/*
 * Pages through follower entries for one account and turns each page into rows for a paging list.
 * The base class loads a page by calling createSource. That asks the repository for 20 entries
 * before the saved cursor, then, on the main thread, maps the response into one group of follow
 * rows and stores the new cursor for the next call. onReset clears the cursor so paging starts
 * over. Follow clicks and profile picks reach observers through two LiveData fields, and
 * setAccountId has to run before the first load.
 */
package app.constants

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.article.mapper.FollowerItemMapper
import app.base.PagingViewModel
import app.feed.dao.SyteVanItemContent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.follow2.FollowSource
import app.hidden.HiddenUserListener
import app.list.CacheListAdapter.ViewType
import app.feed12.UserOnAccountFragment as FollowerItem
import app.paging.RangeResult
import app.repository.AccountRepository
import app.schema.FollowAction
import app.stat2.SinkManager
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single

class BrinoTixViewModel(
    private val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil), HiddenUserListener, FollowSource {
    /**
     * Unset until setAccountId runs; reading it in createSource before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountId: String

    fun setAccountId(accountId: String) {
        this.accountId = accountId
    }

    /**
     * Sent as the count of every request, so each page asks the repository for 20 entries.
     */
    private val pageSize = 20

    private var pageNumber = 0

    /**
     * Holds the lastId of the previous page; null means the request carries no before bound, as on
     * the first load or after onReset.
     */
    private var cursor: String? = null

    /**
     * One shared loading row, handed out by getBaseRequest while a page is being fetched.
     */
    private val loadingState2 = ComposerItem(
        id = "LOADING", type = ViewType.LOADING, data =
        BaseLoadingView.LoadingData(statTarget = "::NoStatTarget::")
    )

    /**
     * Shared row for an empty list: the empty-following image and follower-empty title, with no
     * description or button.
     */
    private val emptyState = ComposerItem(
        id = "EMPTY", type = ViewType.EMPTY, data = EmptyUITemplateView.EmptyUIData(
            emptyDrawableResId = R.drawable.ic_empty_following,
            titleResId = com.meltatra.longtunman.R.string.feed__user_profile_follower_empty,
            descriptionResId = null,
            emptyButtonTextResId = null,
            statTarget = "::NoStatTarget::",
        )
    )

    /**
     * Carries the author passed to postProfileState to its observers.
     */
    val profileState = MutableLiveData<ProfileViewState?>()

    override fun getPageSize(): Int {
        return pageNumber
    }

    override fun getPlaceholderItem(): ComposerItem {
        return emptyState
    }

    /**
     * Backing store behind getStateLiveData; each follow click replaces its value.
     */
    private val eventLiveData = MutableLiveData<FollowSource.FollowViewState>()
    /**
     * ---------- HiddenUserListener ----------
     */

    override fun onAuthorSelected(id: String, type: AuthorType) {
    }

    override fun onViewDetached() {
    }

    /**
     * ---------- FollowSource ----------
     */

    override fun getStateLiveData(): MutableLiveData<FollowSource.FollowViewState> {
        return eventLiveData
    }

    override fun onFollowClick(
        accountId: String, accountType: AuthorType, accountName: String,
        followAction: FollowAction, statTarget: String,
    ) {
        // LiveData.setValue notifies observers at once and must be called on the main thread, so
        // this expects to run from a UI callback.
        getStateLiveData().setValue(FollowSource.FollowViewState(
            accountId = accountId, action = followAction,
            accountType = accountType, accountName = accountName,
            statTarget = statTarget
        ))
    }

    override fun onDaoUpdated(daoId: String) {

    }

    override fun getBaseRequest(): ComposerItem {
        return loadingState2
    }

    /**
     * The next createSource call then sends before = null and loads the first page again.
     */
    override fun onReset() {
        cursor = null
    }

    override fun createSource(): Single<LoadNextResult> {
        // cursor is read when this Single is built, not when it runs, so calling createSource
        // again before the previous result arrives sends the same request twice.
        return userManager.fetchPageStats(pageId = accountId, before = cursor, after = null, count = pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: RangeResult<*> ->

                (response as RangeResult<FollowerItem>).toFollowerState()

            }
    }

    /**
     * isHandle keeps its default of false; setValue means this must be called on the main thread.
     */
    override fun postProfileState(authorId: String, authorType: AuthorType) {
        profileState.setValue(ProfileViewState(id = authorId, type = authorType))
    }

    // Keeps the next cursor and wraps the loaded followers in a single group
    private fun RangeResult<FollowerItem>.toFollowerState(): LoadNextResult {
        // Runs after observeOn, so the cursor write and the row building happen on the main
        // thread.
        return run {
            val daoIds = mutableListOf<SyteVanItemContent>()
            // Stored even when the page is empty, so whatever lastId holds decides where the next
            // request starts.
            cursor = this.lastId
            // Each follower becomes one ITEM_FOLLOW row keyed by its id, mapped with following and
            // follow buttons on, hiding off, and the entry's own statTarget.
            val hiddenUser = this.result.map {
                val userItem = it
                ComposerItem(id = userItem.id, type = ViewType.ITEM_FOLLOW,
                    data = FollowerItemMapper.toComposerItem(
                        data = userItem, inAllow = false,
                        hide = false, follow = true, allowFollow = true,
                        statTarget = userItem.statTarget
                    ))
            }
            // An empty page adds no group, so the result holds an empty array; 20 followers give
            // one group of 20 rows.
            if (hiddenUser.isNotEmpty()) {
                daoIds.add(HiddenGroup(NOTIFICATION_PAGE_GROUP_ID, hiddenUser))
            }
            // hasMore is passed through unchanged for the base class to decide whether another
            // page is requested.
            LoadNextResult(daoIds.toTypedArray(), this.hasMore)
        }
    }

   private companion object {
       /**
        * Every page is wrapped in a group with this same id.
        */
       const val NOTIFICATION_PAGE_GROUP_ID = "FOLLOWER_PAGE_GROUP_ID"
   }
}
