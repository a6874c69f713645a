/*
 * Loads the users who follow one account, one cursor-paged page at a time, and turns row taps into
 * LiveData events. loadPage requests up to pageSize users after nextCursor, keeps the cursor it
 * gets back, and groups each page's rows under a single group id. resetPaging drops the cursor so
 * that the next request starts without one. accountId has to be set before loading, and the
 * LiveData setters need the main thread.
 */
package com.meltatra.longtunman.feature.accountList.followerAccount.vm

import androidx.lifecycle.MutableLiveData
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ko.FollowerAccountAdapter
import mo.AuthorItemListener
import app.feed.dao.SyteVanItemContent as EmptyState
import oo.AccountFollowListener
import pm.ListGroupModel
import pm.ListItemModel
import qo.AuthorClickEvent
import sk.toFollowItemData
import app.stat2.SinkManager
import user.UserManager
import app.base.BaseListViewModel
import app.analytics.ExternalAnalyticsUtil

class FollowerUsersVM(
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) :
    BaseListViewModel(sinkManager, externalAnalyticsUtil),
    AuthorItemListener,
    AccountFollowListener {
    /**
     * Always 0, because pages are fetched by cursor.
     */
    override val offset: Int = 0
    protected val pageSize: Int = 20
    /**
     * Holds the cursor of the last page loaded successfully, or null before the first load and
     * after resetPaging.
     */
    private var nextCursor: String? = null

    /**
     * This callback and the next two are no-ops.
     */
    override fun onAccountAction(id: String, type: AuthorType) {}

    override fun onActionClick() {}

    override fun onDaoItemClick(daoId: String) {}

    override fun resetPaging() {
        nextCursor = null
    }

    /**
     * This is lateinit, so loadPage throws UninitializedPropertyAccessException if it runs before
     * this is assigned.
     */
    lateinit var accountId: String
    override val loadingItem: ListItemModel<BaseLoadingView.LoadingViewModel> =
        ListItemModel("LOADING", FollowerAccountAdapter.ViewType.LOADING,
            BaseLoadingView.LoadingViewModel("::NoStatTarget::"))
    override val emptyItem: ListItemModel<EmptyUITemplateView.EmptyUIData> =
        ListItemModel("EMPTY", FollowerAccountAdapter.ViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                R.drawable.img_100_solid_no_user,
                R.string.feed__user_profile_follower_empty,
                null,
                null,
                "::NoStatTarget::"))
    val authorFollowEvents = MutableLiveData<AuthorClickEvent>()
    override val accountFollowEvents = MutableLiveData<AccountFollowListener.FollowEvent>()

    override fun onAuthorClick(
        authorId: String,
        authorType: AuthorType
    ) {
        // setValue must be called on the main thread. The same holds for accountFollowEvents in
        // onFollowClick.
        authorFollowEvents.setValue(AuthorClickEvent(accountId = authorId, accountType = authorType))
    }

    override fun onFollowClick(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        accountFollowEvents.setValue(AccountFollowListener.FollowEvent(
            accountId = accountId,
            accountType = accountType,
            accountName = accountName,
            followAction = followAction,
            statTarget = statTarget))
    }

    override fun loadPage(): Single<BaseListViewModel.LoadResult> {
        return userManager.getFollowerUsers(
                accountId,
                nextCursor,
                null,
                pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
            val result = mutableListOf<EmptyState>()

            // The cursor is written on the main thread, after observeOn. An error skips this map
            // and leaves the old cursor.
            nextCursor = it.nextCursor
            // Follower users
            val listItems = it.listItems.map { user ->
                return@map ListItemModel(user.id, FollowerAccountAdapter.ViewType.ITEM_FOLLOW,
                    toFollowItemData(user, false,
                        false,
                        true, true, user.statTarget))
            }
            // With no users, no group is added and the array is empty. For example, 20 users give
            // one group of 20 rows in an array of length 1.
            if (listItems.isNotEmpty()) result += ListGroupModel("FOLLOWER_USER_GROUP_ID",
                listItems)

            BaseListViewModel.LoadResult(result.toTypedArray(), it.hasNext)
        }
    }
}
