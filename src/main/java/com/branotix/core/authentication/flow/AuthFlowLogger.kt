/*
 * Observes the auth state stream and logs the cause of each error state to the event tracker;
 * subscription, stream errors and completion are ignored.
 */
package com.branotix.core.authentication.flow

import app.analytics.EventTracker
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class AuthFlowLogger(
    private val authFlowLogger: EventTracker
) : Observer<AuthFlow.AuthState> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(state: AuthFlow.AuthState) {
        if (state.authStatus.isError) {
            // States with no error, or an error with no cause, log nothing.
            state.authStatus.error?.cause?.let {
                authFlowLogger.logDebugError("authen_auth_flow_state", it)
            }
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
