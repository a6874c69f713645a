package app.error

import com.apollographql.apollo.exception.ApolloCompositeException
import com.apollographql.apollo.exception.CacheMissException
import com.branotix.core.error.BditCoreError
import util.CompositeErrorList

// Prefers a BditCoreError, then any non-cache-miss error, then the cause, then the exception itself
internal fun ApolloCompositeException.findRootError(): Throwable {
    // Cache misses are passed over, so another failure inside the composite is reported ahead of
    // them.
    return CompositeErrorList.errorsOf(this)
        .firstOrNull { it is BditCoreError }
        ?: CompositeErrorList.errorsOf(this)
            .firstOrNull { it !is CacheMissException }
        ?: this.cause ?: this
}
