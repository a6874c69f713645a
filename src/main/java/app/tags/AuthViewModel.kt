/*
 * Drives Google sign-in and credential linking through AuthFlow and publishes the outcome as a
 * ViewState in LiveData. authenticate starts a sign-in, and onAuthResult folds in status updates
 * reported by the flow. Each update rebuilds the whole state from the current user, so progress
 * and error reset unless they are passed in. Subscriptions owned here sit in a CompositeDisposable
 * that is cleared in onCleared.
 */
package app.tags

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.UserPersonalInfoFragment
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.GoogleAuthFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val authFlow: AuthFlow
) : ViewModel() {
    private var disposables = CompositeDisposable()
    private val viewState = MutableLiveData<ViewState>()

    /**
     * Calls setValue, so it must be called on the main thread.
     */
    fun onAuthResult(authState: AuthFlow.AuthState) {
        when (authState.authStatus) {
            AuthFlow.AuthStatus.Idle -> updateState(false)
            AuthFlow.AuthStatus.Loading -> updateState(true)
            // Leaves the last published state as it is.
            AuthFlow.AuthStatus.Waiting -> {
            }
            // Cancels the flow before publishing, and the new state re-reads the now signed-in
            // user with progress off.
            AuthFlow.AuthStatus.Finish -> {
                authFlow.cancelAuth()
                updateState()
            }
            AuthFlow.AuthStatus.Error -> {
                val error = authState.authStatus.error
                // A sign-in cancelled by the user publishes nothing, so any progress flag from
                // Loading stays set until something else updates the state.
                if (error?.cause is GoogleAuthFlow.GoogleSignInCancelledException) {
                    authFlow.cancelAuth()
                } else {
                    updateState(error = error)
                }
            }
        }
    }

    fun createAuthIntent(activity: Activity) = authFlow.getGoogleSignInIntent(activity)

    /**
     * Both outcomes are ignored, and no scheduler is set here, so the work runs wherever
     * handleGoogleResult runs it.
     */
    fun linkCredential(data: Intent?) {
        getDisposables().add(
            authFlow.handleGoogleResult(data, GoogleAuthFlow.GoogleAuthMode.LINK_WITH_CREDENTIAL)
                .subscribe(::ignoreString, ::ignoreError)
        )
    }

    fun dismissProgress() = updateState()

    fun getViewState() = viewState

    /**
     * Returns false until a state has been published, since getValue is null before then.
     */
    fun hasLoggedInUser() = viewState.getValue()?.hasUserId() ?: false

    /**
     * The returned Disposable is not added to this model's disposables, so the caller must dispose
     * it.
     */
    fun authenticate(): Disposable {
        updateState(true)
        return authFlow.getGoogleAuthCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::resetState, ::handleAuthError)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
     * replaces it.
     */
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) disposables = CompositeDisposable()
        return disposables
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private fun currentUser() = currentUserProvider.currentBusiness

    /**
     * Reads the current user again on each call, so a finished sign-in is reflected without being
     * passed in.
     */
    private fun updateState(
        showProgressBar: Boolean = false,
        error: ErrorInfo? = null
    ) {
        viewState.setValue(
            ViewState(
                currentUser = currentUser(),
                showProgressBar = showProgressBar,
                error = error
            )
        )
    }

    private fun ignoreString(value: String) {}

    private fun ignoreError(error: Throwable) {}

    data class ViewState(
        private val currentUser: UserPersonalInfoFragment?,
        private val showProgressBar: Boolean,
        private val error: ErrorInfo?
    ) {

        val isAnonymous
            get() = currentUser?.authentications?.google == null

        /**
         * True only when the user has a phone number that is not blank.
         */
        val hasDisplayName
            get() = !currentUser?.authentications?.phone?.tel.isNullOrBlank()

        val getError
            get() = error

        val userId: String?
            get() = currentUser?.authentications?.google?.email

        val getShowProgressBar: Boolean
            get() = showProgressBar

        /**
         * Always the opposite of isAnonymous.
         */
        fun hasUserId() = currentUser?.authentications?.google != null
    }

    private fun resetState() {
        updateState()
    }

    private fun handleAuthError(error: Throwable) =
        updateState(error = ErrorMapper.toErrorInfo(error))

}
