/*
 * Drives activity-level navigation for login and registration. It marks the phone flow active when
 * a phone or OTP fragment is shown. It turns each CurrentUserProvider status into a dialog, a
 * navigation step or a jump to the main or start screen. Navigation inside the graph is handed
 * back through a callback built from authFlowManager directions. Paths that continue past a
 * blocked account first reset the auth flow and the current user.
 */
package com.meltatra.longtunman.feature.auth.vm

import androidx.navigation.NavDirections
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.PhoneAuthFlow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment
import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment
import f5.BditAlertDialog
import ue0.AuthFlowManager
import ue0.BditErrorDialog

class LoginRegisterNavViewModel(
    private val authFlowManager: AuthFlowManager,
    private val authFlow: AuthFlow,
    private val phoneAuthFlow: PhoneAuthFlow,
    private val currentUserProvider: CurrentUserProvider,
    private val bditAlertDialog: BditAlertDialog,
    private val bditErrorDialog: BditErrorDialog
) : ViewModel() {

    /**
     * Reached only from the recover option of the pre-closing dialog; the subscription is not kept
     * in any disposable.
     */
    private fun subscribeToCurrentUser() {
        currentUserProvider
            .recoverAccount()
            .subscribe({
            })
            { throwable -> }
    }

    /**
     * Both the OTP and phone fragments set the flow active, and any other destination leaves it
     * unchanged.
     */
    fun onFragmentChanged(destFragment: Fragment?) {
        when (destFragment) {
            is LoginVerifyOTPFragment -> {
                phoneAuthFlow.setActive(true)
            }
            is LoginPhoneFragment -> {
                phoneAuthFlow.setActive(true)
            }
        }
    }

    val currentAuthFlow: AuthFlow
        get() = authFlow

    /**
     * The fragment and status together pick the directions, and a null result from directionsFor
     * means no navigation happens.
     */
    fun handleCurrentUserState(
        activity: LoginRegisterNavActivity,
        fragment: Fragment?,
        currentUserState: CurrentUserProvider.Status,
        navigationCallback: (NavDirections) -> Unit
    ) {
        when (currentUserState) {
            CurrentUserProvider.Status.CurrentUserInvalidStatus -> proceedWithUserState(
                currentUserState,
                fragment,
                navigationCallback
            )

            // Banned users must confirm the dialog, and only then does the flow reset and navigate
            // on.
            CurrentUserProvider.Status.CurrentUserBanned -> bditAlertDialog.createAlert(
                activity,
                "banned_account",
                activity.getString(R.string.authen_status__banned_title),
                activity.getString(R.string.authen_status__banned_detail),
                activity.getString(R.string.all__ok)
            )
                .onPositive { proceedWithUserState(currentUserState, fragment, navigationCallback) }
                .show()

            // On the pre-closing dialog, recover tries account recovery, while cancel resets and
            // navigates like the banned path.
            CurrentUserProvider.Status.CurrentUserIsPreClosing -> bditAlertDialog.createConfirm(
                activity,
                "account_recover",
                activity.getString(R.string.authen_status__preclosing_title),
                activity.getString(R.string.authen_status__preclosing_detail),
                activity.getString(R.string.authen_status__preclosing_option_recover),
                activity.getString(R.string.all__cancel)
            )
                .onPositive { subscribeToCurrentUser() }
                .onNegative { proceedWithUserState(currentUserState, fragment, navigationCallback) }
                .show()

            // Unlike proceedWithUserState, this case navigates without resetting the flow or the
            // current user.
            CurrentUserProvider.Status.CurrentUserNotExist -> authFlowManager
                .directionsFor(
                    fragment,
                    currentUserState
                )?.let { navigationCallback(it) }

            // The auth flow is cleared and reset before the main screen opens. The UnInit case
            // does the same before the start screen.
            CurrentUserProvider.Status.Ready -> {
                authFlow.clear()
                authFlow.reset()
                authFlowManager.openMain(activity)
            }

            // A dialog is shown only when the status carries an error; otherwise nothing happens.
            CurrentUserProvider.Status.TokenGetError, CurrentUserProvider.Status.TokenGetFatalError, CurrentUserProvider.Status.CurrentUserError -> currentUserState.error?.let {
                bditErrorDialog.show(activity, it)
            }
            CurrentUserProvider.Status.UnInit -> {
                authFlow.clear()
                authFlow.reset()
                authFlowManager.openStart(activity)
            }

            else -> {}
        }
    }

    /**
     * Reset comes before directionsFor, so navigation starts from a cleared flow and current user.
     */
    private fun proceedWithUserState(
        currentUserState: CurrentUserProvider.Status,
        fragment: Fragment?,
        navigationCallback: (NavDirections) -> Unit
    ) {
        authFlow.reset()
        currentUserProvider.resetCurrentUser()
        authFlowManager
            .directionsFor(
                fragment,
                currentUserState
            )?.let {
                navigationCallback(it)
            }
    }

    fun isLoginVerifyOtp(destId: Int?): Boolean {
        // A null id never matches.
        return destId != null && destId == R.id.loginVerifyOTPFragment
    }
}
