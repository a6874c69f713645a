package investmenu

import android.net.Uri
import app.feed.dao.FeedItem
import app.feed12.SearchItemPageSearchItemHomeMenusFragment
import app.feed12.SearchItemUserSearchItemHomeMenusFragment
import app.feed7.FeedRepository
import app.stat2.SinkManager
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import com.meltatra.longtunman.feature.feed.screen.Invest.OfficialAccount
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import mapper.photo
import pm.ListItemModel
import menuadapter.InvestMenusAdapter
import vm.AccountCardView
import vm.SelectCardView

/**
 * The invest feed's institution-menus row: pages the menu cards from
 * [FeedRepository.getInvestInstitutionMenus] and marks the card of the official account the
 * screen shows (the select card, first in the row, when it shows every official account). The
 * repository hands on the menus' nodes as they come (each an account's search item); each becomes
 * an account card here.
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

    override val emptyItems: List<FeedItem>
        get() = listOf(ListItemModel(SELECT_ID, InvestMenusAdapter.MenuType.SELECT, SelectCardView.SelectCardData(selectedAccountId == null, "::NoStatTarget::")))

    override fun fetchNextPage() {
        loading = true
        disposable = feedManager.getInvestInstitutionMenus(lastId, PAGE_SIZE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                loading = false
                hasMore = page.hasMore
                lastId = page.lastId
                mutableItems.value = (items + page.result.mapNotNull(::toCard)).map(::withSelection)
            }, {
                loading = false
                ended = true
            })
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            disposable?.dispose()
            loading = false
        }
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

    /** The card of a menu node: a page's or a user's search item; nothing for any other node. */
    private fun toCard(node: Any?): FeedItem? = when (node) {
        is SearchItemPageSearchItemHomeMenusFragment -> node.onSearchItemPage.page.pageOnAccountFragment.let { page ->
            val photo = page.profile?.photo?.let { PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height) }
            accountCard(node.id, page.id, AuthorType.PAGE, page.name, photo, node.onSearchItemPage.stat_target)
        }
        is SearchItemUserSearchItemHomeMenusFragment -> node.onSearchItemUser.user.userOnAccountFragment.let { user ->
            accountCard(node.id, user.id, AuthorType.USER, user.name, user.photo(), node.onSearchItemUser.stat_target)
        }
        else -> null
    }

    private fun accountCard(id: String, accountId: String, type: AuthorType, name: String?, photo: PhotoInfo?, statTarget: String): FeedItem =
        ListItemModel(id, InvestMenusAdapter.MenuType.ACCOUNT, AccountCardView.AccountCardData(id, accountId, type, false, name ?: "", photo, statTarget))

    private companion object {
        const val PAGE_SIZE = 20
        const val SELECT_ID = "INVEST_INSTITUTION_MENUS_SELECT"
    }
}
