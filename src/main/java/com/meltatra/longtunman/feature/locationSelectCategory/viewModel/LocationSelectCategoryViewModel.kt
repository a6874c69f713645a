/*
 * Filters the repository's categories by a keyword that the user can change, and exposes the
 * matches as list rows for a category picker. `keywordState` and `repository.categories()` are
 * combined, so a change to either one refilters the list. The result is held in a `StateFlow`. It
 * keeps collecting upstream for 5 seconds after the last subscriber leaves, and it starts as an
 * empty list. When nothing matches, the flow emits an empty list, and `getEmptyState` supplies a
 * fixed no-results row for the base class to show.
 */
package com.meltatra.longtunman.feature.locationSelectCategory.viewModel

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import itemkind.ListItemKind
import app.stat2.SinkManager
import vm.BaseViewModel
import com.meltatra.longtunman.feature.newCategory.vm.CategoryRepository
import categoryitem.CategoryItemData

class LocationSelectCategoryViewModel(
    sinkManager: SinkManager,
    repository: CategoryRepository
) : BaseViewModel(repository, sinkManager) {

    /**
     * Built once and reused, so every call to `getEmptyState` returns this same instance.
     */
    private val emptyState: EmptyState = ListItemModel(
        id = EMPTY,
        type = ListItemKind.ListItemKindType.EMPTY,
        data = EmptyUITemplateView.EmptyTemplateConfig(
            imgRes = R.drawable.img_100_solid_no_results,
            titleRes = R.string.all__empty_title,
            null,
            null,
            statTarget = "::NoStatTarget::"
        )
    )

    /**
     * Starts empty, and an empty keyword matches every category, so the full list shows until
     * `updateKeyword` is called.
     */
    private val keywordState = MutableStateFlow<String>("")

    /**
     * Emits either no groups or exactly one group holding every matching category, keeping the
     * repository's order.
     */
    private val categoryFlow = combine(
        keywordState,
        repository.categories()
    ) { keyword, result ->
        return@combine result.items().filter {
            // The match ignores case and finds substrings, so the keyword "caf" matches a category
            // named "Café Spots".
            it.category().name.contains(keyword, true)
        }.takeIf { items ->
            /* Transform only when keyword return values */
            items.isNotEmpty()
        }?.map { item ->
            ListItemModel(
                id = item.category().id,
                type = ListItemKind.ListItemKindType.CATEGORY,
                data = CategoryItemData.CategoryItemInfo(
                    categoryId = item.category().id,
                    title = item.category().name,
                    statTarget = "::NoStatTarget::"
                )
            )
        }?.let { filterCategoryItems ->
            listOf(
                ListGroupModel(
                    id = LOCATION_CATEGORIES_GROUP,
                    items = filterCategoryItems
                )
            )
        } ?: emptyList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList()
    )

    override fun getEmptyState(): EmptyState? {
        return emptyState
    }

    override fun getResultsFlow() = categoryFlow

    fun updateKeyword(keyword: String) {
        // Assigning an equal string does not re-emit, because `StateFlow` skips duplicate values.
        keywordState.value = keyword
    }

    companion object {
        /**
         * Row id of the empty-state item, kept separate from real category ids.
         */
        private const val EMPTY = "NO_CATEGORIES_ID"
        private const val LOCATION_CATEGORIES_GROUP = "LOCATION_CATEGORIES_GROUP_ID"
    }
}
