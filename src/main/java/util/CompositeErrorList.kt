package util

import com.apollographql.apollo.exception.ApolloCompositeException

/**
 * The errors an ApolloCompositeException holds: its cause first, then the ones it suppressed.
 */
object CompositeErrorList {
    fun errorsOf(exception: ApolloCompositeException): List<Throwable> =
        listOfNotNull(exception.cause) + exception.suppressed
}
