/*
 * Loads the accounts a user has banned in cursor-based chunks and lets each be unbanned, working
 * like BannedPageViewModel but keyed by currentUserId. The paging base calls createSource, which
 * asks AccountRepository.fetchUserBans for the chunk after nextCursor; toBannedUserState builds
 * one group of account rows and stores the next cursor, and onReset clears it. Edit, profile and
 * follow callbacks only post view states to LiveData streams.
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

internal class BannedUserViewModel(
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
     * Lateinit owner id used for both fetching and unbanning; it has to be assigned before any
     * load or onAuthorSelected, or reading it throws.
     */
    lateinit var currentUserId: String

    private val fetchSize: Int = 10

    /**
     * Null means start from the first chunk; each mapped response overwrites it with lastId, and
     * onReset nulls it.
     */
    private var nextCursor: String? = null

    /**
     * Returns a new row with id EMPTY and the banned-list empty message each time it is called.
     */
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

    /**
     * A single instance per view model, so getBaseRequest hands back the same loading row object
     * on every call.
     */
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
     * Uses whatever cursor is current when the Single is built, so the previous response has to be
     * mapped first or the same range is fetched twice; each call asks for requestSize, 10, bans.
     */
    override fun createSource(): Single<LoadNextResult> {
        return userManager.fetchUserBans(
            currentUserId,
            nextCursor,
            requestSize
        ).map { toBannedUserState(it as RangeResult<ProfileInfo>) }
    }

    override fun onItemSelected(daoId: String) {}

    /**
     * The repository call runs on the io scheduler while reloadAfterUnban and showError are
     * delivered on the Android main thread.
     */
    override fun onAuthorSelected(targetId: String, targetType: AuthorType) {
        // The owner is always this user with type USER, while targetType is passed as given.
        // Success removes the row and reloads; failure goes through ErrorMapper to onFailure. The
        // subscription is held in compositeDisposable.
        compositeDisposable.add(userManager
            .setAuthorAction(currentUserId, AuthorType.USER, targetId, targetType, BanAction.none)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reloadAfterUnban(targetId) },
                ::showError
            ))
    }

    override fun onEditBan(id: String, type: AuthorType) {
        // setValue needs the main thread, as LiveData enforces; isHandle keeps its default of
        // false.
        editBanEvents.setValue(EditBanViewState(accountId = id, accountType = type))
    }

    override fun onAuthorClick(id: String, type: AuthorType) {
        unbanEvents.setValue(OpenProfileViewState(accountId = id, accountType = type))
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
        // The five arguments are copied unchanged into one FollowViewState on followEvents.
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
     * Example: profiles a and b with lastId "b" and hasMore false become one group holding two
     * rows, nextCursor becomes "b", and the result has one block and hasMore false; no profiles
     * give an empty block array.
     */
    private fun toBannedUserState(responseBanListUser: RangeResult<ProfileInfo>): LoadNextResult {
        val blocks = mutableListOf<SyteVanItemContent>()
        nextCursor = responseBanListUser.lastId

        responseBanListUser
            .result
            .map {
                // Rows carry the unban option text with the option UI shown and the follow UI
                // hidden; a null name becomes an empty string.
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
            ?.let { HiddenGroup("BANNED_USER_GROUP_ID", it) }
            ?.also(blocks::add)

        return LoadNextResult(blocks.toTypedArray(), responseBanListUser.hasMore)
    }

    private fun showError(throwable: Throwable) =
        onFailure(ErrorMapper.toErrorInfo(throwable))

    private fun reloadAfterUnban(targetId: String) {
        // The row is dropped locally, then refresh() is requested.
        removeItemsById(targetId)
        refresh()
    }

}
