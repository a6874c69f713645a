/*
 * Searches investment securities by keyword, turns the repository's results into list groups for
 * the screen, and reports the security the user picks. search sets the keyword and refreshes. The
 * repository's result flow is mapped into a StateFlow of groups that the view collects. Picking an
 * item records it as a recent search, then looks it up in the current results to send a selection
 * event.
 */
package com.meltatra.longtunman.feature.zalveRen.search.vm

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import app.feed12.InvestSecurityFragment
import investrepository.InvestRecentSearchSaveRepository
import invest.search2.ZalveRenSecurityRepository
import investsecurity.InvestSecurityListener
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pm.ListGroupModel
import pm.ListItemModel
import searchinvestlist.ZalveRenAdapter
import securityicon.investIcon
import securityicon.itemIcon
import securityitem.InvestSecurityItemView
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.ViewModelEvent

class ZalveRenSecurityVM(
    repository: ZalveRenSecurityRepository,
    private val investRecentSearchSaveRepository: InvestRecentSearchSaveRepository,
    sinkManager: SinkManager,
) : BaseViewModel(repository, sinkManager), InvestSecurityListener {

    /**
     * Returned by getEmptyStateItem. The state flow itself emits no groups when the results are
     * empty.
     */
    private val emptyStateItem: ListItemModel = ListItemModel(
        id = "EMPTY",
        type = ZalveRenAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyTemplateConfig(
            R.drawable.img_100_solid_no_results,
            R.string.all__empty_title,
            null,
            null,
            "::NoStatTarget::",
        ),
    )

    sealed class InvestSecurityEvent : ViewModelEvent() {
        data class InvestSecuritySelected(
            val investData: InvestData,
        ) : InvestSecurityEvent()
    }

    /**
     * The recent search is saved first, so it is recorded even when the id is not in the current
     * results and no event is sent.
     */
    override fun selectInvestSecurity(investSecurityId: String) {
        viewModelScope.launch {
            investRecentSearchSaveRepository.save(investSecurityId)
            val fetchResult = (repository as ZalveRenSecurityRepository).searchResult().value.items()
            // Looks only at the results already held in the repository's current value; nothing is
            // fetched here.
            val selectedItem = fetchResult.firstNotNullOfOrNull {
                if (it.content()?.onInvestSecurity()?.investSecurityFragment()?.id == investSecurityId) {
                    it.content()?.onInvestSecurity()?.investSecurityFragment()
                } else {
                    null
                }
            } ?: return@launch
            sendEvent(
                InvestSecurityEvent.InvestSecuritySelected(
                    InvestData(
                        investSecurityId,
                        null,
                        selectedItem.symbol(),
                        selectedItem.investIcon(),
                        null,
                    ),
                ),
            )
        }
    }

    /**
     * The row id is the result item's id, not the security id, which the row data carries
     * separately.
     */
    private fun createSecurityItem(
        daoId: String,
        fragment: InvestSecurityFragment,
        statTarget: String,
    ): FeedItemData {
        return ListItemModel(
            id = daoId,
            type = ZalveRenAdapter.ViewType.SEARCH_INVEST_SECURITY,
            data = InvestSecurityItemView.Data(
                securityId = fragment.id,
                symbolName = fragment.symbol(),
                name = fragment.name,
                iconUrl = fragment.itemIcon(),
                statTarget = statTarget,
            ),
        )
    }

    fun search(keyword: String) {
        (repository as ZalveRenSecurityRepository).updateKeyword(keyword)
        // The keyword is updated before refresh so that the refresh runs with the new term.
        refresh()
    }

    // Search results become one group of security items, or no group when there are none.
    private val stateFlow = repository.searchResult().map { result ->
        if (result.items().isNotEmpty()) {
            // Results without content are dropped. If every item lacks content, a group with an
            // empty item list is still emitted rather than no group.
            val items = result.items().mapNotNull { item ->
                item.content()?.let { content ->
                    createSecurityItem(
                        item.id,
                        content.onInvestSecurity().investSecurityFragment(),
                        item.statTarget(),
                    )
                }
            }
            listOf(
                ListGroupModel(
                    "GROUP_ID_SEARCH_INVEST_SECURITY",
                    items,
                ),
            )
        } else {
            emptyList()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    override fun getStateFlow(): StateFlow<List<ListGroupModel>> {
        return stateFlow
    }

    /**
     * Nothing is cleared here; the shown state lives only in stateFlow.
     */
    override fun clearState() {
    }

    public override fun getEmptyStateItem(): EmptyState {
        return emptyStateItem
    }
}
