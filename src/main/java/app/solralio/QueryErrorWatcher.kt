/*
 * Wraps a QueryWatcher as an Rx Completable that collects its response flow on the io scheduler
 * and reports any error that ends the stream. Reporting is posted to the main thread, where each
 * query name is logged at most once through Registry, and a cache miss becomes a thrown exception
 * when watchErrors is set.
 */
package app.solralio

import android.os.Handler
import android.os.Looper
import app.analytics.EventTracker
import app.coroutine.QueryWatcher
import app.coroutine2.toFlow
import com.apollographql.apollo.exception.CacheMissException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlinx.coroutines.rx3.asObservable

class QueryErrorWatcher(
    private val queryWatcher: QueryWatcher,
    private val externalAnalyticsUtil: EventTracker,
    private val watchErrors: Boolean
) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        // The operation name is read once per subscription and serves as the key for the one-time
        // report below.
        val queryName = queryWatcher.operation.name()
        if (observer != null) {
            // Responses carrying an exception pass the filter but are then dropped by
            // ignoreElements, so the observer only sees completion or an error that terminates the
            // flow itself.
            queryWatcher.toFlow()
                    .filter { it.exception != null }
                    .asObservable(Schedulers.io().asCoroutineDispatcher())
                    // ignore successful responses
                    .ignoreElements()
                    .doOnError { postError(it, externalAnalyticsUtil, queryName, watchErrors) }
                    .subscribe(observer)
        }
    }

    companion object {

        fun create(query: QueryWatcher, externalAnalyticsUtil: EventTracker, watchErrors: Boolean): QueryErrorWatcher {
            return QueryErrorWatcher(query, externalAnalyticsUtil, watchErrors)
        }

        fun postError(exception: Throwable, externalAnalyticsUtil: EventTracker, queryName: String, watchErrors: Boolean) {
            // The Registry check and add and the throw below all run inside a main-thread
            // runnable, so the thrown exception does not reach the Rx observer.
            Handler(Looper.getMainLooper()).post {
                // One exception report per operation (query name)
                if (queryName !in Registry.getEntries()) {
                    Registry.getEntries().add(queryName)
                    externalAnalyticsUtil.logDebugError("error_watcher_query", exception)
                }
                if (watchErrors && exception is CacheMissException) {
                    throw Exception(
                        "Cache MISS for operation: $queryName in " +
                                externalAnalyticsUtil.screenTracker.value
                    )
                }
            }
        }
    }
}
