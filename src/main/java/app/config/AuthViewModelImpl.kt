/*
 * Implements AuthViewModel by turning auth-flow events and Facebook results into AuthViewState
 * values posted to one LiveData. Every post rebuilds the state with the user read fresh from
 * currentUserProvider, and the defaults of postViewState mean no progress and no error.
 * startAuthFlow shows progress, runs the Facebook completable on the io scheduler and then posts
 * either a cleared state or an error. The Disposables it returns are left for the caller to hold
 * and dispose.
 */
package app.config

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.UserPersonalInfoFragment
import com.facebook.CallbackManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthViewModelImpl(
    private val currentUserProvider: CurrentUserProvider,
    private val authFlow: AuthFlow
) : ViewModel(),
    AuthViewModel {
    private val viewState = MutableLiveData<AuthViewModel.AuthViewState>()

    override fun getViewState(): MutableLiveData<AuthViewModel.AuthViewState> = viewState
    /**
     * Read from the provider on every access, so each posted state carries the latest user.
     */
    private val currentUser: UserPersonalInfoFragment?
        get() = currentUserProvider.currentBusiness

    private fun doNothing() {

    }

    private fun ignoreError(e: Throwable) {

    }

    /**
     * postValue may be called from any thread; if several posts land before the main thread runs,
     * only the last one is delivered.
     */
    private fun postViewState(showProgressBar: Boolean = false, err: ErrorInfo? = null) {
        viewState.postValue(AuthViewModel.AuthViewState(currentUser, showProgressBar, err))
    }

    private fun onLoadingDone() {
        postViewState()
    }

    private fun handleError(e: Throwable) {
        val errorInfo = ErrorMapper.toErrorInfo(e)
        postViewState(
            err = errorInfo
        )
    }

    override fun loginWithFacebook(fragment: Fragment, callbackManager: CallbackManager): Disposable {
        // Both success and failure are ignored here, so this call posts no view state itself.
        return authFlow.linkFacebookCredential(fragment, callbackManager)
            .subscribe({ doNothing() },
                { t: Throwable -> ignoreError(t) })
    }

    override fun onAuthFlowResult(result: AuthFlow.AuthState) {
        when (result.authStatus) {
            AuthFlow.AuthStatus.Idle -> postViewState()
            AuthFlow.AuthStatus.Loading -> postViewState(true)
            // Waiting leaves the last posted state on screen.
            AuthFlow.AuthStatus.Waiting -> Unit
            AuthFlow.AuthStatus.Finish -> {
                // The flow is cancelled first, then progress is cleared.
                authFlow.cancelAuth()
                postViewState()
            }
            // The error comes from the status value itself, not from a caught exception.
            AuthFlow.AuthStatus.Error -> postViewState(err = result.authStatus.error)
        }
    }

    override fun startAuthFlow(): Disposable {
        // Progress is posted before subscribing, so it is visible while the completable runs.
        postViewState(
            true
        )

        return authFlow.getFacebookCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onLoadingDone()
                },
                {
                    handleError(it)
                }
            )
    }

    /**
     * Posts the default state, which also clears any error being shown.
     */
    override fun hideProgress() {
        postViewState()
    }
}
