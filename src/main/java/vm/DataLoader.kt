package vm

import app.error.ErrorInfo

/** What loads a screen's data from its start or again: tells whether the load failed. */
interface DataLoader {

    sealed class LoadResult {
        /** The load ran; its data reaches the screen through the view model's own flows. */
        data object Idle : LoadResult()

        class Failure(val error: ErrorInfo) : LoadResult()
    }

    suspend fun loadData(isFirstTime: Boolean): LoadResult
}
