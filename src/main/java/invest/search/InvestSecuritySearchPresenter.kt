/*
 * A view model for searching investment securities. It turns the repository's search results into
 * list items and, when a security is picked, builds its quote data and sends a selection event.
 * The repository's state flow is mapped into a single hidden group of security items, or into an
 * empty list when there are no results. That mapping is shared as a StateFlow that stays active
 * for five seconds after the last subscriber leaves. searchKeyword hands the keyword to the
 * repository and then calls restart(). selectInvestSecurity calls fetchBoolean, looks up the
 * picked id in the current repository state, and sends an InvestSecuritySelected event.
 */
package invest.search

import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.RepositoryViewModel
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed12.InvestSecurityEtfFragment
import app.feed12.InvestSecurityStockFragment2
import app.feed12.InvestSecuritySearchFragment
import app.feed12.OtherInvestSecuritySearchFragmentImpl
import app.feed12.SearchItemInvestSecurity
import app.invest.QuareLinAdapter
import app.invest.summary.getSymbol
import app.invest.summary.toQuote
import app.search.view.ZalveRenSecurityView
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import invest.search2.ApolloBooleanFetcher
import invest.search2.ZalveRenSecurityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

class InvestSecuritySearchPresenter(
    repository: ZalveRenSecurityRepository,
    private val investRecentSearchSaveRepository: ApolloBooleanFetcher,
    sinkManager: SinkManager,
) : RepositoryViewModel(repository, sinkManager),
    InvestSecuritySearchContract {

    /**
     * Items that are not SearchItemInvestSecurity are dropped, and so are items whose
     * onSearchItemInvestSecurity is null. A non-empty state whose items are all dropped still
     * yields one group, holding an empty list.
     */
    override val itemsFlow: StateFlow<List<SyteVanItemContent>> =
        repository.state
            .map { state ->
                if (state.items.isNotEmpty()) {
                    listOf(
                        HiddenGroup(
                            "GROUP_ID_SEARCH_INVEST_SECURITY",
                            state.items.filterIsInstance<SearchItemInvestSecurity>().mapNotNull {
                                it.onSearchItemInvestSecurity?.let { item ->
                                    createInvestSecurityItem(
                                        daoId = it.id,
                                        investSecurityFragment = item.invest_security.investSecuritySearchFragment,
                                        statTarget = it.statTarget,
                                    )
                                }
                            },
                        ),
                    )
                } else emptyList()
            }
            .stateIn(
                viewModelScope, SharingStarted.WhileSubscribed(5000),
                emptyList(),
            )

    /**
     * Exposes the same StateFlow as a plain Flow of Any, so both contract members share one
     * upstream subscription.
     */
    override fun getItemsFlow(): Flow<List<Any>> = itemsFlow

    override fun onViewReady() {}

    /**
     * Built once per presenter, so getFooterItem returns the same instance on every call.
     */
    private val emptyItem: ComposerItem =
        ComposerItem(
            id = "EMPTY",
            type = QuareLinAdapter.ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                R.drawable.ic_no_result,
                R.string.all__empty_title,
                null,
                null,
                "::NoStatTarget::",
            ),
        )

    override fun getFooterItem(): SyteVanItemContent = emptyItem

    /**
     * The list item's id is the search item's own id, while investSecurityId comes from the
     * fragment, so the two ids can differ.
     */
    private fun createInvestSecurityItem(
        daoId: String,
        investSecurityFragment: InvestSecuritySearchFragment,
        statTarget: String,
    ): FeedItem =
        ComposerItem(
            id = daoId,
            type = QuareLinAdapter.ViewType.SEARCH_INVEST_SECURITY,
            data = ZalveRenSecurityView.InvestSecurityData(
                investSecurityId = investSecurityFragment.id,
                investSecuritySymbol = investSecurityFragment.symbol,
                investSecurityName = investSecurityFragment.name,
                investSecurityType = investSecurityFragment.toQuote(),
                statTarget = statTarget,
            ),
        )

    fun searchKeyword(keyword: String) {
        (repository as ZalveRenSecurityRepository).setKeyword(keyword)
        restart()
    }

    override fun selectInvestSecurity(investSecurityId: String) {
        viewModelScope.launch {
            investRecentSearchSaveRepository.fetchBoolean(investSecurityId)
            // The lookup reads a snapshot of the current state. If the results changed and no item
            // matches, no event is sent, even though fetchBoolean has already been called.
            val item = (repository as ZalveRenSecurityRepository).state.value.items.filterIsInstance<SearchItemInvestSecurity>().find {
                it.onSearchItemInvestSecurity?.invest_security?.investSecuritySearchFragment?.id == investSecurityId
            }
            // For example, a stock fragment whose previousClose is 12 yields
            // PreviousClosePrice(financialsUpdatedTime, 12.0).
            item?.onSearchItemInvestSecurity?.invest_security?.investSecuritySearchFragment?.let {
                // previousClose exists only for stock and ETF fragments. A null price leaves the
                // PreviousClosePrice argument null.
                val investData = InvestData(
                    investSecurityId,
                    null,
                    it.symbol,
                    it.getSymbol(),
                    when (it) {
                        is InvestSecurityStockFragment2 -> it.onInvestSecurityStock.previousClose
                        is InvestSecurityEtfFragment -> it.onInvestSecurityEtf.previousClose
                        else -> null
                    }?.let { price ->
                        PreviousClosePrice(
                            it.financialsUpdatedTime,
                            price.toDouble(),
                        )
                    },
                )
                // The event is sent from the coroutine only after fetchBoolean and the lookup have
                // finished.
                sendRequest(InvestSecurityEvent.InvestSecuritySelected(investData))
            }
        }
    }

    /**
     * Currently has one case, so a when over these events needs only the InvestSecuritySelected
     * branch.
     */
    sealed class InvestSecurityEvent : ActionEvent() {
        data class InvestSecuritySelected(
            val investData: InvestData,
        ) : InvestSecurityEvent()
    }
}
