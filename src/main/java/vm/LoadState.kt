package vm

import app.error.ErrorInfo

/** What one load of a view model's data gave the screen. */
object LoadState {

    sealed class Result {
        /** The data came; the view model's own flows carry it. */
        data object Success : Result()

        class Failure(val error: ErrorInfo) : Result()
    }
}
