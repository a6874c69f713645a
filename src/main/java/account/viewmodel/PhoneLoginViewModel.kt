/*
 * Drives the phone and social login screen by turning AuthFlow state updates into LiveData for the
 * view. The caller passes each AuthState to handleAuthResult, which toggles progress, input and
 * error fields and navigates to the OTP screen for phone sign-ins. submitPhoneNumber,
 * loginWithFacebook and handleSignInResult start sign-ins whose subscribers do nothing, so their
 * outcome reaches the screen only through that state. Pending Rx subscriptions are held in a
 * composite that onCleared disposes.
 */
package account.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.auth.flow.AuthRouter
import app.auth.flow.ErrorDispatcher
import app.auth.flow.PhoneNumberUtils
import com.facebook.CallbackManager
import androidx.navigation.NavController
import context.ContextProvider
import authfragment.AccountNavDirections
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.GoogleAuthFlow
import com.branotix.core.authentication.flow.PhoneVerificationFlow
import com.google.firebase.FirebaseTooManyRequestsException
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.fragment.NavigationHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import localization.LocaleManager

class PhoneLoginViewModel(
    private val languageManager: LocaleManager,
    private val phoneAuthFlow: PhoneVerificationFlow,
    private val authFlowManager: AuthRouter,
    private val currentUserProvider: CurrentUserProvider,
    val authFlow: AuthFlow,
    private val contextProvider: ContextProvider,
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val bditErrorDialog: ErrorDispatcher
) : ViewModel() {

    private var disposables = CompositeDisposable()
    /**
     * Guards setInitialRegion so that only its first call sets the country code.
     */
    private var regionSet = false
    /**
     * If the composite was already disposed, a new one replaces it, because adding to a disposed
     * CompositeDisposable disposes the added item at once.
     */
    private val disposable: CompositeDisposable
        get() = if (disposables.isDisposed) CompositeDisposable().also {
            disposables = it
        } else disposables

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Holds View.VISIBLE or View.GONE for the progress indicator.
     */
    val progressVisibility = MutableLiveData<Int>()
    val countryCode = MutableLiveData<String>()
    val phoneValid = MutableLiveData<Boolean>()
    private val actionsEnabled = MutableLiveData<Boolean>()
    private val inputLocked = MutableLiveData<Boolean>()
    private val errorShown = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    /**
     * A MediatorLiveData with no sources added in this class.
     */
    private val navigationEvents = MediatorLiveData<Any>()

    fun handleAuthResult(
        activity: FragmentActivity,
        result: AuthFlow.AuthState,
        navController: NavController
    ) {
        when (result.authStatus) {
            AuthFlow.AuthStatus.Idle -> {
                progressVisibility.postValue(View.GONE)
                actionsEnabled.postValue(true)
                inputLocked.postValue(true)
                // Landing on Idle while Google or Facebook is selected resets the flow to Phone,
                // which makes the flow report Idle again with the phone method, ending in the Unit
                // branch.
                when (result.authMethod) {
                    AuthFlow.AuthMethod.Google,
                    AuthFlow.AuthMethod.Facebook -> selectAuthMethod(AuthFlow.AuthMethod.Phone)
                    AuthFlow.AuthMethod.Phone -> Unit
                    null -> Unit
                }
            }

            // Clears the previous error and disables submitting while a request runs.
            AuthFlow.AuthStatus.Loading -> {
                errorMessage.postValue(null)
                phoneValid.postValue(false)
                actionsEnabled.postValue(false)
                inputLocked.postValue(false)
                progressVisibility.postValue(View.VISIBLE)
            }

            // Both Waiting and Finish move a phone sign-in to the OTP screen.
            AuthFlow.AuthStatus.Waiting -> {
                if (result.authMethod == AuthFlow.AuthMethod.Phone) {
                    NavigationHelper.navigateSafely(
                        navController,
                        AccountNavDirections.actionToPhoneOTP()
                    )
                }
            }

            AuthFlow.AuthStatus.Finish -> {
                if (result.authMethod == AuthFlow.AuthMethod.Phone) {
                    NavigationHelper.navigateSafely(
                        navController,
                        AccountNavDirections.actionToPhoneOTP()
                    )
                } else {
                    // For Google or Facebook the spinner stays up while a token is requested from
                    // the current-user provider.
                    progressVisibility.postValue(View.VISIBLE)
                    currentUserProvider.requestToken()
                }
            }

            AuthFlow.AuthStatus.Error -> {
                // Re-enables controls and marks the phone input valid again so the user can retry.
                actionsEnabled.postValue(true)
                inputLocked.postValue(true)
                errorShown.postValue(true)
                phoneValid.postValue(true)
                progressVisibility.postValue(View.GONE)

                // A rate-limit cause shows the localized OTP-block text; a cancelled Google
                // sign-in shows no new message; any other error shows its own message, which may
                // be null.
                val error = result.authStatus.error
                if (error != null) {
                    val cause = error.cause

                    if (cause is FirebaseTooManyRequestsException) {
                        errorMessage.postValue(
                            contextProvider.context.getString(R.string.authen_phone__error_otp_block)
                        )
                    } else if (cause !is GoogleAuthFlow.GoogleSignInCancelledException) {
                        errorMessage.postValue(error.message)
                    }
                }

                // The flow is cancelled after every error, whether or not a message was shown.
                authFlow.cancelAuth()
            }
        }
    }

    /**
     * Only the first call posts a region; later calls are ignored, while setCountry always
     * overwrites it.
     */
    fun setInitialRegion(region: String) {
        if (!regionSet) {
            regionSet = true
            countryCode.postValue(region)
        }
    }

    fun setCountry(country: String) {
        countryCode.postValue(country)
    }

    fun loginWithFacebook(
        fragment: Fragment,
        callbackManager: CallbackManager
    ) {
        disposable.add(
            authFlow.signInWithFacebook(fragment, callbackManager)
                .subscribe(
                    { },
                    { }
                )
        )
    }

    fun selectAuthMethod(authMethod: AuthFlow.AuthMethod) {
        authFlow.resetToIdle(authMethod)
    }

    /**
     * phoneValid is set false first, even when the method returns early without starting a
     * sign-in.
     */
    fun submitPhoneNumber(
        input: String,
        activity: Activity
    ) {
        phoneValid.postValue(false)
        // Returns silently unless the phone method is active.
        if (authFlow.stateSubject.value?.authMethod != AuthFlow.AuthMethod.Phone) return

        // Reads the current value, so a region posted with postValue but not yet dispatched to the
        // main thread is not seen here; with no region it returns without an error.
        val region = countryCode.value
            ?: return

        // A null format result becomes an empty string, which is treated as invalid input.
        val phoneNumber = PhoneNumberUtils
            .formatE164(region, input)
            .orEmpty()

        if (phoneNumber.isEmpty()) {
            // Because the phone method was checked above, this always yields the localized phone
            // error text.
            errorMessage.postValue(getPhoneError())
            return
        }

        // The number is stored on the phone verification flow before sign-in starts, and the old
        // error is cleared.
        phoneAuthFlow.setNewPhoneNumber(phoneNumber)
        errorMessage.postValue(null)

        signInWithPhone(activity, phoneNumber)
    }

    fun signInWithPhone(activity: Activity, phoneNumber: String) {
        // Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            authFlow.signInWithPhone(activity, phoneNumber, false)
        }
    }

    fun validatePhoneInput(input: String) {
        // Only checks that the input is non-empty; real validation happens in submitPhoneNumber.
        phoneValid.postValue(input.isNotEmpty())
    }

    /**
     * May return null, which the caller must handle.
     */
    fun createSignInIntent(activity: Activity): Intent? {
        return authFlow.getGoogleSignInIntentIfAvailable(activity)
    }

    /**
     * Passes the Google result to the auth flow in credential sign-in mode; success and failure
     * reach the screen through the auth state, not these empty handlers.
     */
    fun handleSignInResult(data: Intent?) {
        disposable.add(
            authFlow.handleGoogleResult(data, GoogleAuthFlow.GoogleAuthMode.SIGN_IN_WITH_CREDENTIAL)
                .subscribe(
                    { },
                    { }
                )
        )
    }

    /**
     * Returns an empty string when any method other than Phone is active, or when the flow has no
     * state.
     */
    fun getPhoneError(): String {
        val activeMethod = authFlow.stateSubject.value?.authMethod
        return if (activeMethod == AuthFlow.AuthMethod.Phone) {
            languageManager.getLocalizedContext().getString(R.string.authen_phone__error)
        } else {
            ""
        }
    }
}
