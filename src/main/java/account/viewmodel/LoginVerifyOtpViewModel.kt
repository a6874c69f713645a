/*
 * Drives a six-digit OTP verification screen by turning auth flow status updates, per-digit edits
 * and resend requests into immutable ViewState snapshots and focus ViewActions published through
 * LiveData. Every state change passes through updateViewState, which fills each omitted field from
 * the previous snapshot, so resetOtpForm, which passes every field, has to set the lateinit
 * snapshot before the other calls read from it. A main-looper Handler reposts resendRunnable each
 * second to count down a 60-second resend window measured from phoneAuthFlow.requestTime. Entering
 * the last blank digit submits automatically, and a Finish status requests a token from
 * currentUserProvider.
 */
package account.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.InputType
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.auth.flow.AuthRouter
import context.ContextProvider
import network.NetworkConnectionAlert
import com.facebook.CallbackManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.flow.AuthFlow
import com.branotix.core.authentication.flow.GoogleAuthFlow
import com.branotix.core.authentication.flow.PhoneVerificationFlow
import com.facebook.Profile
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.meltatra.longtunman.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Instant
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

internal class LoginVerifyOtpViewModel(
    val phoneAuthFlow: PhoneVerificationFlow,
    private var authFlowManager: AuthRouter,
    val authFlow: AuthFlow,
    private var currentUserProvider: CurrentUserProvider,
    val externalAnalyticsUtil: AnalyticsLogger,
    private val contextProvider: ContextProvider,
    val networkConnectionAlert: NetworkConnectionAlert,
) : ViewModel() {
    /**
     * Set to true on Finish; from then on digit entry is ignored, and a Waiting status keeps the
     * progress bar shown and does not start the countdown.
     */
    private var submitted: Boolean = false

    /**
     * Holds the latest snapshot, and submitOtp and the digit handlers read the OTP array back from
     * it.
     */
    val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Carries the index of the digit to focus, where null means no digit should take focus.
     */
    val viewActionLiveData = MutableLiveData<ViewAction>()

    /**
     * Bound to the main looper, so resendRunnable and the delayed token request run on the main
     * thread, where LiveData.setValue is allowed.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Replaced by getOrCreateDisposables once disposed, which is why it is a var.
     */
    private var disposables = CompositeDisposable()

    private lateinit var viewStateInternal: ViewState

    /**
     * Set to true by resendOtp and shown as the other-method link hint once the window has expired
     * after at least one resend.
     */
    var resendEnabled: Boolean = false

    var resendCount = 0

    /**
     * The elapsed millisecond since OTP has been sent.
     */
    val elapsedMillisSinceOtpSent: Long
        get() = Instant.now().toEpochMilli() - phoneAuthFlow.requestTime.toEpochMilli()

    /**
     * Counts down the resend window and reposts itself every second until 60,000 ms have passed
     * since the OTP request, then enables the resend button and stops reposting.
     */
    val resendRunnable: Runnable = object : Runnable {
        override fun run() {
            // After the window, the first expiry shows remark 0, while later expiries, once
            // resendCount is at least 1, show the link hint instead.
            if (elapsedMillisSinceOtpSent > 60000) {
                if (resendCount >= 1) {
                    updateViewState(
                        otpResendRemarkWithOtherMethodLinkHint = resendEnabled,
                        resendButtonEnable = true
                    )
                } else {
                    updateViewState(
                        otpResendRemark = 0,
                        resendButtonEnable = true
                    )
                }
            } else {
                // For example, 42,300 ms elapsed gives (60000 - 42300) / 1000.0 = 17.7, which
                // rounds to a remark of 18 seconds with the resend button disabled.
                val remainingSecond = (( 60000 - elapsedMillisSinceOtpSent)/1000.0)
                updateViewState(
                    otpResendRemark = remainingSecond.roundToInt(),
                    otpResendRemarkWithOtherMethodLinkHint = false,
                    resendButtonEnable = false
                )
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Returns the current composite and replaces it only when it has been disposed, because RxJava
     * disposes anything added to a disposed CompositeDisposable right away.
     */
    private fun getOrCreateDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    /**
     * Drops any pending countdown post and ends the Facebook and Google subscriptions so that
     * neither can update this ViewModel after it is cleared.
     */
    override fun onCleared() {
        handler.removeCallbacks(resendRunnable)
        disposables.dispose()
        super.onCleared()
    }

    private fun handleFacebookProfile(profile: Profile) {
    }

    private fun handleFacebookError(throwable: Throwable) {
    }

    private fun handleCredentialSuccess(token: String) {
    }

    private fun handleCredentialError(throwable: Throwable) {
    }

    /**
     * process auth flow result from [AuthFlow]
     */
    fun onAuthFlowResult(authResult: AuthFlow.AuthState) {
        when (authResult.authStatus) {
            AuthFlow.AuthStatus.Idle -> {
                // A social sign-in that returns to Idle switches the flow back to the Phone method
                // before the OTP boxes are cleared.
                if (authResult.authMethod == AuthFlow.AuthMethod.Facebook || authResult.authMethod == AuthFlow.AuthMethod.Google) {
                    authFlow.resetToIdle(authMethod = AuthFlow.AuthMethod.Phone)
                }
                // setOTP is passed as true whenever otpText has been replaced or edited, and every
                // call that omits it resets it to false.
                updateViewState(
                    otpText = createEmptyOtp(),
                    setOTP = true,
                    showAppProgressBar = false
                )
            }
            AuthFlow.AuthStatus.Loading -> {
                updateViewState(showAppProgressBar = true)
            }
            AuthFlow.AuthStatus.Waiting -> {
                // Shows the progress bar only when an OTP was already submitted.
                updateViewState(showAppProgressBar = submitted)

                // Start OTP resend count down unless the OTP was already submitted.
                if (!submitted) handler.post(resendRunnable)
            }
            AuthFlow.AuthStatus.Finish -> {
                // Set first, so that any digit event arriving after this point returns early from
                // onOtpDigitEntered.
                submitted = true

                // Auto-verification counts only for the Phone method with
                // data.phone.isAutoVerified equal to true, so a null data or phone gives false.
                val autoVerify =
                    (authResult.authMethod == AuthFlow.AuthMethod.Phone && authResult.authStatus.data?.phone?.isAutoVerified == true)

                updateViewState(
                    otpTextInputType = if (autoVerify) {
                        InputType.TYPE_NULL // trick to disable editing otp input
                    } else {
                        InputType.TYPE_CLASS_NUMBER
                    },
                    // trick to fill otp.
                    otpText = if (autoVerify) {
                        // Six placeholders fill every slot, which matches the size of
                        // createEmptyOtp.
                        arrayOf("*", "*", "*", "*", "*", "*")
                    } else {
                        viewStateInternal.otpText
                    },
                    setOTP = autoVerify,
                    showAppProgressBar = true
                )
                // Clears digit focus while the token request runs.
                postViewAction(null)

                if (autoVerify) {
                    // With auto-verification, the token request waits one second after the filled
                    // placeholders are shown, and otherwise it is sent at once.
                    handler.postDelayed({
                        currentUserProvider.requestToken()
                    }, 1000)
                } else {
                    currentUserProvider.requestToken()
                }
            }

            AuthFlow.AuthStatus.Error -> {
                // A null error leaves the view state unchanged, including a progress bar that is
                // still showing.
                authResult.authStatus.error?.let { error ->
                    updateViewState(
                        showAppProgressBar = false,
                        resendButtonEnable = true,
                        otpText = createEmptyOtp(),
                        setOTP = true
                    )
                    // The error type is read from the cause, not from the error itself, so a
                    // Firebase exception must arrive wrapped.
                    val firebaseAuthException = error.cause
                    when {
                        firebaseAuthException is FirebaseAuthInvalidCredentialsException -> {
                            updateViewState(
                                resendButtonEnable = true,
                                setOTP = true,
                                errorText = contextProvider.get().getString(R.string.authen_phone_verify__error)
                            )
                        }
                        firebaseAuthException is FirebaseTooManyRequestsException -> {
                            updateViewState(
                                resendButtonEnable = true,
                                setOTP = true,
                                errorText = contextProvider.get().getString(R.string.authen_phone__error_otp_block)
                            )
                        }
                        // A cancelled Google sign-in keeps only the reset above and shows no error
                        // text.
                        firebaseAuthException is GoogleAuthFlow.GoogleSignInCancelledException -> {
                            // do nothing
                        }
                        else -> {
                            updateViewState(resendButtonEnable = true, setOTP = true, errorText = error.message)
                        }
                    }
                    // Social methods are cancelled after any error, while the phone flow is left
                    // as it is.
                    if (authResult.authMethod == AuthFlow.AuthMethod.Facebook || authResult.authMethod == AuthFlow.AuthMethod.Google) {
                        authFlow.cancelAuth()
                    }
                }
            }
        }

        return
    }

    /**
     * Builds the initial form with every field set explicitly, a phone number that falls back to
     * "" when null, and no pending error dialog.
     */
    fun resetOtpForm() {
        val phoneNumber = phoneAuthFlow.getNewPhoneNumber()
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
        // Moves focus to the first digit.
        postViewAction(0)
    }

    fun submitOtp() {
        val newViewState = viewStateLiveData.getValue()
        // The six slots are joined into one string, and an unset LiveData yields "".
        val otp = newViewState?.otpText?.joinToString(separator = "") ?: ""
        authFlow.verifyOtp(otp, false)

        updateViewState(
            setOTP = true,
            showAppProgressBar = true
        )
    }

    /**
     * Deleting from an empty box clears the previous slot and moves focus back; for example, index
     * 3 with a blank old digit clears slot 2 and focuses 2. At index 0 focus stays at 0. The array
     * is edited in place, so it is the same instance the previous snapshot holds.
     */
    fun onOtpDigitDeleted(oldDigit: String, index: Int) {
        var lastFocusedIndex = index
        val newViewState = viewStateLiveData.getValue()
        val newOtp = newViewState?.otpText

        if (oldDigit.isBlank()) {
            // focus last digit
            if (lastFocusedIndex > 0) {
                newOtp?.set(lastFocusedIndex - 1, "")
                lastFocusedIndex -= 1
            }
        } else {
            newOtp?.set(lastFocusedIndex, "")
        }
        updateViewState(otpText = newOtp ?: createEmptyOtp(), setOTP = true)

        // Focus is clamped so it never drops below 0.
        postViewAction(if (lastFocusedIndex < 0) 0 else lastFocusedIndex)
    }

    /**
     * Ignores input after submission, treats count > 1 as a paste and otherwise writes a single
     * character, then advances focus and auto-submits once no slot is empty.
     */
    fun onOtpDigitEntered(digit: String, index: Int, start: Int, count: Int) {
        if (submitted) return

        var lastFocusedIndex = index
        val newViewState = viewStateLiveData.getValue()
        val newOtp = newViewState?.otpText

        // A paste copies characters start until start + count one per slot from index until slot
        // 5, and any surplus is dropped; for example, index 2 with "1234" fills slots 2 to 5 and
        // leaves i at 6.
        if (count > 1) {
            newOtp?.get(index)?.isBlank()
            // consider entered value is paste action
            digit.substring(start, start + count).also { otpNumber ->
                var i = lastFocusedIndex
                var j = 0
                while (i < 6 && j < otpNumber.count()) {
                    newOtp?.set(i, otpNumber.substring(j, j + 1))
                    i++
                    j++
                }
                lastFocusedIndex = i
            }
        } else {
            // Replace the last digit
            if (digit.length > 1) {
                // When the field reports more than one character, only the character at start is
                // kept.
                newOtp?.set(lastFocusedIndex, digit.substring(start, start + 1))
            } else {
                newOtp?.set(lastFocusedIndex, digit)
            }
            lastFocusedIndex += 1
        }
        updateViewState(otpText = newOtp ?: createEmptyOtp(), setOTP = true)

        // An index past slot 5 becomes null, so no digit takes focus once the last slot is filled.
        postViewAction(if (lastFocusedIndex > 5) null else lastFocusedIndex)

        // Only exactly empty strings count as missing, and a null array yields null rather than
        // false, so it never submits.
        if (newOtp?.contains("") == false) {
            // Auto submit
            submitOtp()
        }
    }

    /**
     * Logs the click and re-sends through the phone flow only when wait info exists, but it counts
     * the resend, sets resendEnabled and restarts the countdown in every case.
     */
    fun resendOtp(activity: Activity) {
        viewModelScope.launch {
            resendCount++

            externalAnalyticsUtil.logViewClick(
                EventTracker.ViewClickEvent(
                    viewTag = "authen:otp:resend",
                    viewPath = "LoginVerifyOTPViewModel"
                )
            )

            // Send OTP again
            phoneAuthFlow.getWaitOtpInfo()?.let { waitOtpInfo ->
                authFlow.resetToIdle(authMethod = AuthFlow.AuthMethod.Phone)
                authFlow.signInWithPhone(
                    activity,
                    phoneNumber = waitOtpInfo.phoneNumber,
                    false,
                    isForceResend = true
                )
            }

            resendEnabled = true
            handler.post(resendRunnable)
        }
    }

    /**
     * The subscription is kept in the composite so onCleared can end it.
     */
    fun signInWithFacebook(fragment: Fragment, callbackManager: CallbackManager) {
        getOrCreateDisposables().add(
            authFlow.signInWithFacebook(fragment, callbackManager)
                .subscribe(this::handleFacebookProfile, this::handleFacebookError)
        )
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun postViewAction(focusOTPIndex: Int?) {
        viewActionLiveData.setValue(ViewAction(focusOTPIndex))
    }

    /**
     * Builds a new snapshot from the given fields and the previous one, except setOTP and
     * showErrorDialog, which default to false and null so they hold for only one emission.
     */
    fun updateViewState(
        phoneNumberText: String = viewStateInternal.phoneNumberText,
        errorText: String = viewStateInternal.errorText,
        otpResendRemarkWithOtherMethodLinkHint: Boolean = viewStateInternal.otpResendRemarkWithOtherMethodLinkHint,
        otpResendRemark: Int = viewStateInternal.otpResendRemark,
        resendButtonEnable: Boolean = viewStateInternal.resendButtonEnable,
        otpTextInputType: Int = viewStateInternal.otpTextInputType,
        otpText: Array<String> = viewStateInternal.otpText,
        setOTP: Boolean = false,
        showAppProgressBar: Boolean = viewStateInternal.showAppProgressBar,
        showErrorDialog: String? = null
    ) {
        viewStateInternal = ViewState(
            phoneNumberText = phoneNumberText,
            errorText = errorText,
            otpResendRemarkWithOtherMethodLinkHint = otpResendRemarkWithOtherMethodLinkHint,
            otpResendRemark = otpResendRemark,
            resendButtonEnable = resendButtonEnable,
            otpTextInputType = otpTextInputType,
            otpText = otpText,
            setOTP = setOTP,
            showAppProgressBar = showAppProgressBar,
            showErrorDialog = showErrorDialog
        )
        viewStateLiveData.setValue(viewStateInternal)
    }

    /**
     * Returns a fresh array each time, so snapshots never share an empty OTP array.
     */
    fun createEmptyOtp() = arrayOf<String>("", "", "", "", "", "")

    fun getSignInIntent(activity: Activity) = authFlow.getGoogleSignInIntentIfAvailable(activity)

    /**
     * Google results go to handleCredentialSuccess or handleCredentialError, and the subscription
     * is tracked for disposal.
     */
    fun handleSignInResult(data: Intent?) {
        val disposable = authFlow.handleGoogleResult(data, GoogleAuthFlow.GoogleAuthMode.SIGN_IN_WITH_CREDENTIAL)
            .subscribe(this::handleCredentialSuccess, this::handleCredentialError)
        getOrCreateDisposables().add(disposable)
    }


    /**
     * Because otpText is an array, the generated equals and hashCode compare it by reference, as
     * Kotlin does for array properties.
     */
    data class ViewState(
        val phoneNumberText: String,
        val errorText: String,
        val otpResendRemarkWithOtherMethodLinkHint: Boolean,
        val otpResendRemark: Int,
        val resendButtonEnable: Boolean,
        val otpTextInputType: Int,
        val otpText: Array<String>,
        val setOTP: Boolean,
        val showAppProgressBar: Boolean,
        val showErrorDialog: String?
    )

    /**
     * focusOTPIndex is a slot from 0 to 5, or null when no slot should be focused.
     */
    data class ViewAction(val focusOTPIndex: Int?)
}
