package investmenu

import app.feed.dao.FeedItem
import app.feed7.FeedRepository
import app.stat2.SinkManager
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import com.meltatra.longtunman.feature.feed.screen.Invest.OfficialAccount
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel
import vm.AccountCardView
import vm.SelectCardView

/**
 * The invest feed's institution-menus row: pages the menu cards from
 * [FeedRepository.getInvestInstitutionMenus] and marks the card of the official account the
 * screen shows (the select card when it shows every official account).
 */
class InvestMenusHandler(
    private val sinkManager: SinkManager,
    private val feedManager: FeedRepository,
) : HorizontalListViewModel() {

    private var hasMore = true
    private var lastId: String? = null
    private var loading = false
    private var ended = false
    private var disposable: Disposable? = null
    private var selectedAccountId: String? = null

    override fun getStatCollector() = sinkManager

    override fun isLoading() = loading

    override fun isEnded() = ended

    override fun canLoadMore() = hasMore

    override fun getPageItems(): List<FeedItem> = emptyList()

    override fun fetchNextPage() {
        loading = true
        disposable = feedManager.getInvestInstitutionMenus(lastId, PAGE_SIZE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                loading = false
                hasMore = page.hasMore
                lastId = page.lastId
                mutableItems.value = (items + page.result.filterIsInstance<FeedItem>()).map(::withSelection)
            }, {
                loading = false
                ended = true
            })
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) disposable?.dispose()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        ended = enabled
    }

    /** Drops the loaded cards and loads the first page again. */
    fun reload() {
        disposable?.dispose()
        loading = false
        ended = false
        hasMore = true
        lastId = null
        mutableItems.value = emptyList()
        reset()
    }

    fun setOfficialAccount(account: OfficialAccount) {
        selectAccount((account as? OfficialAccount.OfficialAccountAccount)?.accountId)
    }

    /** Marks the card of [accountId], or the select card when it is null. */
    fun selectAccount(accountId: String?) {
        selectedAccountId = accountId
        mutableItems.value = items.map(::withSelection)
    }

    private fun withSelection(item: FeedItem): FeedItem = when (val data = item.viewData) {
        is AccountCardView.AccountCardData ->
            ListItemModel(item.id, item.itemTypeEnum, data.copy(isSelect = data.accountId == selectedAccountId))
        is SelectCardView.SelectCardData ->
            ListItemModel(item.id, item.itemTypeEnum, data.copy(isSelect = selectedAccountId == null))
        else -> item
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
