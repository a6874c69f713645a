package app.boost.pageselector2

import app.paging.Resources2
import kotlinx.coroutines.flow.StateFlow

/** The page-selection state that BoostPageSelectorViewModel offers its screens. */
interface PageSelectionSource {
    val pageSelectionStateFlow: StateFlow<Resources2<String>?>
    val resultStateFlow: StateFlow<Resources2<String>?>
    fun loadPageSelection()
}
