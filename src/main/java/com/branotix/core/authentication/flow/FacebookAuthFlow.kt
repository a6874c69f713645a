/*
 * Wraps Facebook login and Facebook unlinking of a Firebase account in Rx types, and starts the
 * work only when the result is subscribed. facebookLogin starts the SDK login and registers a
 * FacebookLoginCallback on the caller's CallbackManager. That callback holds the SingleEmitter and
 * later signs in or links in Firebase and emits the Facebook profile. unlinkFacebook removes the
 * facebook.com provider from the current Firebase user and logs out of Facebook on success. It
 * then refreshes user data through syncCurrentUser before reporting the outcome.
 */
package com.branotix.core.authentication.flow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.branotix.core.authentication.CurrentUserProvider
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.facebook.CallbackManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class FacebookAuthFlow internal constructor(
    internal val currentUserProvider: CurrentUserProvider,
    private val facebookLoginManager: LoginManager,
    internal val firebaseAuth: FirebaseAuth
) {
    companion object {

        private fun launchLogin(
            activity: Activity?,
            flow: FacebookAuthFlow,
            fragment: Fragment?,
            callbackManager: CallbackManager,
            facebookState: FacebookAuthMode,
            emitter: SingleEmitter<Profile>
        ) {
            //Launch Facebook Sign in
            if (activity != null) {
                flow.facebookLoginManager.logInWithReadPermissions(activity, flow.permissions)
            } else {
                fragment?.let {
                    flow.facebookLoginManager.logInWithReadPermissions(it, callbackManager, flow.permissions)
                } ?: throw AssertionError("Impossible case")
            }

            // The login result reaches this callback through callbackManager, so the caller must
            // hand the activity result to that same manager. Each login call registers a callback
            // bound to its own emitter.
            flow.facebookLoginManager.registerCallback(
                callbackManager,
                FacebookLoginCallback(facebookState, flow, emitter)
            )
        }

        private fun performUnlink(
            flow: FacebookAuthFlow,
            emitter: CompletableEmitter
        ) {
            // An anonymous user has no linked provider to remove, so the Completable fails at
            // once.
            if (flow.currentUserProvider.isAnonymous) {
                emitter.onError(Exception("You are not logged in"))
                return
            }

            //Unlink and Logout
            flow.firebaseAuth
                .currentUser
                ?.unlink("facebook.com")
                ?.addOnCompleteListener {
                    onUnlinkComplete(flow, emitter, it)
                }
        }

        private fun onUnlinkComplete(
            flow: FacebookAuthFlow,
            emitter: CompletableEmitter,
            it: Task<AuthResult>
        ) {
            // Facebook logout runs only when unlink succeeded. The profile refresh below runs
            // either way, and completion reports the unlink error if unlink failed.
            val unlinkTask = it
            if (it.isSuccessful) {
                flow.facebookLoginManager.logOut()
            }

            //Refresh User Data
            val fetchSubscription = flow.currentUserProvider
                .syncCurrentUser()
                .subscribe({
                    if (unlinkTask.isSuccessful) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(unlinkTask.exception ?: Exception("Unlink failed"))
                    }
                }, {
                    emitter.onError(it)
                })
            // Binding the refresh subscription to the emitter disposes the refresh when the caller
            // disposes the Completable.
            emitter.setDisposable(fetchSubscription)
        }
    }

    /**
     * FacebookLoginCallback uses this mode to choose whether the Facebook credential signs in or
     * is linked to the current user.
     */
    enum class FacebookAuthMode {
        SIGN_IN_WITH_CREDENTIAL,
        LINK_WITH_CREDENTIAL
    }

    /**
     * Only the public_profile read permission is requested, for activity and fragment logins
     * alike.
     */
    private val permissions = arrayListOf("public_profile")

    fun facebookLogin(
        activity: Activity?,
        fragment: Fragment?,
        callbackManager: CallbackManager,
        facebookState: FacebookAuthMode
    ): Single<Profile> {
        return Single.create { emitter ->
            launchLogin(activity, this, fragment, callbackManager, facebookState, emitter)
        }
    }

    fun unlinkFacebook(): Completable {
        return Completable.create { emitter ->
            performUnlink(this, emitter)
        }
    }

    /**
     * FacebookLoginCallback emits this when the user cancels the Facebook login.
     */
    class FacebookAuthCancledException : Exception()
}
