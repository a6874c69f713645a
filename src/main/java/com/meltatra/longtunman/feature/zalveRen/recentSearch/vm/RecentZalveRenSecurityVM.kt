/*
 * Builds the recent-search screen for securities as a list of sections, which are rebuilt whenever
 * the repository's search results or a local boolean flag emit. The trending section holds a
 * header, either the first three securities or all of them, and a see-more or see-less toggle. The
 * recent section holds a header plus every recent security. Each section is added only when its
 * source list is non-empty. showLoading and hideLoading set the flag that the builder reads as
 * whether all trending items are shown. Selecting a security saves it as a recent search, then
 * looks up its invest data and emits a selection event when data is found.
 */
package com.meltatra.longtunman.feature.zalveRen.recentSearch.vm

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView.EmptyTemplateConfig
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import f50.RecentSearchHeader
import f50.SeeLess
import f50.SeeMore
import f50.MelnoRenHeader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l50.SearchTypes.SearchItemType
import n40.InvestSecurityContent
import n50.RecentZalveRenSecurityContract
import o50.InvestRecentSearchRepository
import o50.InvestRecentSearchSaveRepository
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListItemModel
import pm.ListSectionModel
import r3.RecentSearchSecurity
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.ViewEvent
import zj.SecurityLogoUtil

class RecentZalveRenSecurityVM(
    repository: InvestRecentSearchRepository,
    private val investRecentSearchSaveRepository: InvestRecentSearchSaveRepository,
    sinkManager: SinkManager,
) :
    BaseViewModel(repository, sinkManager),
    RecentZalveRenSecurityContract {

    /**
     * The single prebuilt empty-state row returned by getEmptyState. It uses the no-results image
     * and empty title, and passes null for the two unnamed config arguments.
     */
    private val emptyItem =
        ListItemModel(
            "EMPTY",
            SearchItemType.EMPTY,
            EmptyTemplateConfig(
                icon = R.drawable.img_100_solid_no_results,
                headerTextRes = R.string.all__empty_title,
                null,
                null,
                "::NoStatTarget::"
            )
        )

    /**
     * Read by the uiState combine as isShownAll. True expands the trending section to every item
     * and swaps see-more for see-less.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Every section is rebuilt from scratch on each emission. The flow is shared while subscribed,
     * kept alive for 5 seconds after the last subscriber leaves, and starts as an empty list,
     * which is also the result when both source lists are empty.
     */
    override val uiState: StateFlow<List<ListSectionModel>> =
        repository
            .searchResults
            .combine(loadingState) { result, isShownAll ->
                val sections = mutableListOf<ListSectionModel>()

                if (result.trending.isNotEmpty()) {
                    val header = ListItemModel(
                        "ID_TREADING_SEARCH",
                        SearchItemType.TRENDING_SEARCH_HEADER,
                        MelnoRenHeader.Content(
                            statTarget = "::NoStatTarget::"
                        )
                    )

                    // Trending entries without nested security info are dropped, so fewer items
                    // than raw trending entries may reach the trimming step.
                    val items =
                        result
                            .trending
                            .mapNotNull {
                                createInvestItem(
                                    it.id,
                                    it.content?.info?.security ?: return@mapNotNull null,
                                    SearchItemType.TRENDING_SEARCH_INVEST_SECURITY,
                                    it.statTarget
                                )
                            }

                    // Only the first three are shown until the list is expanded
                    val trimmedItems =
                        items.subList(
                            0,
                            minOf(items.size, if (!isShownAll) 3 else items.size)
                        )

                    // The toggle row reflects the flag, not the item count, so it appears even
                    // when three or fewer items exist.
                    val seeMore =
                        if (isShownAll) {
                            ListItemModel(
                                "TRENDING_SEARCH_SEE_LESS",
                                SearchItemType.TRENDING_SEARCH_SEE_LESS,
                                SeeLess.Content(
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        } else {
                            ListItemModel(
                                "TRENDING_SEARCH_SEE_MORE",
                                SearchItemType.TRENDING_SEARCH_SEE_MORE,
                                SeeMore.Content(
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        }

                    // Rows are ordered header, trimmed items, toggle. For example, five valid
                    // items collapsed give subList(0, 3), so the section has five rows: header,
                    // three items and see-more.
                    val list =
                        buildList<FeedItemData> {
                            add(header)
                            addAll(trimmedItems)
                            add(seeMore)
                        }

                    if (list.isNotEmpty()) {
                        sections.add(
                            ListSectionModel(
                                "GROUP_ID_TREADING_SEARCH",
                                list
                            )
                        )
                    }
                }

                // Recent entries are already securities, so none are filtered, trimmed or followed
                // by a toggle.
                if (result.recent.isNotEmpty()) {
                    val header = ListItemModel(
                        "ID_RECENT_SEARCH",
                        SearchItemType.RECENT_SEARCH_HEADER,
                        RecentSearchHeader.Content(
                            statTarget = "::NoStatTarget::"
                        )
                    )

                    val items =
                        result
                            .recent
                            .map {
                                createInvestItem(
                                    it.id,
                                    it,
                                    SearchItemType.RECENT_SEARCH_INVEST_SECURITY,
                                    it.statTarget
                                )
                            }

                    val list =
                        buildList<FeedItemData> {
                            add(header)
                            addAll(items)
                        }

                    if (list.isNotEmpty()) {
                        sections.add(
                            ListSectionModel(
                                "GROUP_ID_RECENT_SEARCH",
                                list
                            )
                        )
                    }
                }

                // When both lists are non-empty, the trending section comes before the recent
                // section.
                sections
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), listOf())

    /**
     * Wraps one security in a list row. The row id comes from the caller, while the content id,
     * symbol and name come from the security itself, and SecurityLogoUtil derives the logo URL
     * from that same security.
     */
    private fun createInvestItem(
        id: String,
        fragment: RecentSearchSecurity,
        type: SearchItemType,
        statTarget: String
    ): FeedItemData =
        ListItemModel(
            id,
            type,
            InvestSecurityContent.Item(
                id = fragment.id,
                symbol = fragment.symbol,
                name = fragment.name,
                logoUrl = SecurityLogoUtil.logoUrl(fragment),
                statTarget = statTarget
            )
        )

    override fun onClearRecentSearch() {}

    /**
     * StateFlow emits only on a changed value, so calling this while already expanded triggers no
     * rebuild.
     */
    override fun showLoading() {
        loadingState.update { true }
    }

    /**
     * Collapses the trending section back to three items and the see-more toggle.
     */
    override fun hideLoading() {
        loadingState.update { false }
    }

    override fun getEmptyState(): EmptyState = emptyItem

    /**
     * Work runs in viewModelScope, so it is cancelled when the view model is cleared. Saving is
     * called before the lookup in the same coroutine, and a null lookup result sends no event.
     */
    override fun onSecuritySelected(investSecurityId: String) {
        viewModelScope.launch {
            investRecentSearchSaveRepository.saveRecentSearch(investSecurityId)

            (repository as InvestRecentSearchRepository).getInvestData(investSecurityId)?.let {
                sendEvent(QuareLinEvent.InvestSecuritySelected(it))
            }
        }
    }

    /**
     * Events this view model sends to its view. InvestSecuritySelected carries the invest data
     * found for the chosen security.
     */
    sealed class QuareLinEvent : ViewEvent() {
        data class InvestSecuritySelected(val investData: InvestData) : QuareLinEvent()
    }
}
