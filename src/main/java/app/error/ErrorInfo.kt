/*
 * Turns a throwable, or an explicit message with optional code, type and retryable flag, into the
 * error fields the app reads. Each property is recomputed on every read from cause first. The
 * constructor defaults are used only when cause is null or yields null. For code, reason and
 * message, composite Apollo errors are first narrowed to a single error by findRootError.
 */
package app.error

import com.apollographql.apollo.exception.ApolloCompositeException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.branotix.core.error.AppUnsupportedVersionException
import com.branotix.core.error.BditCoreError
import com.branotix.core.error.ParcelableErrorInfo
import com.google.firebase.FirebaseNetworkException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

open class ErrorInfo private constructor(
    private val defaultMessage: String = "Unknown error",
    private val defaultCode: String? = null,
    private val defaultType: ErrorType? = null,
    private val defaultRetryable: Boolean? = null,
    val cause: Throwable? = null
) {
    /**
     * Keeps every default, so message falls back to "Unknown error" when the throwable has no
     * message.
     */
    constructor(throwable: Throwable) : this(cause = throwable)
    /**
     * Leaves cause null, so the properties return these values as given, except code, which stays
     * null.
     */
    constructor(message: String, code: String? = null, type: ErrorType? = null, retryable: Boolean? = null)
            : this(defaultMessage = message, defaultCode = code, defaultType = type, defaultRetryable = retryable)

    private fun Throwable.toErrorCode(): String? {
        val throwable = this
        if (throwable is ApolloCompositeException) {
            return throwable.findRootError().toErrorCode()
        }
        if (throwable is BditCoreError) return throwable.errorCode
        return null
    }

    private fun Throwable.toReason(): String? {
        val throwable = this
        if (throwable is ApolloCompositeException) {
            return throwable.findRootError().toReason()
        }
        if (throwable is BditCoreError) return throwable.title
        return null
    }

    /**
     * Both branches return the throwable's own message; only a composite is swapped for its root
     * error first.
     */
    private fun Throwable.toMessage(): String? {
        if (this is ApolloCompositeException) {
            return findRootError().message
        }
        if (this is BditCoreError) return message
        return message
    }


    val code: String?
        get() = cause?.toErrorCode()

    val message: String
        get() = cause?.toMessage() ?: defaultMessage

    val isCancelled: Boolean
        get() = cause is CancellationException

    /**
     * Only a direct BditCoreError decides this, through isFatal; any other cause, composites
     * included, uses the given flag, defaulting to false.
     */
    val isRetryable: Boolean
        get() = when (val cause = cause) {
            is BditCoreError -> {
                !cause.isFatal
            }
            else -> {
                defaultRetryable ?: false
            }
        }

    val isNetworkError: Boolean
        get() = when (cause) {
            is ApolloNetworkException,
            is FirebaseNetworkException,
            is ConnectException,
            is SSLException -> true

            else -> false
        }

    val isReportable: Boolean
        get() = when (cause) {
            is CancellationException -> false
            else -> true
        }

    /**
     * With no cause, or a cause that is neither a composite nor a BditCoreError, this returns the
     * code passed to the constructor.
     */
    val reason: String?
        get() = cause?.toReason() ?: defaultCode

    /**
     * A non-null cause always yields a type here, so defaultType applies only without a cause; for
     * example, a ConnectException counts as a network error above but maps to ERROR.
     */
    val type: ErrorType
        get() = cause?.let {
            when {
                it is ApolloNetworkException
                        || it is FirebaseNetworkException -> {
                    ErrorType.NETWORK_ERROR
                }
                it is AppUnsupportedVersionException -> {
                    ErrorType.UN_SUPPORT_APP_VERSION_ERROR
                }
                else -> {
                    ErrorType.ERROR
                }
            }
        } ?: defaultType ?: ErrorType.ERROR



    /**
     * The copy comes from the message constructor and keeps no cause, so its code is null and
     * isCancelled, isNetworkError and isSilent read false.
     */
    fun asRetryable(): ErrorInfo = ErrorInfo(message, reason, type, true)
    fun asNonRetryable(): ErrorInfo = ErrorInfo(message, reason, type, false)
    /**
     * isFatal is the inverse of isRetryable, and an alert is shown for every error except a
     * cancellation.
     */
    fun toParcelable(): ParcelableErrorInfo = ParcelableErrorInfo(
        message = message,
        title = reason,
        type = type,
        isFatal = !isRetryable,
        isShowAlert = isReportable
    )

    // For a composite error only its direct cause is inspected
    val isSilent: Boolean
        get() = when (val cause = cause) {
            is BditCoreError -> cause.isUnauthorized
            is ApolloCompositeException -> (cause.cause as? BditCoreError)?.isUnauthorized == true
            else -> false
        }
}
