/*
 * Offers top-level extensions and an object with the same mappings, each delegating to the
 * ErrorInfo throwable constructor or to a single exception-type check.
 */
package app.error

import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.firebase.FirebaseNetworkException
import java.net.ConnectException
import javax.net.ssl.SSLException

/**
 * Matches the same four types as ErrorInfo.isNetworkError, but on the throwable itself; composite
 * errors are not unwrapped.
 */
fun Throwable.isNetworkError(): Boolean =
    this is ApolloNetworkException ||
            this is FirebaseNetworkException ||
            this is ConnectException ||
            this is SSLException

fun Throwable.toErrorInfo(): ErrorInfo = ErrorInfo(this)

/**
 * The same mapping for callers that name the file: ErrorMapper.toErrorInfo(throwable).
 */
object ErrorMapper {
    fun toErrorInfo(throwable: Throwable): ErrorInfo = throwable.toErrorInfo()

    fun fromThrowable(throwable: Throwable): ErrorInfo = throwable.toErrorInfo()

    fun map(throwable: Throwable): ErrorInfo = throwable.toErrorInfo()

    fun isNetworkError(throwable: Throwable): Boolean = throwable.isNetworkError()
}
