/*
 * Receives the Facebook SDK login result for one facebookLogin call and settles that call's
 * SingleEmitter. An SDK error or a cancellation fails the Single directly. On success the access
 * token becomes a Firebase credential, and sign-in or linking runs according to the mode. The
 * SDK's current Profile is emitted afterwards, and link mode first refreshes user data.
 */
package com.branotix.core.authentication.flow

import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.facebook.FacebookCallback
import io.reactivex.rxjava3.core.SingleEmitter

internal class FacebookLoginCallback(
    private val authMode: FacebookAuthFlow.FacebookAuthMode,
    private val flow: FacebookAuthFlow,
    private val emitter: SingleEmitter<Profile>
) : FacebookCallback<LoginResult> {

    override fun onError(error: FacebookException) {
        emitter.onError(error)
    }

    override fun onCancel() {
        emitter.onError(FacebookAuthFlow.FacebookAuthCancledException())
    }

    override fun onSuccess(loginResult: LoginResult) {
        // The Firebase credential is built from the token of loginResult.accessToken.
        val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)

        // Sign-in mode always signs in. Link mode links only for a non-anonymous user. Otherwise
        // the task is null, no listener is attached, and the emitter receives an error.
        val authTask = when {
            authMode == FacebookAuthFlow.FacebookAuthMode.SIGN_IN_WITH_CREDENTIAL ->
                flow.firebaseAuth.signInWithCredential(credential)
            !flow.currentUserProvider.isAnonymous ->
                flow.firebaseAuth.currentUser?.linkWithCredential(credential)
            else -> null
        }

        if (authTask == null) {
            emitter.onError(Exception("Current user is anonymous or absent"))
            return
        }

        // The Single stays pending until Firebase finishes the sign-in or link task.
        authTask.addOnCompleteListener {
            handleProfileResult(it, authMode, flow, emitter)
        }
    }

    private fun handleProfileResult(
        it: Task<AuthResult?>,
        authMode: FacebookAuthFlow.FacebookAuthMode,
        flow: FacebookAuthFlow,
        emitter: SingleEmitter<Profile>
    ) {
        //Try retrieving fb profile from SDK
        val fbProfile = Profile.getCurrentProfile()
        if (it.isSuccessful && fbProfile != null) {
            if (authMode == FacebookAuthFlow.FacebookAuthMode.LINK_WITH_CREDENTIAL) {
                //Refresh User Data
                val fetchSubscription = flow.currentUserProvider
                    .syncCurrentUser()
                    .subscribe({
                        emitter.onSuccess(fbProfile)
                    }, {
                        emitter.onError(it)
                    })
                emitter.setDisposable(fetchSubscription)
            } else {
                emitter.onSuccess(fbProfile)
            }
        } else {

            // A null profile is reported in preference to the task's own exception.
            emitter.onError(
                if (fbProfile == null) Exception("Current Profile is null")
                else it.exception ?: Exception("Unknown error")
            )
        }
    }

}
