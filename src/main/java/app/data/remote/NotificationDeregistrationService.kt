/*
 * Deregisters this device's stored push token through a GraphQL mutation and reports the outcome
 * as LiveData. deregisterNotifications reads the token from preferences and starts the mutation.
 * The subscription callbacks post ready or error. With no token it posts ready at once.
 * unregisterToken instead hands back a Completable for the caller to subscribe.
 */
package app.data.remote

import androidx.lifecycle.MutableLiveData
import app.graphql3.NotificationDeregisterMutation
import app.graphql3.NotificationRegisterMutation
import app.graphql4.GraphqlClient
import app.identity.LoadResult
import app.prefs.AppPreferences
import app.schema.NotificationPlatform
import io.reactivex.rxjava3.core.Completable
import logging.LogUtils
import app.coroutine.context.e_2
import n4.y0_2

class NotificationDeregistrationService(
    private val bditApolloClient: GraphqlClient,
    private val sharedPrefUtil: AppPreferences
) {
    /**
     * Posts ready with true whatever the response holds; the response is never read.
     */
    private fun onDeregisterSuccess(result: MutableLiveData<LoadResult<Boolean>>, response: e_2<NotificationDeregisterMutation.Data>) {
        result.postValue(LoadResult.ofReady(true, isFromCache = false))
    }

    private fun onDeregisterError(
        result: MutableLiveData<LoadResult<Boolean>>,
        e: Throwable
    ) {
        LogUtils.logMessage(logging.LogRoot.root, "onError", "NotificationDeregisterMutation Failed ${e.message}")
        // postValue lets this run on whatever thread the mutation callback uses.
        result.postValue(LoadResult.ofError(e))
    }

    fun deregisterNotifications(): MutableLiveData<LoadResult<Boolean>> {
        val result = MutableLiveData<LoadResult<Boolean>>()
        val token = sharedPrefUtil.getFirebaseToken()
        token?.let {
            val mutation =
                NotificationDeregisterMutation(token = it, platform = y0_2.c_2(NotificationPlatform.android))
            val disposable = bditApolloClient
                .executeMutation(
                    mutation
                )
                .subscribe(
                    { response -> onDeregisterSuccess(result, response) }
                ) { e -> onDeregisterError(result, e) }
            // Once subscribe has started the mutation, the result LiveData is returned still empty
            // and is filled later by onDeregisterSuccess or onDeregisterError.
            if (disposable != null) return result
        }
        // Nothing to deregister without a stored token
        result.postValue(LoadResult.ofReady(true, isFromCache = false))
        return result
    }

    /**
     * Completes once the mutation returns and discards its response; errors pass through.
     */
    fun unregisterToken(token: String): Completable {
        return bditApolloClient.executeMutation(
            NotificationRegisterMutation(
                token = token,
                platform = y0_2.c_2(NotificationPlatform.android)
            )
        ).ignoreElement()
    }
}
