/*
 * Loads the accounts banned from one page in cursor-based chunks and lets each be unbanned. The
 * paging base calls createSource, which asks AccountRepository for bans of currentPageId after
 * nextCursor; toBannedPageState then builds one group of account rows and moves the cursor, and
 * onReset clears it. Row callbacks either post a view state to one of three LiveData streams or,
 * for onAuthorSelected, clear the ban, remove the row and refresh.
 */
package app.author

import androidx.lifecycle.MutableLiveData
import account.view.AccountItemView2
import app.account4.ProfileInfo
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.follow2.FollowSource.FollowViewState
import app.list.CacheListAdapter
import app.paging.RangeResult
import app.repository.AccountRepository
import app.schema.BanAction
import app.schema.FollowAction
import app.stat2.SinkManager
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import context.ContextProvider
import hidden.HiddenUserListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

internal class BannedPageViewModel(
    private val contextProvider: ContextProvider,
    private val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(
    sinkManager = sinkManager,
    externalAnalyticsUtil = externalAnalyticsUtil
), HiddenUserListener, AuthorListener {

    private val followEvents = MutableLiveData<FollowViewState>()

    override fun getStateLiveData(): MutableLiveData<FollowViewState> = followEvents

    val unbanEvents = MutableLiveData<OpenProfileViewState>()

    val editBanEvents = MutableLiveData<EditBanViewState>()

    /**
     * Owner of the bans both when loading and when unbanning; it is lateinit, so reading it before
     * assignment throws, and it must be set before the first createSource or onAuthorSelected.
     */
    lateinit var currentPageId: String

    private val fetchSize: Int = 10

    /**
     * Null requests the first chunk; toBannedPageState replaces it with each response's lastId and
     * onReset sets it back to null.
     */
    private var nextCursor: String? = null

    override fun getPlaceholderItem() =
        ComposerItem(
            id = "EMPTY",
            type = CacheListAdapter.ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                2131231180,
                R.string.edit_user__banned_user_empty,
                null,
                null,
                statTarget = "::NoStatTarget::"
            )
        )

    protected val requestSize: Int
        get() = fetchSize

    override fun getPageSize(): Int = 0

    private val loadingState =
        ComposerItem(
            id = "LOADING",
            type = CacheListAdapter.ViewType.LOADING,
            data = BaseLoadingView.LoadingData(statTarget = "::NoStatTarget::")
        )

    override fun getBaseRequest(): ComposerItem = loadingState

    override fun onReset() {
        nextCursor = null
    }

    /**
     * The cursor is read when the Single is built, so a second source created before the previous
     * result was mapped asks for the same range again. Each request asks for requestSize, that is
     * 10, entries.
     */
    override fun createSource(): Single<LoadNextResult> {
        return userManager.fetchPageBans(
            currentPageId,
            nextCursor,
            requestSize
        ).map { toBannedPageState(it as RangeResult<ProfileInfo>) }
    }

    override fun onItemSelected(daoId: String) {}

    override fun onAuthorSelected(targetId: String, targetType: AuthorType) {
        // Clearing the ban sends BanAction.none with this page as owner of type PAGE; work runs on
        // the io scheduler, reloadAfterUnban or showError run on the main thread, and the
        // subscription is held in compositeDisposable.
        compositeDisposable.add(userManager
            .setAuthorAction(currentPageId, AuthorType.PAGE, targetId, targetType, BanAction.none)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reloadAfterUnban(targetId) },
                ::showError
            ))
    }

    override fun onEditBan(id: String, type: AuthorType) {
        editBanEvents.setValue(EditBanViewState(accountId = id, accountType = type))
    }

    override fun onAuthorClick(authorId: String, authorType: AuthorType) {
        unbanEvents.setValue(OpenProfileViewState(accountId = authorId, accountType = authorType))
    }

    override fun onReload() {
    }

    override fun onFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String,
    ) {
        getStateLiveData().setValue(
            FollowViewState(
                accountId = accountId,
                accountType = accountType,
                accountName = accountName,
                action = followAction,
                statTarget = statTarget
            )
        )
    }

    /**
     * Example: a response of three profiles, lastId "c3" and hasMore true yields one group of
     * three rows, nextCursor "c3" and a result of one block with hasMore true; an empty list
     * yields zero blocks, though the cursor still moves.
     */
    private fun toBannedPageState(responseBanListPage: RangeResult<ProfileInfo>): LoadNextResult {
        val blocks = mutableListOf<SyteVanItemContent>()
        nextCursor = responseBanListPage.lastId

        responseBanListPage
            .result
            .map {
                // Each row reuses the profile id as item and data id, shows the unban option text,
                // hides the follow UI and turns a null name into an empty string.
                ComposerItem(
                    id = it.id,
                    type = CacheListAdapter.ViewType.ITEM,
                    data = AccountItemView2.AccountData(
                        id = it.id,
                        type = it.type,
                        pageOfficialAccount = it.pageOfficialAccount,
                        accountVerifiedTime = it.verifiedTime,
                        optionText = contextProvider.getContext().getString(R.string.user_settings_banned__button_unban),
                        showOptionUI = true,
                        showFollowUI = false,
                        canFollow = it.canFollow,
                        _followAction = it.followAction,
                        _photoS = it.photoProfileS,
                        _name = it.name.orEmpty(),
                        _alias = it.alias,
                        statTarget = it.statTarget
                    )
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { HiddenGroup("BANNED_PAGE_GROUP_ID", it) }
            ?.also(blocks::add)

        return LoadNextResult(blocks.toTypedArray(), responseBanListPage.hasMore)
    }

    /**
     * Any failure is converted by ErrorMapper and handed to the base class through onFailure.
     */
    private fun showError(throwable: Throwable) =
        onFailure(ErrorMapper.toErrorInfo(throwable))

    private fun reloadAfterUnban(targetId: String) {
        // The row is removed locally before refresh() is called.
        removeItemsById(targetId)
        refresh()
    }

}
