package f3

import app.error.ErrorInfo

/**
 * The outcome that the location, topic and voucher repositories hand their view models for one
 * request: the answer's data, or the error that the request failed with.
 */
class ApiClient {

    sealed class Result<out T> {
        class Success<out T>(val data: T) : Result<T>() {
            val value: T get() = data
        }

        class Failure(val error: ErrorInfo) : Result<Nothing>()
    }

    sealed class Response<out T> {
        class Success<out T>(val data: T) : Response<T>()

        class Failure(val errorInfo: ErrorInfo) : Response<Nothing>()
    }
}
