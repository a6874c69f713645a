package app.follow

import androidx.lifecycle.MutableLiveData
import app.accountlist.AccountCacheAdapter
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.base.PagingViewModel.LoadNextResult
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem
import app.feed.dao.SyteVanItemContent as ListItem
import app.listener.AccountListListener
import app.repository.SearchRepository.AuthorResult
import app.paging.RangeResult
import app.paging.Resources2
import app.schema.FollowAction
import app.stat2.SinkManager
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView.LoadingData
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView.EmptyUIData
import com.meltatra.longtunman.view.user.AccountCacheView.Account as AccountInfo
import com.meltatra.longtunman.view.user.AccountCacheView.Data as AccountViewData
import com.meltatra.longtunman.view.user.AccountCacheView.ViewUIData as VisibilityFlags
import pm.ListGroupModel
import io.reactivex.rxjava3.core.Single

/**
 * Base for paged account lists. Subclasses supply the raw page through createAccountSource and
 * decide whether rows show the follow UI.
 */
abstract class AccountListViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), AccountListListener {

    /**
     * Returned by getBaseRequest as the row shown while a page is loading.
     */
    private val loadingItemState = ComposerItem(
        id = "ITEM_LOADING",
        type = AccountCacheAdapter.ItemType.ITEM_LOADING,
        data = LoadingData(statTarget = "::NoStatTarget::")
    )

    /**
     * Returned as the placeholder when the list has no accounts.
     */
    private val emptyState = ComposerItem(
        id = "EMPTY",
        type = AccountCacheAdapter.ItemType.EMPTY,
        data = EmptyUIData(
            emptyDrawableResId = R.drawable.ic_empty_user,
            titleResId = R.string.all__empty_title,
            descriptionResId = null,
            emptyButtonTextResId = null,
            statTarget = "::NoStatTarget::"
        )
    )

    private val accountListLiveData = MutableLiveData<Resources2<Any>>()
    /**
     * Receives a wrapped FollowViewState each time followAccount is called.
     */
    open val followActionLiveData = MutableLiveData<Resources2<Any>>()

    override fun getPlaceholderItem(): ComposerItem = emptyState
    override fun getBaseRequest(): ComposerItem = loadingItemState
    override fun onResume() {}

    /**
     * Read once per row while mapping, and copied into isShowFollowUI.
     */
    abstract fun showsOwnerActions(): Boolean
    override fun onDaoId(daoId: String) {}

    /* Follow Action */
    override fun followAccount(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        followActionLiveData.value = FollowViewState(
            accountId,
            accountType,
            accountName,
            followAction,
            statTarget
        ).wrap()
    }

    protected abstract fun createAccountSource(): Single<RangeResult<*>>

    /**
     * Creates and returns a [Single] that emits a [LoadNextResult] object containing
     * the mapped account list data for pagination.
     *
     * The data source is provided by [createAccountSource], which is responsible for
     * fetching the raw account list. This method applies the [mapAccountList] function
     * to transform the fetched data into the desired [LoadNextResult] format.
     *
     * @return A [Single] emitting a [LoadNextResult] object for pagination.
     */
    final override fun createSource(): Single<LoadNextResult> {
        // Final, so every subclass's page goes through mapAccountList and yields the same row
        // layout.
        return createAccountSource()
            .map(::mapAccountList)
    }

    /**
     * Maps a [RangeResult] containing account data to a [LoadNextResult] object.
     *
     * Iterates over the list of accounts in the result, transforming each account into a [ComposerItem]
     * With The data map from a list of [AuthorResult] to a list of [SyteVanItemContent],
     *
     * The method appends the constructed list of [SyteVanItemContent] to the overall list,
     * constructs a [LoadNextResult] with the updated list and the `hasMore` flag from the
     * original [RangeResult].
     *
     * @param accountListResult The [RangeResult] containing the list of accounts and metadata.
     * @return A [LoadNextResult] containing the mapped data and indicating whether more data can be loaded.
     */
    private fun mapAccountList(accountListResult: RangeResult<*>): LoadNextResult {
        // result must be an Iterable of AuthorResult. A null or other type throws inside map, so
        // the Single emits an error instead of a page.
        val accountContentList = mutableListOf<ListItem>()
        // Each account becomes a group holding exactly one row. The group and the row share one
        // id: searchId when present, otherwise accountId.
        accountContentList.addAll(
            (accountListResult.result as Iterable<AuthorResult>).map { account ->
                ListGroupModel(
                    id = account.searchId ?: account.accountId,
                    items = listOf(
                        ComposerItem(
                            id = account.searchId ?: account.accountId,
                            type = AccountCacheAdapter.ItemType.ITEM,
                            data = AccountViewData(
                                account = AccountInfo(
                                    id = account.accountId,
                                    type = account.accountType,
                                    name = account.accountName,
                                    alias = account.accountAlias,
                                    follower = account.accountFollower,
                                    photoSizeS = account.accountPhotoS,
                                    pageOfficialAccount = account.pageOfficialAccount,
                                    accountVerifiedTime = account.accountVerifiedTime
                                ),
                                starPostCount = account.accountStarPostCount,
                                followAction = account.accountFollowAction,
                                canFollow = account.canFollow,
                                viewInfo = VisibilityFlags(
                                    showAccountDetail = false,
                                    showFollowUI = showsOwnerActions(),
                                    showSponsorUI = true,
                                    showStarredCount = false,
                                    showOptions = false
                                ),
                                statTarget = account.statTarget ?: "::NoStatTarget::"
                            )
                        )
                    )
                )
            }
        )

        // Only the mapped items and hasMore reach LoadNextResult. lastId, totalCount and queryName
        // stop here.
        return LoadNextResult(accountContentList.toTypedArray(), accountListResult.hasMore)
    }

    override fun openAuthor(authorId: String, authorType: AuthorType) {
        // Writes through the accountList getter rather than the backing field, so a subclass that
        // overrides accountList receives this event.
        accountList.value = ProfileTarget(authorId, authorType).wrap()
    }

    /**
     * Open so a subclass can supply its own LiveData. By default it returns accountListLiveData.
     */
    open val accountList: MutableLiveData<Resources2<Any>>
        get() = accountListLiveData

    /** A row event as the one-shot resource the screen observes. */
    private fun <T> T.wrap(): Resources2<T> = Resources2.of(this)
}
