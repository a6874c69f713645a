package network

import app.error.ErrorInfo

/**
 * The outcome that the sponsor and location repositories hand their view models for one request:
 * the answer's data, or the error that the request failed with.
 */
class ApiClient {

    sealed class Result<out T> {
        class Success<out T>(val data: T) : Result<T>() {
            fun payload(): T = data
        }

        class Error(val error: ErrorInfo) : Result<Nothing>()
    }
}
