/*
 * Builds the filter choices locally, with no fetching, as one list group in which the currently
 * selected filter is marked. selectFilter writes the choice into a state flow. Each new value is
 * mapped to one item per FilterType entry. stateIn then caches the result in viewModelScope,
 * starting from an empty list and keeping the upstream alive for five seconds after the last
 * collector leaves. getItemsFlow returns that cached flow, while hasMoreItems and fetchItems
 * report that there are no further pages and nothing to fetch.
 */
package app.filter2

import androidx.lifecycle.viewModelScope
import app.base.ListLoaderViewModel
import app.profile3.FeedInvestFragment.FilterType
import app.stat2.SinkManager
import asset.AssetAdapter.ViewType
import invest.filter.FilterView.Data as FilterData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

/**
 * ViewModel for Filter list, extending ListLoaderViewModel
 * Filter items are built locally from the selected filter (no API calls)
 */
class FilterViewModel(
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {

    /**
     * Starts at ALL, so the first list that is built marks ALL as selected.
     */
    private val selectedFilter = MutableStateFlow(FilterType.ALL)
    
    @Suppress("UNCHECKED_CAST")
    private val filteredItems: StateFlow<List<HiddenGroup>> =
        selectedFilter
            .map { map(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // ListLoaderViewModel implementation
    override fun getItemsFlow(): kotlinx.coroutines.flow.Flow<List<Any>> = filteredItems

    override fun hasMoreItems(): Boolean
        = false // No pagination for filters

    /**
     * Always returns null, because the list comes only from filteredItems.
     */
    override suspend fun fetchItems(): List<HiddenGroup>? {
        return null
    }

    override fun releaseResources() {
        // No resources to release
    }

    /**
     * If the selected filter is X, every entry becomes an item whose id is its enum name, and only
     * X gets the selected flag set to true. Items keep the declaration order of
     * FilterType.entries.
     */
    private fun map(selectedFilter: FilterType) =
        FilterType.entries
            .map {
                ComposerItem(
                    id = it.name,
                    type = ViewType.ASSET,
                    data = FilterData(it, it == selectedFilter, "::NoStatTarget::")
                )
            }
            .let(::wrapInHiddenGroup)

    private fun wrapInHiddenGroup(items: List<ComposerItem>) = listOf(
        HiddenGroup(
            id = "FILTER_GROUP_ID",
            items = items
        )
    )

    /**
     * Get current selected filter
     */
    fun getSelectedFilter(): FilterType {
        return selectedFilter.value
    }

    /**
     * Update selected filter
     */
    fun selectFilter(selectedFilter: FilterType) {
        // StateFlow skips values equal to the current one, so choosing the same filter again does
        // not rebuild the list.
        this.selectedFilter.update { selectedFilter }
    }
}
