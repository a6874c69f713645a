/*
 * Filters the paged repository's items down to location categories whose name contains the current
 * keyword, ignoring case, and shows them as one group of category cards. categoryFlow recomputes
 * whenever keywordState or repository.state emits, and updateKeyword is the only writer of
 * keywordState. The result is shared in viewModelScope, kept running for 5 seconds after the last
 * collector leaves, and starts as an empty list. When nothing matches, the flow emits an empty
 * list and the footer item emptyCategories describes the empty view.
 */
package app.category

import androidx.lifecycle.viewModelScope
import app.base.RepositoryViewModel
import app.ui.card.ItemCardView
import app.feed.paging.ItemPager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.graphql3.LocationCategoriesQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.feed.dao.SyteVanItemContent as ListItem
import app.apollo.PaginatedListController
import app.stat2.SinkManager
import status.list.StatusAdapter

class CategorySearchViewModel(
        sinkManager: SinkManager,
        repository: ItemPager
): RepositoryViewModel(repository, sinkManager){

    /**
     * Built once per view model and returned as the footer item; it uses the EMPTY view type with
     * the empty-state drawable and title resources.
     */
    private val emptyCategories: ListItem = ComposerItem(
            id = "NO_CATEGORIES_ID",
            type = StatusAdapter.StatusViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                    R.drawable.one_post_empty,
                    R.string.all__empty_title,
                    null,
                    null,
                    "::NoStatTarget::"
            )
    )

    // Holds the current search keyword
    private val keywordState = MutableStateFlow("")

    /**
     * Example: with keyword "bar" and categories named "Sushi Bar" and "Park", the list holds one
     * group with a single card for "Sushi Bar". Items that are not LocationCategoriesQuery.Data1
     * are dropped before matching.
     */
    private val categoryFlow: StateFlow<List<Any>> = combine(
            keywordState,
            repository.state
    ) { keyword, state: PaginatedListController.State ->

        val results = state.items.filterIsInstance<LocationCategoriesQuery.Data1>().filter {
            // The second argument turns on case-insensitive matching, so "BAR" and "bar" select
            // the same categories.
            it.locationCategoryFragment.name.contains(keyword, true)
        }

        // A non-empty match always yields a list of exactly one group, whose children are the
        // cards in repository order.
        if(results.isNotEmpty()){
            listOf(
                    HiddenGroup(
                            id = "LOCATION_CATEGORIES_GROUP_ID",
                            items = results.map { item ->
                                ComposerItem(
                                        id = item.locationCategoryFragment.id,
                                        type = StatusAdapter.StatusViewType.CATEGORY,
                                        data = ItemCardView.Data(
                                                id = item.locationCategoryFragment.id,
                                                name = item.locationCategoryFragment.name,
                                                statTarget = "::NoStatTarget::"
                                        )
                                )
                            }
                    )
            )
        }else{
            // No empty group is emitted when nothing matches.
            emptyList<Any>()
        }
    }
    .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = listOf()
    )

    override fun getItemsFlow(): StateFlow<List<Any>> = categoryFlow

    override fun getFooterItem(): ListItem = emptyCategories

    /**
     * StateFlow skips values equal to the current one, so setting the same keyword again does not
     * recompute categoryFlow.
     */
    fun updateKeyword(keyword: String) {
        keywordState.update { keyword }
    }
}
