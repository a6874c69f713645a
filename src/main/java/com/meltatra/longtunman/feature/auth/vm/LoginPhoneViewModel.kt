/*
 * Backs the phone login screen. It holds LiveData for the country code, the progress indicator,
 * whether the button, country picker and input are enabled, and the error text, all for a view to
 * observe. A submit formats the number with the current country code, stores it in phoneAuthFlow
 * and asks the shared authFlow to verify it. The flow's results come back through
 * handleAuthResult, which turns each state into UI flags, navigation to the OTP screen or a
 * current-user load. Google and Facebook sign-in use the same authFlow, and their Rx subscriptions
 * are disposed in onCleared.
 */
package com.meltatra.longtunman.feature.auth.vm

import androidx.navigation.NavController
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.AuthFlowKind
import com.branotix.core.authentication.flow.PhoneAuthFlow
import com.google.firebase.FirebaseTooManyRequestsException
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.fragment.AuthFragmentNav
import com.facebook.CallbackManager
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import pp.PhoneArgs
import ue0.AuthFlowManager
import ue0.BditErrorDialog
import ue0.PhoneFormat
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider

class LoginPhoneViewModel(
    private val languageManager: FeedBaseViewModel,
    private val phoneAuthFlow: PhoneAuthFlow,
    private var authFlowManager: AuthFlowManager,
    private var currentUserProvider: CurrentUserProvider,
    private val authFlow: AuthFlow,
    private val contextProvider: ContextProvider,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val bditErrorDialog: BditErrorDialog
) : ViewModel() {

    /**
     * Becomes true once any country code is stored, so setRegion can fill in a default only while
     * nothing has been chosen.
     */
    private var regionSet = false
    /**
     * Only onCleared disposes this composite; later adds go through the disposables getter below.
     */
    private var disposable = CompositeDisposable()

    // A disposed composite is replaced with a fresh one before use
    private val disposables: CompositeDisposable
        get() {
            if (disposable.isDisposed) {
                disposable = CompositeDisposable()
            }
            return disposable
        }

    private val _countryCode = MutableLiveData<String>()
    private val _progressVisibility = MutableLiveData<Int>()
    private val _buttonEnabled = MutableLiveData<Boolean>()
    private val _countryEnabled = MutableLiveData<Boolean>()
    private val _inputEnabled = MutableLiveData<Boolean>()
    private val _otpErrorShown = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String?>()
    private val singleEvent = MediatorLiveData<Any>()

    val currentAuthFlow: AuthFlow
        get() = authFlow

    val progressVisibility: MutableLiveData<Int>
        get() = _progressVisibility

    /**
     * Always overwrites the code and sets regionSet, so a later setRegion call cannot replace an
     * explicit choice.
     */
    fun setCountry(country: String) {
        regionSet = true
        _countryCode.value = country
    }

    val buttonEnabled: MutableLiveData<Boolean>
        get() = _buttonEnabled

    val errorMessage: MutableLiveData<String?>
        get() = _errorMessage

    val countryCodeLiveData: MutableLiveData<String>
        get() = _countryCode

    fun selectAuthMethod(authMethod: AuthFlow.AuthMethod) {
        currentAuthFlow.setAuthMethod(authMethod)
    }

    /**
     * Example: setCountry("Y") followed by setRegion("X") leaves "Y"; setRegion("X") on its own
     * stores "X".
     */
    fun setRegion(region: String) {
        if (regionSet.not()) {
            regionSet = true
            _countryCode.value = region
        }
    }

    /**
     * The subscription goes into disposables so onCleared tears it down with the view model.
     */
    fun registerFacebookCallback(fragment: Fragment, callbackManager: CallbackManager) {
        disposables.add(authFlow.signInWithFacebook(fragment, callbackManager)
                .subscribe({ result -> }
                ) { throwable -> })
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * The button is disabled before any check, and only the Phone auth method is acted on here. A
     * missing country code ends the call through the elvis return.
     */
    fun onSubmitPhone(input: String, activity: Activity) {
        _buttonEnabled.value = false
        val authMethod = authFlow.resultSubject().value?.authMethod()
        if (authMethod != null) {
            when (authMethod) {
                AuthFlow.AuthMethod.Phone -> {
                    val number: String? = PhoneFormat.formatPhoneNumber(_countryCode.value ?: return, input)
                    // A null or empty result from formatPhoneNumber counts as invalid input and
                    // shows phoneErrorMessage.
                    if (!number.isNullOrEmpty()) {
                        // The number is stored in phoneAuthFlow and the old error is cleared
                        // before verification starts.
                        phoneAuthFlow.setPhoneNumber(number)
                        _errorMessage.value = null
                        requestPhoneOtp(activity, number)
                    } else {
                        _errorMessage.value = phoneErrorMessage
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs in viewModelScope, so the verification coroutine is cancelled when the view model is
     * cleared.
     */
    fun requestPhoneOtp(activity: Activity, phoneNumber: String) {
        viewModelScope.launch {
            currentAuthFlow.verifyPhoneNumber(activity, phoneNumber, false)
        }
    }

    fun onPhoneInputChanged(input: String) {
        _buttonEnabled.value = input.isNotEmpty()
    }

    fun signInIntent(activity: Activity): Intent {
        return authFlow.getSignInIntent(activity)
    }

    fun handleSignInIntent(intent: Intent?) {
        disposables.add(authFlow.handleSignInResult(intent, AuthFlowKind.Action.SIGN_IN_WITH_CREDENTIAL).subscribe({ result -> }
        ) { throwable -> })
    }

    /**
     * Resolved on each read from the flow's current method, using the localized context from
     * languageManager when that method is Phone.
     */
    val phoneErrorMessage: String
        get() = when (authFlow.resultSubject().value?.authMethod()) {
            AuthFlow.AuthMethod.Phone -> languageManager.localizedContext().getString(R.string.authen_phone__error)
            else -> ""
        }

    /**
     * Maps one AuthFlow result onto the UI. Waiting and Finish for Phone both navigate to the OTP
     * screen through the given NavController.
     */
    fun handleAuthResult(activity: FragmentActivity, result: AuthFlow.Result, nav: NavController) {
        when (result.state()) {
            AuthFlow.State.Idle -> {
                _progressVisibility.value = View.GONE
                _countryEnabled.value = true
                _inputEnabled.value = true
                if (result.authMethod() != null) {
                    when (result.authMethod()) {
                        // After a Google or Facebook attempt returns to Idle, the method is
                        // switched back to Phone so the next submit takes the phone path.
                        AuthFlow.AuthMethod.Google, AuthFlow.AuthMethod.Facebook -> selectAuthMethod(AuthFlow.AuthMethod.Phone)
                        else -> {}
                    }
                }
            }
            // Locks every control and shows progress while a request is in flight.
            AuthFlow.State.Loading -> {
                _errorMessage.value = null
                _buttonEnabled.value = false
                _countryEnabled.value = false
                _inputEnabled.value = false
                _progressVisibility.value = View.VISIBLE
            }
            AuthFlow.State.Waiting -> if (result.authMethod() != null) {
                when (result.authMethod()) {
                    AuthFlow.AuthMethod.Phone -> {
                        AuthFragmentNav.navigate(nav, PhoneArgs.toVerifyOtp())
                    }
                    else -> {}
                }
            }
            // A non-phone finish keeps progress visible and starts loading the current user.
            AuthFlow.State.Finish -> if (result.authMethod() === AuthFlow.AuthMethod.Phone) AuthFragmentNav.navigate(nav, PhoneArgs.toVerifyOtp()) else {
                _progressVisibility.value = View.VISIBLE
                currentUserProvider.loadCurrentUser()
            }
            // Unlocks the controls and hides progress before the error message is chosen.
            AuthFlow.State.Error -> {
                _countryEnabled.value = true
                _inputEnabled.value = true
                _otpErrorShown.value = true
                _buttonEnabled.value = true
                _progressVisibility.value = View.GONE
                result.state().error?.let {
                            // Too many requests gets the OTP-block text, a cancellation sets no
                            // message, and any other error shows its own message.
                            when (val exception = it.throwable()) {
                                is FirebaseTooManyRequestsException -> {
                                    _errorMessage.value = contextProvider.context().getString(R.string.authen_phone__error_otp_block)
                                }
                                is AuthFlowKind.Cancelled -> {
                    }
                                else -> {
                                    _errorMessage.value = it.message()
                                }
                            }
                        }
                // The flow is reset after the error is handled so the next attempt starts from a
                // clean state.
                authFlow.reset()
            }
            else -> {}
        }
    }

}
