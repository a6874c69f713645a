/*
 * Routes the paging calls to one of four bookmark repositories, chosen by the type last passed to
 * setType. setType must run before isLoading or load, because both read a lateinit type and throw
 * UninitializedPropertyAccessException while it is unset. clear resets all four repositories no
 * matter which type is selected.
 */
package app.bookmark2

import app.base.Repository

class BookmarkRepository(
    val articlesRepository: BookmarkArticlesRepository,
    val seriesRepository: BookmarkSeriesRepository,
    val locationRepository: BookmarkLocationRepository,
    val allRepository: BookmarkAllRepository,
) : Repository {

    /**
     * Unset until setType is called. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: BookmarkType

    /**
     * Reflects only the selected repository; the other three may still be loading.
     */
    override val isLoading: Boolean
        get() = when (type) {
            is BookmarkType.All -> allRepository.isLoading
            is BookmarkType.ARTICLE -> articlesRepository.isLoading
            is BookmarkType.LOCATION -> locationRepository.isLoading
            is BookmarkType.SERIES -> seriesRepository.isLoading
        }
    /**
     * Always false, whatever the selected repository reports.
     */
    override val hasMore: Boolean
        get() = false

    /**
     * Loads from the selected repository only, with the same type checks as isLoading.
     */
    override suspend fun load() = when (type) {
        is BookmarkType.All -> allRepository.load()
        is BookmarkType.ARTICLE -> articlesRepository.load()
        is BookmarkType.LOCATION -> locationRepository.load()
        is BookmarkType.SERIES -> seriesRepository.load()
    }

    /**
     * Clears all four repositories, so switching types afterwards starts each one from empty.
     */
    override fun clear() {
        allRepository.clear()
        articlesRepository.clear()
        seriesRepository.clear()
        locationRepository.clear()
    }

    /**
     * This nested type is separate from app.schema.BookmarkType; ARTICLE wraps a schema value as
     * its mode.
     */
    sealed class BookmarkType {
        data object All : BookmarkType()
        data class ARTICLE(val mode: app.schema.BookmarkType) : BookmarkType()
        data object LOCATION : BookmarkType()
        data object SERIES : BookmarkType()
    }

    /**
     * Only ARTICLE forwards anything, its mode, to articlesRepository. allRepository never
     * receives a mode.
     */
    fun setType(type: BookmarkType) {
        this.type = type
        when (type) {
            is BookmarkType.All -> {}
            is BookmarkType.ARTICLE -> articlesRepository.setBookmarkType(type.mode)
            BookmarkType.LOCATION -> {}
            BookmarkType.SERIES -> {}
        }
    }
}
