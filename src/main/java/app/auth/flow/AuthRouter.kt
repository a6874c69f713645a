/*
 * Chooses the next navigation direction on the login and registration screens from the current
 * fragment, the user's status and the user's profile, all read from one CurrentUserProvider, and
 * handles leaving the auth flow. refreshIdToken logs a sign-up with the provider of an
 * asynchronously fetched Firebase ID token. restartToSplash and navigateToMain end the auth flow
 * before they replace the whole task with a new activity.
 */
package app.auth.flow

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import account.viewmodel.AuthViewModel
import account.viewmodel.RegisterAgeViewModel
import account.viewmodel.RegisterViewModel
import authfragment.AccountNavDirections
import authfragment.LoginNavDirections
import authfragment.RegisterAgeNavDirections
import authfragment.RegisterNavDirections
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.CurrentUserProvider.CurrentUserStatus
import com.branotix.core.authentication.flow.AuthFlow
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment
import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import app.support.BundleProvider

class AuthRouter(
    private val bditExternalAnalyticsUtil: AnalyticsLogger,
    private val currentUserProvider: CurrentUserProvider,
    private val firebaseAuth: FirebaseAuth,
    private val authFlow: AuthFlow
) {

    /**
     * Only the two login fragments map to a direction; any other fragment, or null, gives null.
     */
    fun resolveFragmentState(
        currentFragment: Fragment?,
        userState: CurrentUserStatus
    ): BundleProvider? = when (currentFragment) {
        is LoginPhoneFragment -> resolvePhoneLoginState(userState)
        is LoginVerifyOTPFragment -> resolveOtpLoginState(userState)
        else -> null
    }

    private fun resolvePhoneLoginState(
        currentUserStatus: CurrentUserStatus
    ): BundleProvider? = when (currentUserStatus) {
        // Only a user that does not exist yet is routed from the phone screen; any other status
        // gives null.
        CurrentUserStatus.CurrentUserNotExist -> {
            val user = currentUserProvider.getCurrentUser()
            if (user == null) {
                AccountNavDirections.actionName()
            } else {
                // The first missing field wins: blank name, then gender, then birthTime. A null
                // profile counts as a missing gender, and a named user with a gender but no
                // birthTime goes to birthday. When nothing is missing, the name step is chosen.
                when {
                    user.userFragment.name.isNullOrBlank() -> AccountNavDirections.actionName()
                    user.profile?.gender == null -> AccountNavDirections.actionGender()
                    user.profile?.birthTime == null -> AccountNavDirections.actionBirthday()
                    else -> AccountNavDirections.actionName()
                }
            }
        }
        else -> null
    }

    private fun resolveOtpLoginState(
        currentUserStatus: CurrentUserStatus
    ): BundleProvider? = when (currentUserStatus) {
        // A missing user goes to registration, and the banned, pre-closing and invalid statuses
        // share the blocked screen.
        CurrentUserStatus.CurrentUserNotExist -> LoginNavDirections.actionRegister()
        CurrentUserStatus.CurrentUserBanned,
        CurrentUserStatus.CurrentUserIsPreClosing,
        CurrentUserStatus.CurrentUserInvalidStatus -> LoginNavDirections.actionBlocked()
        else -> null
    }

    fun resolveEmptyVm(
        vm: RegisterAgeViewModel
    ): BundleProvider? = null

    /**
     * Always gives the register-age step; the view model is not read.
     */
    fun resolveVmGeneric(
        vm: AuthViewModel
    ): BundleProvider = RegisterAgeNavDirections.actionRegisterAge()

    fun resolveVmStatus(
        vm: RegisterViewModel
    ): BundleProvider? {
        // With no user or no profile, a refresh is requested and the gender step is returned right
        // away.
        val p = currentUserProvider.getCurrentUser()?.profile
        if (p == null) {
            currentUserProvider.refreshCurrentUser()
            return RegisterNavDirections.actionRegisterGender()
        } else {
            // Otherwise the user is read again: a missing gender, then a missing birthTime,
            // decides the step, and the result is null when both are set.
            return currentUserProvider.getCurrentUser()?.profile?.let {
                if (it.gender == null) {
                    RegisterNavDirections.actionRegisterGender()
                } else if (it.birthTime == null) {
                    RegisterNavDirections.actionRegisterBirthday()
                } else null
            }
        }
    }

    fun refreshIdToken() {
        // getIdToken(false) does not force a server refresh; with no signed-in Firebase user,
        // nothing is fetched or logged.
        firebaseAuth.currentUser?.getIdToken(false)?.addOnCompleteListener(::onTokenFetched)
    }

    private fun onTokenFetched(task: Task<GetTokenResult>) {
        // A failed task or a null provider is logged as "unknown".
        bditExternalAnalyticsUtil.logSignUp((task.takeIf { it.isSuccessful }?.result?.signInProvider) ?: "unknown")
    }

    fun restartToSplash(activity: Activity?) {
        // Sign-out and flow cancellation come first; CLEAR_TASK with NEW_TASK then leaves the
        // splash as the only activity of a new task.
        currentUserProvider.signOut()
        endAuthFlow()

        val intent = Intent(activity, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }

    fun endAuthFlow() {
        authFlow.cancelAuth()
    }

    /**
     * The splash hands a ready user over here when it started the app: the main screen opens.
     */
    fun startFlow(activity: Activity?) = navigateToMain(activity)

    /**
     * The splash hands a ready user over here when it opened over the app's running task: the
     * auth flow ends and that task's screens stay as they are.
     */
    fun continueFlow() = endAuthFlow()

    fun navigateToMain(activity: Activity?) {
        // Same order as restartToSplash, minus the sign-out.
        endAuthFlow()
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }
}
