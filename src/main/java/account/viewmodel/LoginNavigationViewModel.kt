/*
 * Routes the login screens from the status reported by the current-user provider. handleUserState
 * is the dispatch point: a ready or uninitialised user stops the auth flow and leaves the login
 * activity, error statuses go to the error dispatcher, and invalid, banned, pre-closing or
 * non-existent accounts end in a destination that the router resolves and passes to the caller's
 * navigation callback. navigateToNextScreen cancels auth and signs the user out before resolving
 * that destination, so those paths restart login from a signed-out state. The pre-closing dialog's
 * recover button starts a new-user registration instead, and its outcome is not handled here.
 */
package account.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.CurrentUserProvider.CurrentUserStatus
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.PhoneVerificationFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment
import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment

import app.auth.flow.AuthRouter
import app.auth.flow.ErrorDispatcher
import app.support.BundleProvider
import app.ui.alert.AlertFactory
import io.reactivex.rxjava3.functions.Action

class LoginNavigationViewModel(
    private val authFlowManager: AuthRouter,
    val authFlow: AuthFlow,
    private val phoneAuthFlow: PhoneVerificationFlow,
    private val currentUserProvider: CurrentUserProvider,
    private val bditAlertDialog: AlertFactory,
    private val bditErrorDialog: ErrorDispatcher
) : ViewModel() {

    /**
     * Both the OTP-entry and the phone-entry fragment restart verification with the same argument;
     * any other fragment, or null, leaves the phone flow untouched.
     */
    fun markOtpScreenVisible(currentFragment: Fragment?) {
        when (currentFragment) {
            is LoginVerifyOTPFragment -> {
                phoneAuthFlow.restartVerification(true)
            }
            is LoginPhoneFragment -> {
                phoneAuthFlow.restartVerification(true)
            }
        }
    }

    /**
     * The result is delivered as side effects (activity navigation, dialogs or the callback)
     * rather than returned. Statuses in the final group do nothing here.
     */
    fun handleUserState(
        activity: LoginRegisterNavActivity,
        currentFragment: Fragment?,
        currentUserState: CurrentUserStatus,
        navigationCallback: (BundleProvider) -> Unit
    ) {
        when (currentUserState) {
            CurrentUserStatus.Ready -> {
                // The flow is detached and cancelled before leaving for the main screen, so no
                // auth attempt keeps running once the login activity is left.
                authFlow.detachObserver()
                authFlow.cancelAuth()
                authFlowManager.navigateToMain(activity)
            }
            CurrentUserStatus.UnInit -> {
                // Same teardown as Ready, but the router restarts at the splash screen instead.
                authFlow.detachObserver()
                authFlow.cancelAuth()
                authFlowManager.restartToSplash(activity)
            }
            CurrentUserStatus.TokenGetError,
            CurrentUserStatus.CurrentUserError,
            CurrentUserStatus.TokenGetFatalError -> {
                // The dialog is shown only when the status carries an error; a null error makes
                // these statuses do nothing.
                currentUserState.error?.let { error ->
                    bditErrorDialog.handleError(activity, error)
                }
            }
            CurrentUserStatus.CurrentUserInvalidStatus -> {
                navigateToNextScreen(currentUserState, currentFragment, navigationCallback)
            }
            // A banned account must acknowledge the dialog; its positive button signs the user out
            // and routes onward through navigateToNextScreen.
            CurrentUserStatus.CurrentUserBanned -> {
                bditAlertDialog
                    .confirmDialog(
                        activity,
                        analyticsTag = "banned_account",
                        title = activity.getString(R.string.authen_status__banned_title),
                        message = activity.getString(R.string.authen_status__banned_detail),
                        positiveText = activity.getString(R.string.all__ok)
                    )
                    .setPositiveCallback {
                        navigateToNextScreen(currentUserState, currentFragment, navigationCallback)
                    }
                    .show()
            }
            CurrentUserStatus.CurrentUserIsPreClosing -> {
                bditAlertDialog
                    .decisionDialog(
                        activity,
                        dialogKey = "account_recover",
                        title = activity.getString(R.string.authen_status__preclosing_title),
                        message = activity.getString(R.string.authen_status__preclosing_detail),
                        positiveButton = activity.getString(R.string.authen_status__preclosing_option_recover),
                        onClickCancel = activity.getString(R.string.all__cancel)
                    )
                    .setPositiveCallback {
                        // Choosing to recover calls registerNewUser and does not navigate from
                        // here.
                        observeUserState()
                    }
                    .setNegativeCallback {
                        // Declining recovery signs the user out and routes onward like an invalid
                        // account.
                        navigateToNextScreen(currentUserState, currentFragment, navigationCallback)
                    }
                    .show()
            }
            // Unlike navigateToNextScreen, this branch neither cancels auth nor signs out, so the
            // current session is kept while the router picks the next fragment.
            CurrentUserStatus.CurrentUserNotExist -> {
                val destinationInfo = authFlowManager.resolveFragmentState(
                    currentFragment = currentFragment,
                    userState = currentUserState
                )
                // A null destination from the router means no navigation happens.
                destinationInfo?.let(navigationCallback)
            }
            CurrentUserStatus.CurrentUserGet,
            CurrentUserStatus.SignInAnonymouslyIfNotLoggedIn,
            CurrentUserStatus.SignInAnonymouslyError,
            CurrentUserStatus.SignedIn,
            CurrentUserStatus.TokenReadyAnonymous,
            CurrentUserStatus.CurrentUserRegister,
            CurrentUserStatus.TokenGet,
            CurrentUserStatus.TokenGetNotAvailable,
            CurrentUserStatus.CurrentUserDataGet -> Unit
        }
    }

    /**
     * Null ids return false; otherwise true only for the OTP fragment's destination id.
     */
    fun isVerifyOtpDestination(destId: Int?): Boolean {
        return destId != null && destId == R.id.loginVerifyOTPFragment
    }

    /**
     * The order is cancel, sign out, then resolve, so the router sees the same status that
     * triggered this call with the auth flow already stopped.
     */
    private fun navigateToNextScreen(
        currentUserState: CurrentUserStatus,
        currentFragment: Fragment?,
        navigationCallback: (BundleProvider) -> Unit
    ) {
        authFlow.cancelAuth()
        currentUserProvider.signOut()
        val destinationInfo = authFlowManager.resolveFragmentState(
            currentFragment = currentFragment,
            userState = currentUserState
        )
        // The callback runs only when the router returns a non-null destination.
        destinationInfo?.let(navigationCallback)
    }

    private fun observeUserState() {
        // The completion action is empty and errors go to ignoreObserveError, so failures of
        // registration are dropped silently.
        currentUserProvider.registerNewUser().subscribe(
            Action {  },
            ::ignoreObserveError
        )
    }

    private fun ignoreObserveError(throwable: Throwable) {
    }
}
