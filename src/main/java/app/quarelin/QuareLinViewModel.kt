/*
 * Builds the investment search screen's list from repository state: a trending section that folds
 * to three entries with a see-more or see-less toggle, and a recent-searches section. The combined
 * flow reacts both to repository updates and to the expanded flag, which expandSearch and
 * collapseSearch flip. Selecting a security records it, looks up its data and emits a selection
 * action for the screen to handle.
 */
package app.quarelin

import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.RepositoryViewModel
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent
import app.feed12.InvestSecuritySearchFragment as InvestSecurity
import app.invest.summary.toQuote
import app.invest.QuareLinAdapter
import app.invest.QuareLinAdapter.ViewType
import app.quarelin.events.QuareLinEvents
import app.search.view.ZalveRenSecurityView
import app.stat2.SinkManager
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import invest.search2.ApolloBooleanFetcher
import invest.search2.QuareLinCombiner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import melnoren.StatsItemView
import melnoren.MelnoRenBaseView
import melnoren.MelnoRenSeeLessView
import melnoren.MelnoRenSeeMoreView

class QuareLinViewModel(
    repository: QuareLinCombiner,
    private val investRecentSearchSaveRepository: ApolloBooleanFetcher,
    sinkManager: SinkManager,
) : RepositoryViewModel(
    repository,
    sinkManager
), QuareLinEvents {

    companion object {
        /**
         * Wraps one security search fragment as a list item whose data carries the fragment's id,
         * symbol, name, derived quote and the given stat target; daoId becomes the item id.
         */
        private fun QuareLinViewModel.buildItem(
            daoId: String,
            fragment: InvestSecurity,
            itemTypeEnum: ViewType,
            statTarget: String
        ): ComposerItem {

            return ComposerItem(
                id = daoId,
                type = itemTypeEnum,
                data = ZalveRenSecurityView.InvestSecurityData(
                    fragment.id,
                    fragment.symbol,
                    fragment.name,
                    fragment.toQuote(),
                    statTarget
                )
            )
        }
    }

    /**
     * Actions sent to the screen through sendRequest; a selection carries the looked-up
     * InvestData.
     */
    sealed class QuareLinAction: ActionEvent() {
        data class InvestSecuritySelected(val investData: InvestData):QuareLinAction()
    }

    /**
     * Served as the footer: the EMPTY placeholder with the empty-invest drawable and title.
     */
    override fun getFooterItem(): ComposerItem {
        return emptyItem
    }

    fun onStart() {
    }

    private val emptyItem = ComposerItem(
        id = "EMPTY",
        type = QuareLinAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            emptyDrawableResId = com.meltatra.longtunman.R.drawable.all__empty_invest,
            titleResId = com.meltatra.longtunman.R.string.all__empty_title,
            null,
            null,
            statTarget = "::NoStatTarget::"
        )
    )

    /** True when the trending search section is expanded beyond 3 items. */
    private val expanded = MutableStateFlow(false)

    /** Expand trending search to show all items. */
    override fun expandSearch() { expanded.value = true }

    /** Collapse trending search back to the default 3 items. */
    override fun collapseSearch() { expanded.value = false }

    /**
     * Must stay declared after expanded, since property initializers run top to bottom and this
     * one reads expanded while the ViewModel is constructed. WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last collector leaves, so a collector returning
     * within that window does not restart it; the initial value is an empty list.
     */
    private val uiState: StateFlow<List<SyteVanItemContent>> =

        combine(repository.combinedState, expanded) { location, showAll ->
            buildList<SyteVanItemContent> {
                // 1. Trending section
                val trending = location.zalveRenSecurityList
                if (trending.isNotEmpty()) {
                    // Trending entries without a nested security fragment are dropped before the
                    // cut; e.g. five trending entries with one lacking a fragment give four items,
                    // of which three show while collapsed and all four when expanded.
                    val nestedData = trending
                        .mapNotNull { it.onSearchItemInvestSecurity?.invest_security?.investSecuritySearchFragment?.let { account ->
                            buildItem(it.id,account,QuareLinAdapter.ViewType.TRENDING_SEARCH_INVEST_SECURITY,it.statTarget)}
                        }
                        .take(if (showAll) trending.size else 3)

                    // The toggle is appended whatever the count, showing see-less while expanded
                    // and see-more otherwise.
                    val toggle: FeedItem = if (showAll) {
                        ComposerItem(
                            id = "TRENDING_SEARCH_SEE_LESS",
                            type = QuareLinAdapter.ViewType.TRENDING_SEARCH_SEE_LESS,
                            data = MelnoRenSeeLessView.Data(statTarget = "::NoStatTarget::")
                        )
                    } else {
                        ComposerItem(
                            id = "TRENDING_SEARCH_SEE_MORE",
                            type = QuareLinAdapter.ViewType.TRENDING_SEARCH_SEE_MORE,
                            data = MelnoRenSeeMoreView.Data(statTarget = "::NoStatTarget::")
                        )
                    }

                    val items = buildList<FeedItem> {

                        val header = ComposerItem(
                            id =  "ID_TREADING_SEARCH",
                            type = ViewType.TRENDING_SEARCH_HEADER,
                            data = MelnoRenBaseView.Data( statTarget = "::NoStatTarget::")
                        )

                        // Group order is header, securities, toggle: e.g. collapsed with four
                        // usable entries this yields five rows.
                        add(header)
                        addAll(nestedData)
                        add(toggle)

                    }

                    if (items.isNotEmpty()) {
                        // Section ids are fixed strings, so each section keeps the same identity
                        // across emissions.
                        add(MenuSection("GROUP_ID_TREADING_SEARCH", items))
                    }
                }

                // 2. Recent searches
                val recent = location.investRecentSearchesList
                // Recent searches are never truncated and get no toggle; each entry is already a
                // fragment, so none is dropped.
                if (recent.isNotEmpty()) {
                    val nestedData = recent.map { buildItem(it.id,it,QuareLinAdapter.ViewType.RECENT_SEARCH_INVEST_SECURITY,it.statTarget) }

                    val items = buildList<FeedItem> {
                        val header = ComposerItem(
                            id =  "ID_RECENT_SEARCH",
                            type = ViewType.RECENT_SEARCH_HEADER,
                            data = StatsItemView.Data(statTarget = "::NoStatTarget::")
                        )
                        add(header)
                        addAll(nestedData)

                    }
                    if (items.isNotEmpty()) {
                        add(MenuSection("GROUP_ID_RECENT_SEARCH", items))
                    }
                }

            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    override fun getItemsFlow(): StateFlow<List<SyteVanItemContent>> {
        return uiState
    }

    override fun onInvestSecuritySelected(investSecurityId: String) {
        // fetchBoolean is called with the id and its result ignored before the lookup; if
        // findInvestData returns null, no action is sent.
        viewModelScope.launch {
            investRecentSearchSaveRepository.fetchBoolean(investSecurityId)
            (repository as QuareLinCombiner).findInvestData(investSecurityId)?.let {
                sendRequest(QuareLinAction.InvestSecuritySelected(it))
            }
        }
    }
}
