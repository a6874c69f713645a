/*
 * Builds the item list for a category picker and tracks which categories are selected. The
 * repository's categories, the search keyword, the selected ids and the "none" flag are combined
 * into list items, which are shared through `stateIn`. Selection changes from
 * `setSelectedCategoryIds`, `setupSelection` and `toggleCategory` all go through
 * `selectedIdsFlow`, so each one rebuilds the list. The index and selection lookups read the
 * repository's current categories directly rather than the keyword-filtered items, so their
 * indices count the unfiltered list.
 */
package com.meltatra.longtunman.feature.newCategory.vm

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.base.RepositoryViewModel
import app.feed12.ArticleCategoryFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import pm.ListItemModel as ComposerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import app.feed.dao.SyteVanItemContent as ListItem
import menu.list.MenuAdapter
import app.stat2.SinkManager

class BaseSelectCategoryViewModel(
	repository: CategoryRepository,
	sinkManager: SinkManager
) : RepositoryViewModel(repository, sinkManager) {

	private val categoryRepository = repository

	private val keywordFlow = MutableStateFlow("")
	private val selectedIdsFlow = MutableStateFlow<List<String>>(emptyList())
	private var showNoneButton = false
	private val showNoneButtonFlow = MutableStateFlow(false)
	/**
	 * When the category list is null or empty, the lambda returns an empty list, so the "none"
	 * entry is not shown either. The keyword match is a case-insensitive prefix: "fo" keeps "Food"
	 * but not "Tofu".
	 */
	private val items: StateFlow<List<ComposerItem>> = combine(
		categoryRepository.observeCategories(),
		keywordFlow,
		selectedIdsFlow,
		showNoneButtonFlow
	){ state, keyword, selectedIds, showNone ->
		val filtered = state.value?.takeIf { it.isNotEmpty() } ?: return@combine emptyList()
		val result = filtered.filter {
			keyword.isBlank() || it.name.startsWith(keyword, ignoreCase = true)
		}.map {
			ComposerItem(
				it.id,
				MenuAdapter.MenuViewType.MENU,
				MenuListItemView.Data(
					menuViewData = MenuViewData.NotSupportLocalizationData(
						it.id,
						it.name,
						it.icon,
						null,
						true,
						selectedIds.contains(it.id),
						true,
						"::NoStatTarget::"
					),
					statTarget = "::NoStatTarget::"
				)
			)
		}.toMutableList()
		// The "none" entry is only offered when no keyword filter is active
		if (keyword.isBlank() && showNone) {
			// The "none" entry is appended after every matching category, so it is always the last
			// item.
			result += ComposerItem(
				"CATEGORY_NONE_ID",
				MenuAdapter.MenuViewType.MENU,
				MenuListItemView.Data(
					menuViewData = MenuViewData.SupportLocalizationData(
						"CATEGORY_NONE_ID",
						R.string.all__none,
						null,
						null,
						true,
						selectedIds.contains("CATEGORY_NONE_ID"),
						true,
						"::NoStatTarget::"
					),
					statTarget = "::NoStatTarget::"
				)
			)
		}

		result
	}.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = emptyList())
	override fun getItemsFlow(): kotlinx.coroutines.flow.Flow<List<Any>> = items

	override fun getFooterItem(): ListItem
		= ComposerItem(
			"EMPTY",
			MenuAdapter.MenuViewType.EMPTY,
			EmptyUITemplateView.EmptyUIData(
				2131231175,
				R.string.all__empty_title,
				null,
				null,
				"::NoStatTarget::"
			)
		)

	fun setKeyword(keyword: String) {
		keywordFlow.value = keyword
	}

	/**
	 * The index counts the repository's full list. An index that is out of range, or the absence
	 * of loaded data, gives `Category.None`; for example, index 3 with three categories returns
	 * `None`.
	 */
	fun getCategory(index: Int): Category {
		return when (val category = categoryRepository.observeCategories().value.value?.getOrNull(index)) {
			null -> Category.None
			else -> Category.Item(
				id = category.id,
				icon = category.icon,
				name = category.name
			)
		}
	}

	fun indexOfCategory(categoryId: String): Int {
		// Returns -1 both when no category has that id and when no data is loaded.
		return categoryRepository.observeCategories().value.value?.indexOfFirst {
			it.id == categoryId
		} ?: -1
	}

	fun getSelectedCategories(): List<Category.Item>? {
		// Returns null rather than an empty list while no categories are loaded. The result
		// follows the repository's order, not the order in which items were selected.
		val categories = categoryRepository.observeCategories().value.value ?: return null
		return categories
			.filter { selectedIdsFlow.value.contains(it.id) }
			.map { category ->
				Category.Item(
					id = category.id,
					icon = category.icon,
					name = category.name
				)
			}
	}

	fun setSelectedCategoryIds(selectedCategoryIds: List<String>, showNoneButton: Boolean) {
		// The flag is also held in a flow, so a change to it alone makes the combine run again.
		this.showNoneButton = showNoneButton
		showNoneButtonFlow.value = showNoneButton
		selectedIdsFlow.value = selectedCategoryIds
	}

	private var allowsMultipleSelection = true

	/**
	 * Starts the picker on the given categories. With multiple selection off, picking a category
	 * replaces the one chosen before.
	 */
	fun setupSelection(selectedCategoryIds: List<String>, allowsMultipleSelection: Boolean) {
		this.allowsMultipleSelection = allowsMultipleSelection
		selectedIdsFlow.value = selectedCategoryIds
	}

	/**
	 * In single-select mode, toggling "b" on [a] gives [b], and toggling "b" again gives []. In
	 * multi-select mode, toggling "b" on [a] gives [a, b]. Removing an id works the same way in
	 * both modes.
	 */
	fun toggleCategory(menuId: String) {
		selectedIdsFlow.update { selectedIds ->
			if(selectedIds.contains(menuId)) {
				selectedIds.filter { it != menuId }
			} else {
				(if (allowsMultipleSelection) selectedIds.toMutableList() else mutableListOf())
					.apply {
						add(menuId)
					}
			}
		}
	}

	/**
	 * `None` uses the same id string as the "none" list entry, so a selection of that id maps back
	 * to it.
	 */
	sealed class Category(open val id: String): Parcelable {
		@Parcelize
		data class Item(
			override val id: String,
			val icon: String,
			val name: String
		) : Category(id)

		@Parcelize
		data object None : Category("CATEGORY_NONE_ID")
	}
}
