/*
 * Runs Google sign-in through to Firebase sign-in or account linking, and Google unlinking, as Rx
 * types that start on subscription. getSignInIntent2 builds the intent, requesting an ID token and
 * email, and the caller passes the resulting Intent to signIn. On a successful account with an ID
 * token, signIn builds a Firebase credential and signs in or links according to GoogleAuthMode,
 * then emits an email. Link mode also syncs the user and saves that email, and emits the stored
 * value instead. unlinkGoogle removes the google.com provider, signs out of Google and refreshes
 * user data.
 */
package com.branotix.core.authentication.flow

import android.app.Activity
import android.content.Intent
import com.branotix.core.authentication.CurrentUserProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import context.ContextProvider
import app.error.MessageException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.feed12.UserPersonalInfoFragment
import app.provider.IdentifierProvider

class GoogleAuthFlow internal constructor(
    private val contextProvider: ContextProvider,
    private val currentUserProvider: CurrentUserProvider,
    private val webClientIdProvider: IdentifierProvider,
    private val firebaseAuth: FirebaseAuth
) {

    /**
     * Distinguishes a user-cancelled Google sign-in from other failures.
     */
    internal class GoogleSignInCancelledException : MessageException()

    enum class GoogleAuthMode {
        SIGN_IN_WITH_CREDENTIAL,
        LINK_WITH_CREDENTIAL
    }

    /**
     * The requested ID token is tied to the identifier from webClientIdProvider.
     * performFirebaseAuth later exchanges that token for a Firebase credential.
     */
    fun getSignInIntent2(activity: Activity): Intent {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientIdProvider.getIdentifier())
            .requestEmail()
            .build()

        return com.google.android.gms.auth.api.signin.a_2.a(activity, gso).signInIntent
    }

    private fun onGoogleSignInResult(
        emitter: SingleEmitter<String>,
        authMode: GoogleAuthMode,
        signInResult: Task<GoogleSignInAccount>
    ) {
        if (signInResult.isSuccessful) {
            val result = signInResult.getResult(ApiException::class.java)

            // An account without an ID token cannot produce a Firebase credential, so the Single
            // fails with an Error.
            result.idToken?.let { it ->
                authenticateWithToken(it, authMode)
                    .flatMap { email -> resolveEmail(authMode, email) }
                    .subscribe({ email -> emitter.onSuccess(email) }, { e -> emitter.onError(e) })
            } ?: emitter.onError(Error("Failed getting google id token"))

        } else {

            (signInResult.exception as? ApiException)?.let { apiException ->
                if (apiException.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    // A cancelled sign-in becomes GoogleSignInCancelledException and returns
                    // early. Any other status falls through to the generic error below.
                    emitter.onError(
                        GoogleSignInCancelledException()
                    )
                    return@onGoogleSignInResult
                }
            }

            // Failures other than ApiException, and other status codes, pass on the task's
            // exception, or a MessageException when the task has none.
            emitter.onError(
                signInResult.exception ?: MessageException("Failed authenticating with google")
            )
        }
    }

    private fun resolveEmail(authMode: GoogleAuthMode, email: String): Single<String> {
        // Sign-in mode emits the email as received. Link mode syncs the user, saves the email, and
        // emits the Google email held in the returned record.
        return if (authMode == GoogleAuthMode.LINK_WITH_CREDENTIAL)
            currentUserProvider.syncCurrentUser().flatMap { fetchUserEmail(email, it) }
        else Single.just(email)
    }

    private fun fetchUserEmail(email: String, it: UserPersonalInfoFragment?): Single<String> {
        return currentUserProvider.saveGoogleEmail(email)
            .map(::extractEmail)
    }

    private fun extractEmail(it: UserPersonalInfoFragment?): String {
        // The !! throws when any link in the chain is null. Inside map, that throw becomes an
        // error on the Single.
        return it?.authentications?.google?.email!!
    }

    private fun performFirebaseAuth(
        s: String,
        authMode: GoogleAuthMode,
        emitter: SingleEmitter<String>
    ) {
        // No access token is passed, so the credential rests on the ID token alone.
        val credential = GoogleAuthProvider.getCredential(s, null)

        // This follows the same mode rule as Facebook: an anonymous user in link mode gets a null
        // task and an error emission.
        val authTask = if (authMode == GoogleAuthMode.SIGN_IN_WITH_CREDENTIAL) {
            firebaseAuth.signInWithCredential(credential)
        } else if (!currentUserProvider.isAnonymous) {
            firebaseAuth.currentUser?.linkWithCredential(credential)
        } else {
            null
        }

        // The task is also null when there is no current Firebase user, and that case produces the
        // same immediate error.
        authTask?.addOnCompleteListener {
            onEmailFetched(it, emitter)
        } ?: emitter.onError(MessageException("Failed authenticating with google"))
    }

    private fun authenticateWithToken(
        s: String,
        authMode: GoogleAuthMode
    ): Single<String> {
        return Single.create { emitter ->
            performFirebaseAuth(
                s,
                authMode,
                emitter
            )
        }
    }

    private fun onEmailFetched(
        it: Task<AuthResult?>,
        emitter: SingleEmitter<String>
    ) {
        // The email is read through Completable.c on the app context, not from the AuthResult.
        if (it.isSuccessful) {
            // A found email is emitted and the method returns. If no email is found, Google is
            // signed out and the Single fails.
            com.google.android.gms.auth.api.signin.a_2.c(contextProvider.getContext())
                ?.email?.let {
                    emitter.onSuccess(it)
                    return@onEmailFetched
                }

            currentUserProvider.signOutGoogle()
            emitter.onError(
                Exception("Failed getting google email")
            )
        } else {
            // A failed Firebase step also signs out of Google before the error is emitted.
            currentUserProvider.signOutGoogle()
            emitter.onError(it.exception ?: Exception("Failed authenticating with google"));
        }
    }

    /**
     * The emitter is settled from the completion listener, so the Single stays pending until the
     * account task resolves.
     */
    private fun launchSignInIntent(signInIntent: Intent?, authMode: GoogleAuthMode, emitter: SingleEmitter<String>) {
        // Sign In
        com.google.android.gms.auth.api.signin.a_2.d(signInIntent).addOnCompleteListener {
            onGoogleSignInResult(emitter, authMode, it)
        }
    }

    fun unlinkGoogle(): Completable {
        return Completable.create { emitter ->
            performUnlink(emitter)
        }
    }

    private fun performUnlink(emitter: CompletableEmitter) {
        // An anonymous user has no linked provider to remove, so unlinking fails at once.
        if (currentUserProvider.isAnonymous) {
            emitter.onError(Exception("You are not logged in"))
            return
        }

        //Unlink and Logout
        firebaseAuth
            .currentUser
            ?.unlink("google.com")
            ?.addOnCompleteListener {
                onUnlinkComplete(emitter, it)
            }
    }

    private fun onUnlinkComplete(
        emitter: CompletableEmitter,
        it: Task<AuthResult>
    ) {
        // Google sign-out runs only when unlink succeeded. A failed unlink emits its error;
        // otherwise completion depends on the profile refresh.
        if (it.isSuccessful) {
            currentUserProvider.signOutGoogle()
        } else {
            emitter.onError(it.exception ?: Exception("Failed unlinking google"))
            return
        }

        // Refresh User Data
        val fetchSubscription = currentUserProvider
            .syncCurrentUser()
            .subscribe({
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        // Disposing the Completable also disposes the user-data refresh.
        emitter.setDisposable(fetchSubscription)
    }

    /**
     * Nothing runs until subscription, and each subscription processes the intent again.
     */
    fun signIn(intent: Intent?, state: GoogleAuthMode): Single<String> {
        return Single.create { emitter ->
            launchSignInIntent(intent, state, emitter)
        }
    }
}
