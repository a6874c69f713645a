package com.branotix.core.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.identity.LoadResult
import app.graphql4.GraphqlClient
import app.notifications.NotificationChannels
import context.ContextProvider
import kotlinx.coroutines.runBlocking
import app.data.remote.NotificationDeregistrationService
import app.stat2.SinkManager

/**
 * An Authentication Util to help with sign in process
 */
class BditAuthUtil(
  private val currentUserProvider: CurrentUserProvider,
  private val registerNotiUtil: NotificationDeregistrationService,
  private val sinkManager: SinkManager,
  private val bditApolloClient: GraphqlClient,
  private val contextProvider: ContextProvider,
  private val notificationManager: NotificationChannels
) {

  /**
   * Forwards every state of [registerNotiUtil]; a state whose value is true first resets the sink,
   * clears the current user session, cancels all notifications and clears [bditApolloClient]'s
   * cache, so the next user reads none of the previous user's answers.
   */
  fun observeAuthState(): LiveData<LoadResult<Boolean>?> = MediatorLiveData<LoadResult<Boolean>?>().apply {
    addSource(registerNotiUtil.deregisterNotifications()) { state -> handleAuthState(state) }
  }

  private fun MediatorLiveData<LoadResult<Boolean>?>.handleAuthState(state: LoadResult<Boolean>?) {
    // Only a value of exactly true runs the cleanup. A null state, or a null or false value, goes
    // straight to forwarding.
    if (state?.value == true) {
      sinkManager.reset()
      currentUserProvider.clearSession()
      notificationManager.cancelAllNotifications(contextProvider.getContext())
      runBlocking { bditApolloClient.cacheExecutor().clearAll() }
    }

    // This is set after the cleanup, so observers see a true state only once the session and
    // notifications are cleared. Other states are forwarded unchanged.
    value = state
  }

  class MultipleLoginException : Exception(
    "You are already login. If you want to sign in with this email link, please log out first"
  )
}
