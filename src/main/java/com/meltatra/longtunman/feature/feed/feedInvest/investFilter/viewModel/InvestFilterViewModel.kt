/*
 * Holds the selected FilterOption and turns it into the list the filter screen draws. Writing
 * selectedFilter updates a MutableStateFlow. FilterMappingFlow maps each emitted option into one
 * group that lists every FilterOption entry, marking only the chosen one as selected. filterFlow
 * shares that result in viewModelScope. Nothing is loaded and the list is not refreshable.
 */
package com.meltatra.longtunman.feature.feed.feedInvest.investFilter.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ou.InvestFilter.FilterOption
import pm.ListGroupModel
import pm.ListItemModel
import pu.InvestFilterAdapter.ItemKind
import su.InvestFilterItemView.FilterOptionModel
import app.stat2.SinkManager
import vm.ComposerBaseViewModel

class InvestFilterViewModel(sinkManager: SinkManager) : ComposerBaseViewModel(sinkManager) {

    private val filterState = MutableStateFlow(FilterOption.ALL)

    /**
     * Starts as an empty list and collects upstream only while subscribed, staying active 5
     * seconds after the last subscriber leaves.
     */
    override val filterFlow = FilterMappingFlow(filterState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    override fun isRefreshable(): Boolean = false

    override suspend fun loadData(): ListGroupModel? = null

    var selectedFilter: FilterOption
        get() = filterState.value
        set(value) { filterState.update { value } }

    override fun onClear() {}

    private class FilterMappingFlow(
        private val upstream: Flow<FilterOption>
    ) : Flow<List<ListGroupModel>> {
        override suspend fun collect(collector: FlowCollector<List<ListGroupModel>>) {
            upstream.collect(FilterGroupCollector(collector))
        }

        private class FilterGroupCollector(
            private val downstream: FlowCollector<List<ListGroupModel>>
        ) : FlowCollector<FilterOption> {
            override suspend fun emit(value: FilterOption) {
                // If value is the second of three entries, this builds three items, and only the
                // second has the selected flag set; item ids are the enum names.
                val items = FilterOption.entries.map { filter ->
                    ListItemModel(
                        filter.name,
                        ItemKind.ASSET,
                        FilterOptionModel(
                            filter,
                            filter == value,
                            "::NoStatTarget::"
                        )
                    )
                }
                downstream.emit(listOf(ListGroupModel(FILTER_GROUP_ID, items)))
            }
        }
    }

    companion object {
        private const val FILTER_GROUP_ID = "FILTER_GROUP_ID"
    }
}
