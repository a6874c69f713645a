/*
 * Drives Facebook account linking and publishes a ViewState of current user, progress flag and
 * error through LiveData. linkFacebook() turns on progress, runs the link on the IO scheduler and,
 * on the main thread, either clears progress or maps the failure to an AuthError. onAuthResult()
 * mirrors the statuses of the shared AuthFlow into the same state. Each update reads the current
 * user from the provider again, so the view sees whatever account the provider holds at that
 * moment. The caller owns every returned Disposable.
 */
package com.meltatra.longtunman.feature.editUserProfile.facebook.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import io.reactivex.rxjava3.schedulers.Schedulers
import com.facebook.CallbackManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import autherror.AuthError
import autherror.AuthErrors
import apimodel.CurrentUser

class EditUserFacebookViewModelImpl(
    private val currentUserProvider: CurrentUserProvider,
    private val authFlow: AuthFlow
) : ViewModel(), EditUserFacebookViewModel {

    private val currentUser: CurrentUser?
        get() = currentUserProvider.currentUser()

    override val state = MutableLiveData<ViewState>()
    /**
     * Both defaults reset the view: calling with no arguments hides progress and clears any
     * earlier error.
     */
    private fun updateState(showProgressBar: Boolean = false, error: AuthError? = null) {
        state.value = ViewState(currentUser, showProgressBar, error)
    }

    override fun refresh() {
        updateState()
    }

    override fun onAuthResult(result: AuthFlow.Result) {
        when (result.status()) {
            AuthFlow.Status.Idle -> updateState()
            AuthFlow.Status.Loading -> updateState(showProgressBar = true)
            AuthFlow.Status.Finish -> {
                authFlow.reset()
                updateState()
            }
            // The error is read from the status, not the result, and progress is reset to false
            // while it is shown.
            AuthFlow.Status.Error -> updateState(error = result.status().error)
            else -> {}
        }
    }

    override fun bindFacebookCallback(
        fragment: Fragment,
        callbackManager: CallbackManager
    ): Disposable {
        return authFlow
            .registerFacebookCallback(fragment, callbackManager)
            .subscribe(::noopAction, NoOpErrorConsumer::consume)
    }

    override fun linkFacebook(): Disposable {
        updateState(showProgressBar = true)

        return authFlow
            .linkFacebook()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::resetLoading, ErrorHandler()::handleError)
    }

    private class NoOpErrorConsumer {
        companion object {
            fun consume(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {}
        }
    }

    private fun noopAction() {}

    private fun resetLoading() {
        updateState()
    }

    private inner class ErrorHandler {
        fun handleError(throwable: Throwable) {
            updateState(error = AuthErrors.fromThrowable(throwable))
        }
    }
}
