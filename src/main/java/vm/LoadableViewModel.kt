package vm

import app.error.ErrorInfo

/** A view model whose data loads once at its start and again on refresh. */
interface LoadableViewModel {

    sealed class LoadResult {
        /** The data came; the view model's own flows carry it. */
        data object Success : LoadResult()

        class Error(val error: ErrorInfo) : LoadResult()
    }

    suspend fun loadInitialData(): LoadResult?

    suspend fun refreshData(isFirstTime: Boolean): LoadResult
}
