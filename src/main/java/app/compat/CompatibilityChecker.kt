/*
 * Checks with the server whether this app version is supported, and publishes each step as a Data
 * value on stateSubject, which starts at UnInit. checkVersion starts a check only from UnInit or
 * CompatibilityError. startCompatibilityCheck emits CheckCompatibility and subscribes to
 * fetchCompatibility, keeping the Disposable in pendingRequest so that a second call made while
 * one is in flight does nothing. fetchCompatibility returns the stored status for 24 hours after a
 * successful query and runs CompatibilityQuery otherwise. The outcome becomes VersionUnSupported,
 * Ready or CompatibilityError, and only CompatibilityError allows checkVersion to try again.
 */
package app.compat

import app.graphql3.CompatibilityQuery
import app.graphql4.GraphqlClient
import app.schema.CompatibilityStatus
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.AppUnsupportedVersionException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar

class CompatibilityChecker constructor(
    private val bditApolloClient: GraphqlClient,
    private val currentUserProvider: CurrentUserProvider
) {

    enum class CompatState {
        UnInit,
        CheckCompatibility,
        VersionUnSupported,
        CompatibilityError,
        Ready,
    }

    data class Data(
        val state: CompatState,
        val error: Throwable? = null
    )

    private var pendingRequest: Disposable? = null // use this to prevent dupe load
    private var lastCheckTime: Long = 0// use to cache result
    /**
     * Before any successful query this value is never returned from the cache, because
     * lastCheckTime is 0 and now minus 0 is far more than 24 hours.
     */
    private var cachedCompatibility: CompatibilityStatus = CompatibilityStatus.unsupported

    val stateSubject: BehaviorSubject<Data> =
        BehaviorSubject.create()

    private val cacheDurationMs: Long = 24 * 60 * 60 * 1000 // 24 hours in ms
    init {
        stateSubject.onNext(Data(CompatState.UnInit))
    }

    fun checkVersion(versionName: String) {
        val currentState = stateSubject.value?.state
        // Ready and VersionUnSupported are final for this instance, and CheckCompatibility means a
        // request is already running.
        if (currentState != CompatState.UnInit && currentState != CompatState.CompatibilityError) return //if we already checked once.
        startCompatibilityCheck(versionName)
    }

    fun invalidateCache() {
        // With lastCheckTime at 0 the next fetchCompatibility goes to the server, but the state is
        // untouched, so checkVersion still returns early once Ready.
        lastCheckTime = 0
    }

    private fun startCompatibilityCheck(version: String) {
        if (pendingRequest == null) {
            stateSubject.onNext(Data(CompatState.CheckCompatibility))
            pendingRequest =
                fetchCompatibility(version)
                    .doFinally {
                        // doFinally runs on success, on error and on dispose, so pendingRequest is
                        // always released and a later check can start.
                        clearPendingRequest()
                    }
                    .subscribe(
                        Consumer {
                            onCompatibilityResult(it)
                        },
                        {
                            onCompatibilityFailure(it)
                        }
                    )
        }
    }

    private fun clearPendingRequest() {
        pendingRequest = null
    }

    fun fetchCompatibility(version: String): Single<CompatibilityStatus> {
        // For example, after a query at time t, a call at t plus 1 hour returns the stored status
        // with no network request.
        return if (currentTimeMillis() - lastCheckTime < cacheDurationMs) {
            Single.just(cachedCompatibility)
        } else {
            val apiRequest = CompatibilityQuery(version)
             Single.fromObservable(
                bditApolloClient.queryFlow(apiRequest)
            ).map {
                (it.c as CompatibilityQuery.Data?)?.compatibility!!.also {
                    cachedCompatibility = it
                    lastCheckTime = currentTimeMillis()
                }
            }
        }
    }

    private fun onCompatibilityResult(status: CompatibilityStatus) {
        // This reads cachedCompatibility rather than status; both the cached path and the map have
        // already made the two equal.
        if (cachedCompatibility == CompatibilityStatus.unsupported) {
            stateSubject.onNext(Data(CompatState.VersionUnSupported, AppUnsupportedVersionException()))
        } else {
            // The token-ready notice is sent before Ready is emitted to observers.
            currentUserProvider.onTokenReady()
            stateSubject.onNext(Data(CompatState.Ready))
        }
    }

    private fun onCompatibilityFailure(error: Throwable) {
        stateSubject.onNext(Data(CompatState.CompatibilityError, error))
    }

    private fun currentTimeMillis() = Calendar.getInstance().timeInMillis
}
