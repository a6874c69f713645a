package vm

import app.error.ErrorInfo

/** What loads a screen's data from its start or again, and tells whether the load failed. */
interface UiDataLoader {

    sealed class Result {
        /** The data came; the view model's own flows carry it. */
        data object Success : Result()

        class Error(val error: ErrorInfo) : Result()
    }

    suspend fun loadUiData(isFirstTime: Boolean): Result
}
