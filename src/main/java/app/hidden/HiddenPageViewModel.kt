/*
 * Backs a paged list of hidden pages, each row offering an unhide option. createSource fetches one
 * page after the stored cursor, advances the cursor and page count, and wraps the rows in one
 * group item; onReset clears both so loading starts over. requestUnhide, showProfile and
 * requestFollow only post view states to LiveData for the screen to act on. unhideUser is the one
 * action that calls the server, after which the list is reloaded.
 */
package app.hidden

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.list.CacheListAdapter
import app.media.PostModelFactory
import app.paging.RangeResult
import app.feed12.PageOnAccountFragment
import app.schema.FollowAction
import app.stat2.SinkManager
import account.view.AccountItemView2 as AccountItemView
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.follow2.FollowSource
import context.ContextProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import listener.HiddenUserListener

class HiddenPageViewModel(
    private val contextProvider: ContextProvider,
    private val hiddenUserManager: PostModelFactory,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), HiddenUserListener,
    HiddenUserActions {

    override fun getPageSize(): Int = 20
    private val loadingState: ComposerItem = ComposerItem(
        id = "LOADING",
        type = CacheListAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )
    /**
     * Returned by getPlaceholderItem; it shows only the hidden-user empty title, since the
     * description and button ids are null.
     */
    private val emptyState: ComposerItem = ComposerItem(
        id = "EMPTY",
        type = CacheListAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            emptyDrawableResId = 2131231180,
            titleResId = R.string.edit_user__hidden_user_empty,
            descriptionResId = null,
            emptyButtonTextResId = null,
            statTarget = "::NoStatTarget::"
        )
    )

    val profileState: MutableLiveData<HiddenUserActions.ProfileViewState> = MutableLiveData()

    /**
     * Posted by requestUnhide, which only records the request; unhideUser performs the unhide.
     */
    val unhideState: MutableLiveData<HiddenUserActions.UnhideViewState> = MutableLiveData()

    private val messages = MutableLiveData<FollowSource.FollowViewState>()

    /**
     * Taken from the last response's lastId; it stays null until the first page arrives and again
     * after onReset, so those requests send null.
     */
    private var cursor: String? = null

    private var loadedPage = 0

    // region paging
    fun onEmpty() {

    }

    /**
     * Without clearing the cursor, a reload would continue after the last fetched page instead of
     * starting again.
     */
    override fun onReset() {
        cursor = null
        loadedPage = 0
    }

    fun getLoadedPageCount(): Int = loadedPage

    override fun getStateLiveData(): MutableLiveData<FollowSource.FollowViewState> {
        return messages
    }

    override fun getPlaceholderItem(): ComposerItem = emptyState

    override fun getBaseRequest(): ComposerItem = loadingState

    override fun createSource(): Single<LoadNextResult> {
        // The request runs on the io scheduler and map runs on the main thread, so the writes to
        // cursor and loadedPage below happen on the main thread. Each emission is cast to
        // RangeResult<PageOnAccountFragment>; any other type fails the Single with
        // ClassCastException.
        return (hiddenUserManager.createTextPost(cursor, null, getPageSize()) as Single<*>).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).map { response ->
            response as RangeResult<PageOnAccountFragment>
            val boostData = mutableListOf<SyteVanItemContent>()
            // For example, after a first page of 20 rows, loadedPage goes from 0 to 1 and the next
            // request sends this lastId.
            cursor = response.lastId
            loadedPage++
            val subGroup = response.result.map {
                // Each page becomes an ITEM row keyed by its id, with the unhide option and no
                // follow button. Missing auth allows following, a missing follow action becomes
                // UNKNOWN__, and a null name becomes "".
                ComposerItem(
                    id = it.id,
                    type = CacheListAdapter.ViewType.ITEM,
                    data = AccountItemView.AccountData(
                        id = it.id,
                        type = AuthorType.PAGE,
                        pageOfficialAccount = it.official_account?.type,
                        accountVerifiedTime = it.verified_time,
                        optionText = contextProvider.getContext().getString(R.string.user_settings_hidden__button_unhide),
                        showOptionUI = true,
                        showFollowUI = false,
                        canFollow = it.auth?.can_follow ?: true,
                        _followAction = it.follow?.action ?: FollowAction.UNKNOWN__,
                        _name = it.name ?: "",
                        _alias = it.alias,
                        _photoS = it.profile?.photo?.let { photo ->
                            photo.sizeS.photoFragment.run {
                                // The photo id and pixelate flag come from the profile photo,
                                // while src, width and height come from its small-size fragment;
                                // without a profile or photo the row has no image.
                                PhotoInfo(
                                    photo.id,
                                    Uri.parse(src),
                                    photo.pixelate,
                                    width,
                                    height
                                )
                            }
                        },
                        statTarget = it.stat_target
                    )
                )
            }
            // An empty page adds no group, so an empty array is returned while hasMore still
            // passes through. A page of 20 rows yields one HIDDEN_PAGE_GROUP_ID group holding all
            // 20.
            if (!subGroup.isNullOrEmpty()) {
                boostData.add(
                    HiddenGroup(
                        "HIDDEN_PAGE_GROUP_ID",
                        subGroup
                    )
                )
            }
            LoadNextResult(boostData.toTypedArray(), response.hasMore)
        }
    }
    // endregion

    // region listener
    override fun requestUnhide(id: String, type: AuthorType) {
        // setValue must run on the main thread; the new state starts with isHandle false.
        unhideState.setValue(
            HiddenUserActions.UnhideViewState(
                id = id,
                type = type,
            )
        )
    }
    // endregion

    // region actions
    override fun unhideUser(id: String, type: AuthorType) {
        // On success the row is removed by id and then the list is refreshed; errors are mapped by
        // ErrorMapper and passed to onFailure. The subscription goes into compositeDisposable so
        // it is disposed along with the others held there.
        val subscriber = hiddenUserManager.createAuthorInfo(id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                removeItemsById(id)
                refresh()
            }, {
                onFailure(ErrorMapper.toErrorInfo(it))
            })
        compositeDisposable.add(subscriber)
    }

    override fun showProfile(id: String, type: AuthorType) {
        profileState.setValue(
            HiddenUserActions.ProfileViewState(
                id = id,
                type = type,
            )
        )
    }

    override fun requestFollow(accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) {
        // Posts through the LiveData that getStateLiveData returns; no follow call is made here.
        messages.setValue(
            FollowSource.FollowViewState(
                accountId = accountId,
                accountType = accountType,
                accountName = accountName,
                action = followAction,
                statTarget = statTarget
            )
        )
    }
    // endregion

    override fun onDaoIdSet(daoId: String) {
    }
}
