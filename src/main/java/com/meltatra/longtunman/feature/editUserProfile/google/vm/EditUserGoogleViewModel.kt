/*
 * Handles linking a Google account and publishes a ViewState of current user, progress flag and
 * error through LiveData. linkGoogle() shows progress, runs the link on the IO scheduler and on
 * the main thread either hides progress or records an AuthError. Sign-in goes through
 * getSignInIntent() and then handleSignInResult(), whose subscription is kept in a
 * CompositeDisposable that onCleared() disposes. onAuthResult() maps each AuthFlow status onto the
 * state. A cancelled request only resets the flow.
 */
package com.meltatra.longtunman.feature.editUserProfile.google.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.AuthRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import autherror.AuthError
import autherror.AuthErrors
import apimodel.CurrentUser

class EditUserGoogleViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val authFlow: AuthFlow
) : ViewModel() {

    /**
     * Mutable so getDisposables() can swap in a fresh container once this one has been disposed.
     */
    private var disposables = CompositeDisposable()

    private val currentUser: CurrentUser?
        get() = currentUserProvider.currentUser()

    val state = MutableLiveData<ViewState>()
    private fun updateState(showProgressBar: Boolean = false, error: AuthError? = null) {
        state.value = ViewState(currentUser, showProgressBar, error)
    }

    private fun getDisposables(): CompositeDisposable {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // created before adding.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun refresh() {
        updateState()
    }

    fun onAuthResult(result: AuthFlow.Result) {
        when (result.status()) {
            AuthFlow.Status.Idle -> updateState()
            AuthFlow.Status.Loading -> updateState(showProgressBar = true)
            AuthFlow.Status.Finish -> {
                authFlow.reset()
                updateState()
            }
            AuthFlow.Status.Error -> {
                val error = result.status().error

                // A cancellation resets the flow without publishing, so the last state stays;
                // after a Loading status, for example, progress stays true and no error appears.
                if (error?.reason() is AuthRequest.Cancelled) {
                    authFlow.reset()
                } else {
                    updateState(error = error)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun getSignInIntent(activity: Activity): Intent {
        return authFlow.googleSignInIntent(activity)
    }

    /**
     * The result of the sign-in is discarded here, and the subscription is stored only so that
     * onCleared() can dispose it.
     */
    fun handleSignInResult(intent: Intent?) {
        val disposable = authFlow
            .handleGoogleSignIn(intent, AuthRequest.Type.LINK_WITH_CREDENTIAL)
            .subscribe(
                NoOpStringConsumer::consume,
                NoOpErrorConsumer::consume
            )
        getDisposables().add(disposable)
    }

    fun isGoogleLinked(): Boolean {
        // Returns false until a state has been published, and also when the current user is null.
        return state.value?.isLinked() ?: false
    }

    fun linkGoogle(): Disposable {
        updateState(showProgressBar = true)

        return authFlow
            .linkGoogle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::cancelLinking, ErrorHandler()::handleError)
    }

    private class NoOpErrorConsumer {
        companion object {
            fun consume(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {}
        }
    }

    private class NoOpStringConsumer {
        companion object {
            fun consume(@Suppress("UNUSED_PARAMETER") string: String) {}
        }
    }

    private inner class ErrorHandler {
        fun handleError(throwable: Throwable) {
            updateState(error = AuthErrors.fromThrowable(throwable))
        }
    }

    private fun cancelLinking() {
        updateState()
    }

    data class ViewState(
        val currentUser: CurrentUser?,
        private val showProgressBar: Boolean,
        val error: AuthError?
    ) {

        /**
         * Always the opposite of isLinked(), since both test the same googleAccount field.
         */
        val isUnlinked: Boolean
            get() = currentUser?.userProfile?.googleAccount == null

        val hasLinkedEmail: Boolean
            get() = currentUser?.userProfile?.googleEmail?.address.isNullOrBlank().not()

        val googleId: String?
            get() = currentUser?.userProfile?.googleAccount?.id

        /**
         * showProgressBar is private, so this method is the only way to read it.
         */
        fun isShowingProgress(): Boolean {
            return showProgressBar
        }

        fun isLinked(): Boolean {
            return currentUser?.userProfile?.googleAccount != null
        }
    }
}
