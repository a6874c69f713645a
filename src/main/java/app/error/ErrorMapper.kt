package app.error

import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.firebase.FirebaseNetworkException
import java.net.ConnectException
import javax.net.ssl.SSLException

/**
 * Matches the same four types as ErrorInfo.isNetworkError without building an ErrorInfo.
 */
fun Throwable.isNetworkError(): Boolean =
    this is ApolloNetworkException ||
            this is FirebaseNetworkException ||
            this is ConnectException ||
            this is SSLException

fun Throwable.toErrorInfo(): ErrorInfo = ErrorInfo(this)
