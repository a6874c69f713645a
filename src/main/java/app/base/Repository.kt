package app.base

import app.error.ErrorInfo

interface Repository<Item> {
    val isLoading: Boolean
    fun hasMore(): Boolean
    suspend fun load(): List<Item>
    fun clear()
    /**
     * Only Failed carries data, the error; Loading and Successfully carry none.
     */
    sealed class LoadState {
        data class Failed(val error: ErrorInfo) : LoadState()
        data object Successfully : LoadState()
        data object Loading : LoadState()
    }
}
