/*
 * Declares a data source's loading and has-more flags, a suspending load and clear, plus a
 * three-way load outcome.
 */
package app.base

import app.error.ErrorInfo

interface Repository {
    val isLoading: Boolean
    val hasMore: Boolean
    suspend fun load(): Any?
    fun clear()
    sealed class LoadState {
        data class Failed(val error: ErrorInfo) : LoadState()
        data object Successfully : LoadState()
        data object Loading : LoadState()
    }
}
