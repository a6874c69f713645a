/*
 * Drives the six-digit OTP verification screen: it turns results from the shared phone and social
 * sign-in flows into immutable ViewState snapshots and focus ViewActions, which the screen
 * observes through LiveData. Each state change goes through updateViewState. updateViewState
 * rebuilds the whole snapshot, carrying over any field the caller omits, except setOTP and
 * showErrorDialog. showInitialState must be the first state change, because every other caller
 * relies on defaults read from the lateinit viewStateInternal. A main-looper countdown re-posts
 * itself each second until sixty seconds have passed since otpSentTime, then enables resend.
 */
package com.meltatra.longtunman.feature.auth.vm

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.InputType
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.AuthFlowException
import com.branotix.core.authentication.flow.PhoneAuthFlow
import com.facebook.CallbackManager
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.meltatra.longtunman.R
import network.NetworkConnectionAlert
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Instant
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import auth.AuthFlowManager
import analytics.AnalyticsEvent
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider

class LoginVerifyOTPViewModel(
    val phoneAuthFlow: PhoneAuthFlow,
    private var authFlowManager: AuthFlowManager,
    val authFlow: AuthFlow,
    private var currentUserProvider: CurrentUserProvider,
    val externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val contextProvider: ContextProvider,
    val networkConnectionAlert: NetworkConnectionAlert
) : ViewModel() {

    var resendPending: Boolean = false
    var resendCount: Int = 0
    /**
     * Holds the last snapshot, which supplies updateViewState's default arguments; reading it
     * before showInitialState assigns it throws.
     */
    private lateinit var viewStateInternal: ViewState
    /**
     * Set once a Finish result arrives. After that, typed input is ignored, and Waiting results no
     * longer start the countdown.
     */
    private var verificationFinished = false

    val viewStateLiveData: MediatorLiveData<ViewState> = MediatorLiveData()
    val viewActionLiveData: MutableLiveData<ViewAction> = MutableLiveData()
    val handler = Handler(Looper.getMainLooper())
    /**
     * A disposed CompositeDisposable disposes anything added to it, so this getter swaps in a
     * fresh one once disposed; later additions then stay live.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()

            }

            return field
        }

    /**
     * Time since the OTP was sent; negative if otpSentTime lies in the future.
     */
    val elapsedMillis: Long
        get() = Instant.now().toEpochMilli() - phoneAuthFlow.otpSentTime.toEpochMilli()

    /**
     * Re-posts itself every second only while under sixty seconds; after that it makes one final
     * update and stops.
     */
    val countdownRunnable = object : Runnable {
        override fun run() {
            if (elapsedMillis > 60000L) {
                // After at least one resend, the other-method hint follows resendPending, and
                // otpResendRemark keeps its last value.
                if (resendCount >= 1) {
                    updateViewState(
                        otpResendRemarkWithOtherMethodLinkHint = resendPending,
                        resendButtonEnable = true
                    )
                } else {
                    updateViewState(otpResendRemark = 0, resendButtonEnable = true)
                }
            } else {
                // Rounds the remaining time to whole seconds: 12,400 ms elapsed gives 47,600 /
                // 1000 = 47.6, shown as 48.
                val sec = ((60000 - elapsedMillis) / 1000.0).roundToInt()
                updateViewState(
                    otpResendRemarkWithOtherMethodLinkHint = false,
                    otpResendRemark = sec,
                    resendButtonEnable = false
                )
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Passes every parameter explicitly, so no default touches the uninitialised
     * viewStateInternal; this is the call that makes the other updates possible.
     */
    fun showInitialState() {
        val phoneNumber = phoneAuthFlow.phoneNumber
        updateViewState(
            phoneNumberText = phoneNumber ?: "",
            errorText = "",
            otpResendRemarkWithOtherMethodLinkHint = false,
            otpResendRemark = 0,
            resendButtonEnable = false,
            otpTextInputType = InputType.TYPE_CLASS_NUMBER,
            otpText = createEmptyOtp(),
            setOTP = false,
            showAppProgressBar = false,
            showErrorDialog = null
        )
        requestFocusOtp(0)
    }

    fun onAuthFlowResult(result: AuthFlow.Result) {

        when (result.state) {

            AuthFlow.State.Loading ->
                updateViewState(showAppProgressBar = true)

            // The progress bar stays up during Waiting only after verification has finished.
            // Otherwise, the countdown (re)starts.
            AuthFlow.State.Waiting -> {
                updateViewState(showAppProgressBar = verificationFinished)
                if (!verificationFinished) {
                    handler.post(countdownRunnable)
                }
            }

            AuthFlow.State.Finish -> {

                verificationFinished = true

                val data = result.state.data

                // The OTP is skipped only for the Phone provider, and only when the result data
                // explicitly flags verification.skipOtp as true.
                val skipOtp =
                    result.provider == AuthFlow.Provider.Phone
                            && data != null
                            && data.verification?.skipOtp == true

                // With skipOtp, all six cells show "*" and input type 0 gives no number keyboard;
                // otherwise the typed digits are kept.
                updateViewState(
                    otpTextInputType = if (skipOtp) 0 else InputType.TYPE_CLASS_NUMBER,
                    otpText = if (skipOtp) Array<String?>(6) { "*" } else viewStateInternal.otpText,
                    setOTP = skipOtp,
                    showAppProgressBar = true
                )

                requestFocusOtp()

                // In the skip case, the user refresh waits one second, presumably so the filled
                // cells can be seen first.
                if (skipOtp) {
                    handler.postDelayed({
                        currentUserProvider.refreshCurrentUser()
                    }, 1000)
                } else {
                    currentUserProvider.refreshCurrentUser()
                }
            }

            AuthFlow.State.Error -> {
                // The first update resets the cells and re-enables resend. The branches below then
                // only choose the error text; a Cancelled cause leaves the previous errorText in
                // place.
                result.state.error?.let { error ->

                    updateViewState(
                        resendButtonEnable = true,
                        otpText = createEmptyOtp(),
                        setOTP = true,
                        showAppProgressBar = false
                    )

                    val e = error.cause
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        val errorMessage = contextProvider.context.getString(R.string.authen_phone_verify__error)
                        updateViewState(
                            errorText = errorMessage,
                            resendButtonEnable = true,
                            setOTP = true
                        )
                    } else if (e is FirebaseTooManyRequestsException) {
                        val errorMessage = contextProvider.context.getString(R.string.authen_phone__error_otp_block);
                        updateViewState(
                            errorText = errorMessage,
                            resendButtonEnable = true,
                            setOTP = true
                        )
                    } else if (e !is AuthFlowException.Cancelled) {
                        updateViewState(
                            errorText = error.message,
                            resendButtonEnable = true,
                            setOTP = true
                        )
                    }
                    if (result.provider == AuthFlow.Provider.Facebook || result.provider == AuthFlow.Provider.Google) {
                        authFlow.cancel()
                    }
                }
            }
            // Leaving a social provider in Idle re-selects Phone, so later resends and
            // verifications use the phone flow.
            AuthFlow.State.Idle -> {
                if (result.provider == AuthFlow.Provider.Facebook || result.provider == AuthFlow.Provider.Google) {
                    authFlow.selectProvider(AuthFlow.Provider.Phone)
                }
                updateViewState(otpText = createEmptyOtp(), setOTP = true, showAppProgressBar = false)
            }
        }
    }

    fun submitOtp() {
        val viewState = viewStateLiveData.value
        // Concatenates the six cells in order; an absent state submits an empty string.
        val otpText = viewState?.otpText?.joinToString(separator = "") ?: ""
        authFlow.verifyOtp(otpText, false)
        updateViewState(setOTP = true, showAppProgressBar = true)
    }

    /**
     * oldDigit is the content of cell i before the delete key. A blank cell moves back and clears
     * the previous cell: i=3 clears index 2 and focuses it. A filled cell is cleared in place and
     * keeps focus. Blank at i=0 changes nothing.
     */
    fun onOtpDeleteKey(oldDigit: String, i: Int) {
        val viewState = viewStateLiveData.value
        // This is the array held by the current snapshot, so the set calls below edit it in place
        // before the new state is published.
        val newOtpText = viewState?.otpText
        var nextFocusIndex = i
        if (oldDigit.isBlank()) {
            if (nextFocusIndex > 0) {
                newOtpText?.set(nextFocusIndex - 1, "")
                nextFocusIndex--
            }
        } else {
            newOtpText?.set(nextFocusIndex, "")
        }
        updateViewState(otpText = newOtpText ?: createEmptyOtp(), setOTP = true)
        requestFocusOtp(if (nextFocusIndex < 0) 0 else nextFocusIndex)
    }

    fun onOtpTextChanged(digit: String, i: Int, before: Int, count: Int) {
        if (!verificationFinished) {
            val viewState = viewStateLiveData.value
            val newOtpText = viewState?.otpText
            var nextFocusIndex = i
            // A count above one is treated as a paste. The characters from before to count are
            // spread into successive cells from i, and anything past index 5 is dropped.
            if (count > 1) {
                if (newOtpText?.get(nextFocusIndex)?.isBlank() == true) {}
                // For example, pasting "123456" into an empty cell gives before=0 and count=6. The
                // cells i through 5 are filled, and focus moves to i+6.
                val pasted = digit.substring(before, count)
                pasted.forEachIndexed { j, _ ->
                    if (nextFocusIndex >= 6) {
                        return@forEachIndexed
                    }
                    newOtpText?.set(nextFocusIndex, pasted.substring(j, j + 1))
                    nextFocusIndex++
                }
            } else {
                // The cell may already hold a digit. In that case the new text is longer than one
                // character, and the character at offset before is taken: "37" with before=1
                // stores "7".
                if (digit.length > 1) {
                    newOtpText?.set(nextFocusIndex, digit.substring(before, before + 1))
                } else {
                    newOtpText?.set(nextFocusIndex, digit)
                }
                nextFocusIndex++
            }

            // Auto-submits once no cell is exactly the empty string; cells hold "" rather than
            // null when cleared.
            val verify = newOtpText?.contains("") == false

            updateViewState(otpText = newOtpText ?: createEmptyOtp(), setOTP = true)
            // A null index means no cell should take focus after the sixth digit is filled.
            requestFocusOtp(if (nextFocusIndex <= 5) nextFocusIndex else null)

            if (verify) {
                submitOtp()
            }
        }
    }

    fun resendOtp(activity: Activity) {

        viewModelScope.launch {
            // This count decides what the countdown shows once it expires: the other-method hint
            // after a resend, or a zero remark before one.
            resendCount++

            externalAnalyticsUtil.track(
                AnalyticsEvent.Event("authen:otp:resend", "LoginVerifyOTPViewModel")
            )

            // The code resends only when a pending OTP exists. It re-selects Phone first, because
            // Error or Idle handling may have left a social provider active.
            phoneAuthFlow.pendingOtp?.let {
                authFlow.selectProvider(AuthFlow.Provider.Phone)
                authFlow.sendOtp(activity, it.phoneNumber, false, true)

            }

            resendPending = true
            // Posts the countdown again. The remaining time is still measured from
            // phoneAuthFlow.otpSentTime.
            handler.post(countdownRunnable)
        }
    }

    fun observeFacebookLogin(fragment: Fragment, callbackManager: CallbackManager) {
        val observable = authFlow.facebookLogin(fragment, callbackManager)
        // The subscription's outcome is not handled here. It is kept only so onCleared can dispose
        // it.
        disposables.add(observable.subscribe({}, {}))
    }

    override fun onCleared() {
        // Removing the callbacks stops the self-posting runnable from touching this ViewModel
        // after it is cleared.
        handler.removeCallbacks(countdownRunnable)
        disposables.dispose()
        super.onCleared()
    }

    fun requestFocusOtp(index: Int? = null) {
        viewActionLiveData.value = ViewAction(index)
    }

    /**
     * setOTP and showErrorDialog reset to false and null unless passed, so they act as one-shot
     * signals instead of carrying over.
     */
    fun updateViewState(
        phoneNumberText: String = viewStateInternal.phoneNumberText,
        errorText: String = viewStateInternal.errorText,
        otpResendRemarkWithOtherMethodLinkHint: Boolean = viewStateInternal.otpResendRemarkWithOtherMethodLinkHint,
        otpResendRemark: Int = viewStateInternal.otpResendRemark,
        resendButtonEnable: Boolean = viewStateInternal.resendButtonEnable,
        otpTextInputType: Int = viewStateInternal.otpTextInputType,
        otpText: Array<String?> = viewStateInternal.otpText,
        setOTP: Boolean = false,
        showAppProgressBar: Boolean = viewStateInternal.showAppProgressBar,
        showErrorDialog: String? = null
    ) {
        this.viewStateInternal = ViewState(
            phoneNumberText,
            errorText,
            otpResendRemarkWithOtherMethodLinkHint,
            otpResendRemark,
            resendButtonEnable,
            otpTextInputType,
            otpText,
            setOTP,
            showAppProgressBar,
            showErrorDialog
        )
        viewStateLiveData.value = this.viewStateInternal
    }

    /**
     * Six empty cells; "" is the value onOtpTextChanged treats as unfilled.
     */
    fun createEmptyOtp() = Array<String?>(6) { "" }

    fun createSignInIntent(activity: Activity) = authFlow.createSignInIntent(activity)

    /**
     * Like observeFacebookLogin, the result is not consumed here; the disposable is kept for
     * onCleared.
     */
    fun handleSignInResult(intent: Intent?) {
        val disposable = authFlow.signInWithCredential(
            intent,
            AuthFlowException.Mode.SIGN_IN_WITH_CREDENTIAL
        ).subscribe({
        }, {

        })

        disposables.add(disposable)

    }

    /**
     * An immutable snapshot published on every update. The generated equality compares otpText by
     * array reference, not by content.
     */
    data class ViewState(
        val phoneNumberText: String,
        val errorText: String,
        val otpResendRemarkWithOtherMethodLinkHint: Boolean,
        // Seconds
        val otpResendRemark: Int,
        val resendButtonEnable: Boolean,
        val otpTextInputType: Int,
        val otpText: Array<String?>,
        val setOTP: Boolean,
        val showAppProgressBar: Boolean,
        val showErrorDialog: String?
    )

    data class ViewAction(
        val focusOTPIndex: Int?
    )
}
