/*
 * Pages through the accounts banned by the page held in currentPageId and turns them into list
 * rows, each with an unban button. Every loadPage call asks for up to ten accounts after the
 * stored cursor, stores the next cursor from the response, and returns all rows in one group plus
 * the hasMore flag. Row taps are sent to the screen through three LiveData streams. unbanAuthor
 * clears the ban off the main thread, then drops the row and reloads. currentPageId must be set
 * before the first load or unban.
 */
package com.meltatra.longtunman.feature.accountList.solneTec.vm

import selectaccount.AccountActionListener
import accountaction.AuthorClickEvent
import accountaction.BlockClickEvent
import com.meltatra.longtunman.feature.share.createShare.view.AccountItemView
import ui.account.list.AccountListAdapter
import app.feed.dao.SyteVanItemContent as EmptyState
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import androidx.lifecycle.MutableLiveData
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.error.ErrorMapper
import follow.FollowListener
import followevent.FollowEvent
import pm.ListGroupModel
import pm.ListItemModel
import user.UserManager
import app.base.PagingViewModel
import context.ContextProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.stat2.SinkManager
import app.menu.BlockAction
import app.schema.FollowAction

class BditPagesBannedVM(
    private val contextProvider: ContextProvider,
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2,
) : PagingViewModel(sinkManager, externalAnalyticsUtil), FollowListener, AccountActionListener {

    /**
     * The UI observes these streams; each click replaces the held value, and assigning value must
     * happen on the main thread.
     */
    private val navigationEvents = MutableLiveData<AuthorClickEvent>()
    private val clickEvents = MutableLiveData<BlockClickEvent>()
    private val followEvents = MutableLiveData<FollowEvent.Click>()
    /**
     * Null means start from the first page; after each successful load it holds the response's
     * nextCursor, and clearCursor sets it back to null.
     */
    private var cursor: String? = null
    fun getNavigationEvents(): MutableLiveData<AuthorClickEvent> = navigationEvents
    fun getClickEvents(): MutableLiveData<BlockClickEvent> = clickEvents

    override fun getFollowEvents(): MutableLiveData<FollowEvent.Click> = followEvents

    /**
     * Passed as the page limit on every request, so one call yields at most this many rows if the
     * server honours it.
     */
    override fun getPageSize(): Int = 10

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so loadPage
     * and unbanAuthor both depend on it being set first.
     */
    lateinit var currentPageId: String

    override val loadingItem = ListItemModel(
        id = "LOADING",
        type = AccountListAdapter.ItemType.LOADING,
        data = BaseLoadingView.LoadingConfig(statTarget = "::NoStatTarget::"),
    )

    /**
     * Row of EMPTY type built from the no-user image and the empty banned-list text.
     */
    override val emptyItem = ListItemModel(
        id = "EMPTY",
        type = AccountListAdapter.ItemType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.img_100_solid_no_user, // drawable
            R.string.edit_user__banned_user_empty, // ui text
            null,
            null,
            "::NoStatTarget::", // tracking
        ),
    )

    override fun loadPage(): Single<PagingViewModel.PageResult> = userManager.getBannedAccountsOfPage(
        currentPageId,
        cursor,
        getPageSize(),
    ).map { blockedUserResponse ->
        val groupItems = arrayListOf<EmptyState>()
        // The cursor moves only when a response arrives, so a failed request leaves it unchanged
        // and a retry asks for the same page.
        cursor = blockedUserResponse.nextCursor
        // The row id is the account id, the same value unbanAuthor later hands to removeItem; a
        // null name becomes an empty string.
        val blockedDaos = blockedUserResponse.items.map {
            ListItemModel(
                id = it.id,
                type = AccountListAdapter.ItemType.ITEM,
                data = AccountItemView.Data(
                    it.id,
                    it.type,
                    it.status,
                    it.bannedAt,
                    contextProvider.context.getString(R.string.user_settings_banned__button_unban),
                    true,
                    false,
                    it.isVerified,
                    it.followAction,
                    it.name ?: "",
                    it.subtitle,
                    it.photo,
                    it.statTarget,
                ),
            )
        }
        // With zero accounts no group is added, so the result carries an empty array rather than a
        // group without items.
        if (blockedDaos.isNotEmpty()) {
            groupItems.add(
                ListGroupModel(
                    id = "BANNED_PAGE_GROUP_ID",
                    items = blockedDaos,
                ),
            )
        }
        // For example, 10 accounts with hasMore true give an array holding one group of 10 rows
        // and the flag true.
        PagingViewModel.PageResult(
            groupItems.toTypedArray(),
            blockedUserResponse.hasMore,
        )
    }

    override val offset: Int = 0

    override fun onRefresh() {
        // TODO. method is not implemented.
    }

    /**
     * Called to restart paging; the next loadPage then requests from the first page again.
     */
    override fun clearCursor() {
        cursor = null
    }

    /**
     * Only publishes the click; the observer decides what to do with the target.
     */
    override fun onBlockClicked(id: String, type: AuthorType) {
        clickEvents.value = BlockClickEvent(
            targetId = id,
            targetType = type,
        )
    }

    override fun onAuthorClicked(authorId: String, authorType: AuthorType) {
        navigationEvents.value = AuthorClickEvent(
            targetId = authorId,
            targetType = authorType,
        )
    }

    override fun onFollowClicked(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String,
    ) {
        followEvents.value = FollowEvent.Click(
            targetId = accountId,
            targetType = accountType,
            targetName = accountName,
            action = followAction,
            statTarget = statTarget,
        )
    }

    override fun onDaoClicked(daoId: String) {
        // TODO. method is not implemented.
    }

    /**
     * The page is the acting side, marked as AuthorType.PAGE, and BlockAction.none is sent for the
     * target to clear its ban.
     */
    override fun unbanAuthor(targetId: String, targetType: AuthorType) {
        val disposable = userManager.updateBlockStatus(
            currentPageId,
            AuthorType.PAGE,
            targetId,
            targetType,
            BlockAction.none,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The row is removed first so it disappears at once, then reload is called.
                removeItem(targetId)
                reload()
            }, { throwable ->
                showError(ErrorMapper.toAppError(throwable))
            })
        // Kept in compositeDisposable so this request can be disposed together with the view
        // model's other subscriptions.
        compositeDisposable.add(disposable)
    }
}
