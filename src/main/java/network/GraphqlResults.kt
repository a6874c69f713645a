package network

import app.error.ErrorInfo
import app.graphql4.GraphqlClient.Result

/**
 * Steps on a GraphqlClient.Result: a Failure passes through each of them unchanged, under its own
 * source. A map whose transform gives null ends as a Failure.
 */
inline fun <T : Any, R : Any> Result<T>.map(transform: (T) -> R?): Result<R> = when (this) {
    is Result.Success -> transform(response)?.let { Result.Success(source, it) }
        ?: Result.Failure(source, ErrorInfo("$source returned no data"))
    is Result.Failure -> this
}

inline fun <T : Any, R : Any> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(response)
    is Result.Failure -> this
}

inline fun <T : Any> Result<T>.mapError(transform: (ErrorInfo) -> ErrorInfo): Result<T> = when (this) {
    is Result.Success -> this
    is Result.Failure -> Result.Failure(source, transform(error))
}
