package com.meltatra.longtunman.feature.newCategory.vm

import app.base.Repository
import app.feed12.ArticleCategoryFragment
import app.repository.CachedItemRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.await

/**
 * The article categories the category picker lists: loaded once through the cached categories
 * and kept in a state the picker's list follows (value is null until they have loaded).
 */
class CategoryRepository(private val cachedItemRepository: CachedItemRepository) : Repository {

    data class State(val value: List<ArticleCategoryFragment>?)

    private val categories = MutableStateFlow(State(null))

    override var isLoading: Boolean = false
        private set

    /** All categories come in one answer, so there is never a further page. */
    override val hasMore: Boolean = false

    fun observeCategories(): StateFlow<State> = categories

    override suspend fun load(): Any? {
        isLoading = true
        try {
            categories.value = State(cachedItemRepository.fetchItems().await().result)
        } finally {
            isLoading = false
        }
        return categories.value.value
    }

    override fun clear() {
        categories.value = State(null)
    }
}
