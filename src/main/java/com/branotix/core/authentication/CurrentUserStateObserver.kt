/*
 * Receives current user status updates and sends the cause of each error status to the event
 * tracker under a fixed key. Subscription, stream errors and completion are ignored, so this
 * observer never disposes its own subscription.
 */
package com.branotix.core.authentication

import app.analytics.EventTracker
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CurrentUserStateObserver(
  private val externalAnalyticsUtil: EventTracker
) : Observer<CurrentUserProvider.CurrentUserStatus> {
  override fun onSubscribe(d: Disposable) {}

  override fun onNext(state: CurrentUserProvider.CurrentUserStatus) {
    handleState(state)
  }

  override fun onError(e: Throwable) {}

  override fun onComplete() {}

  /**
   * Reports the cause of an error state to the external analytics
   */
  private fun handleState(state: CurrentUserProvider.CurrentUserStatus) {
    if (state.isError) {
      // An error status that has no error, or whose error has no cause, is not logged.
      state.error?.cause?.let {
        externalAnalyticsUtil.logDebugError(
          "authen_current_user_state",
          it
        )
      }
    }
  }
}
