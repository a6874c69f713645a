package com.branotix.core.authentication.flow

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.error.ErrorInfo
import app.error.ErrorMapper
import com.branotix.core.authentication.CurrentUserProvider
import com.facebook.CallbackManager
import com.facebook.Profile
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Google Firebase Authentication Flow
 * It combines all authentication flow, and provide unified error and loading state
 * It will only allow one authentication flow at a time; a concurrent Facebook sign-in fails with MultipleVerificationException
 */
class AuthFlow(
    private val facebookAuthFlow: FacebookAuthFlow,
    private val googleAuthFlow: GoogleAuthFlow,
    private val phoneAuthFlow: PhoneVerificationFlow,
    private val currentUserProvider: CurrentUserProvider,
    private val firebaseAuth: FirebaseAuth,
    private val externalAnalyticsUtil: EventTracker
) {
    /**
     * Identifies which sign-in path produced an AuthState. Phone is also the method reported in
     * the initial Idle state, so cancelAuth() treats a fresh instance as a phone flow.
     */
    enum class AuthMethod {
        Phone,
        Facebook,
        Google,
    }

    /**
     * The data and error properties are mutable and belong to the single enum constant, so a value
     * written to Waiting, Finish or Error stays there until overwritten. It is seen by every
     * subscriber and every AuthFlow instance, including later emissions of that same constant.
     */
    enum class AuthStatus(
        var data: AuthStatusData? = null,
        var error: ErrorInfo? = null,
        val isError: Boolean = false,
    ) {
        Idle,
        Loading,
        Waiting,
        Finish,
        /**
         * Error is the only constant whose isError is true; its error field is set just before
         * each Error emission.
         */
        Error(
            isError = true
        );
    }

    /**
     * authMethod is nullable because cancelAuth() copies whatever method the current state holds.
     */
    data class AuthState(
        val authMethod: AuthMethod?,
        val authStatus: AuthStatus,
    )

    data class AuthStatusData(
        val phone: PhoneData,
    ) {
        data class PhoneData(val phoneNumber: String?, val isAutoVerified: Boolean)
    }

    /**
     * BehaviorSubject keeps the latest AuthState and replays it to each new subscriber, so late
     * observers immediately learn the current method and status.
     */
    val stateSubject = BehaviorSubject.create<AuthState>()

    /**
     * The logger subscribes before the initial Idle emission and so records it. The token reporter
     * subscribes afterwards and gets Idle replayed, which does nothing because only Finish
     * triggers it.
     */
    init {
        stateSubject.subscribe(AuthFlowLogger(externalAnalyticsUtil))
        stateSubject.onNext(
            AuthState(
                authMethod = AuthMethod.Phone,
                authStatus = AuthStatus.Idle
            )
        )
        stateSubject.subscribe { onAuthStateChanged(it) }
    }

    /**
     * Finish from any method, whether phone, Facebook or Google, leads to one login analytics
     * event.
     */
    private fun onAuthStateChanged(authState: AuthState) {
        if (authState.authStatus == AuthStatus.Finish) {
            reportIdToken()
        }
    }

    private fun reportIdToken() {
        // getIdToken(false) does not force a refresh. With no signed-in Firebase user, nothing is
        // logged.
        val token = firebaseAuth.currentUser?.getIdToken(false) ?: return
        token.addOnCompleteListener { onIdTokenResult(it) }
    }

    /**
     * On success the event value is the token's sign-in provider, for example "phone" after a
     * phone sign-in. A failed task, or a result without a provider, is logged as "unknown".
     */
    private fun onIdTokenResult(task: Task<GetTokenResult>) {

        val success = task.isSuccessful
        // a failed task has no result to read
        val token = if (success) task.result else null
        val signInProvider = token?.signInProvider
        val eventValue = signInProvider?.let {
            if (success) it else null
        } ?: "unknown"
        externalAnalyticsUtil.logLogin(
            eventValue
        )
    }

    /**
     * Translates phone-verification LiveData updates into AuthState emissions; it only receives
     * updates between attachFragment() and detachObserver() or fragment destruction.
     */
    private var phoneResultObserver = Observer<PhoneVerificationFlow.PhoneVerificationResult> {
        when (it.state) {
            // These states emit nothing, so the subject keeps whatever state it last held.
            PhoneVerificationFlow.PhoneVerificationState.NotStarted, PhoneVerificationFlow.PhoneVerificationState.OTPVerified, null -> {

            }
            PhoneVerificationFlow.PhoneVerificationState.VerifyPhoneNumber -> {
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Phone,
                        authStatus = AuthStatus.Loading
                    )
                )
            }
            // Sending the OTP is reported as the same Loading status as verifying the number.
            PhoneVerificationFlow.PhoneVerificationState.SendingOTP -> {
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Phone,
                        authStatus = AuthStatus.Loading
                    )
                )
            }
            // The phone data is written onto the Waiting constant before emitting, so subscribers
            // read it via authState.authStatus.data when the Waiting state arrives.
            PhoneVerificationFlow.PhoneVerificationState.WaitOTP -> {
                AuthStatus.Waiting.data = AuthStatusData(
                    phone = AuthStatusData.PhoneData(
                        phoneNumber = it.waitOtpInfo?.phoneNumber,
                        isAutoVerified = it.isAutoVerified
                    )
                )
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Phone,
                        authStatus = AuthStatus.Waiting
                    )
                )
            }
            // Emitting Finish here also triggers reportIdToken() through the init subscription.
            PhoneVerificationFlow.PhoneVerificationState.Finish -> {
                AuthStatus.Finish.data = AuthStatusData(
                    phone = AuthStatusData.PhoneData(
                        phoneNumber = it.waitOtpInfo?.phoneNumber,
                        isAutoVerified = it.isAutoVerified
                    )
                )
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Phone,
                        authStatus = AuthStatus.Finish
                    )
                )
            }
            PhoneVerificationFlow.PhoneVerificationState.Error -> {
                AuthStatus.Error.error = it.error
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Phone,
                        authStatus = AuthStatus.Error
                    )
                )
            }
            // Idle is emitted before phoneAuthFlow.reset() runs, so the subject is already Idle
            // when the reset takes place.
            PhoneVerificationFlow.PhoneVerificationState.Restart -> {
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Phone,
                        authStatus = AuthStatus.Idle
                    )
                )
                phoneAuthFlow.reset()
            }
        }
    }

    /**
     * Removing first avoids registering the same observer object twice; LiveData rejects one
     * observer added with two different lifecycle owners.
     */
    fun attachFragment(fragment: Fragment) {
        phoneAuthFlow.state.removeObserver(phoneResultObserver)
        phoneAuthFlow.state.observe(fragment, phoneResultObserver)
    }

    fun detachObserver() {
        phoneAuthFlow.state.removeObserver(phoneResultObserver)
    }

    /**
     * For Phone, only phoneAuthFlow.reset() is called and no state is emitted here. Any other
     * method, or null, is immediately set to Idle while keeping that method.
     */
    fun cancelAuth() {
        when (stateSubject.value?.authMethod) {
            AuthMethod.Phone -> phoneAuthFlow.reset()

            else -> stateSubject.onNext(
                AuthState(
                    authMethod = stateSubject.value?.authMethod,
                    authStatus = AuthStatus.Idle
                )
            )
        }
    }

    /**
     * Emits Idle for the given method, for example so a Finish or Waiting state stops blocking new
     * Facebook or Google attempts.
     */
    fun resetToIdle(authMethod: AuthMethod) {
        stateSubject.onNext(
            AuthState(
                authMethod = authMethod,
                authStatus = AuthStatus.Idle
            )
        )
    }

    /**
     * Only Idle and Error allow a new flow. Loading, Waiting and Finish all count as in progress,
     * so after a successful sign-in a new Facebook or Google start is refused until Idle is
     * emitted.
     */
    private fun isAuthInProgress(): Boolean {
        return stateSubject.value?.authStatus != AuthStatus.Idle && stateSubject.value?.authStatus != AuthStatus.Error
    }

    /**
     * Facebook
     */
    private fun onFacebookProfile(profile: Profile) {
        // The flow has ended, so anonymous-user checks may pass again.
        currentUserProvider.initialized = true
        stateSubject.onNext(
            AuthState(
                authMethod = AuthMethod.Facebook,
                authStatus = AuthStatus.Finish
            )
        )
    }

    /**
     * Cancellation returns to Idle without error info; every other failure is mapped to ErrorInfo
     * and shown as Error.
     */
    private fun onFacebookError(ex: Throwable) {
        currentUserProvider.initialized = true
        when (ex) {
            is FacebookAuthFlow.FacebookAuthCancledException -> {
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Facebook,
                        authStatus = AuthStatus.Idle
                    )
                )
            }
            else -> {
                AuthStatus.Error.error = ErrorMapper.toErrorInfo(ex)
                stateSubject.onNext(
                    AuthState(
                        authMethod = AuthMethod.Facebook,
                        authStatus = AuthStatus.Error
                    )
                )
            }
        }
    }

    /**
     * Loading is emitted and initialized cleared when this method is called, before the caller
     * subscribes. The success and error hooks run only once the returned Single is subscribed.
     */
    private fun signInWithFacebookFlow(
        fragment: Fragment,
        facebookCallbackManager: CallbackManager,
        mode: FacebookAuthFlow.FacebookAuthMode
    ): Single<Profile> {
        return if (!isAuthInProgress()) {
            currentUserProvider.initialized = false
            stateSubject.onNext(
                AuthState(
                    authMethod = AuthMethod.Facebook,
                    authStatus = AuthStatus.Loading
                )
            )
            facebookAuthFlow.facebookLogin(
                null,
                fragment,
                facebookCallbackManager,
                mode
            )
                .doOnSuccess { onFacebookProfile(it) }
                .doOnError { onFacebookError(it) }
        } else {
            // State is left untouched, so the flow already running keeps its status.
            Single.error(MultipleVerificationException())
        }

    }

    /**
     * Requires an anonymous, initialized user; initialized is false while a Facebook or Google
     * flow runs, so this also refuses during those. Otherwise it fails with a plain Exception and
     * no state change.
     */
    fun signInWithFacebook(fragment: Fragment, facebookCallbackManager: CallbackManager): Single<Profile> {
        return if (currentUserProvider.isAnonymous && currentUserProvider.initialized) {
            signInWithFacebookFlow(
                fragment = fragment,
                facebookCallbackManager = facebookCallbackManager,
                mode = FacebookAuthFlow.FacebookAuthMode.SIGN_IN_WITH_CREDENTIAL
            )
        } else {
            Single.error(Exception())
        }
    }

    /**
     * Unlike signInWithFacebook there is no anonymous-user check. The profile is dropped, and
     * completion only signals success or failure.
     */
    fun linkFacebookCredential(fragment: Fragment, facebookCallbackManager: CallbackManager): Completable {
        return signInWithFacebookFlow(
            fragment = fragment,
            facebookCallbackManager = facebookCallbackManager,
            mode = FacebookAuthFlow.FacebookAuthMode.LINK_WITH_CREDENTIAL
        ).ignoreElement()
    }

    /**
     * Delegates unlinking with no AuthState emission.
     */
    fun getFacebookCompletable(): Completable = facebookAuthFlow.unlinkFacebook()

    /**
     * Phone Auth
     */
    suspend fun signInWithPhone(
        activity: Activity,
        phoneNumber: String,
        isUpdate: Boolean,
        isForceResend: Boolean = false
    ) {
        // isForceResend bypasses the in-progress guard, which lets a resend happen while Waiting
        // for the OTP.
        if (!isAuthInProgress() || isForceResend) {
            // The resend token is reused only when the pending OTP info is for the same number. If
            // the user switches to a different number, token is null and a fresh verification
            // starts.
            phoneAuthFlow.verifyPhoneNumber(
                activity = activity,
                phoneNumber = phoneNumber,
                token = phoneAuthFlow.getWaitOtpInfo()
                    .takeIf { it?.phoneNumber == phoneNumber }?.forceResendToken,
                isForUpdate = isUpdate
            )
        }
    }

    /**
     * Does nothing when no OTP is pending or it lacks a verificationId. isUpdate selects the
     * phone-number-update submission instead of sign-in.
     */
    fun verifyOtp(otpCode: String, isUpdate: Boolean) {
        phoneAuthFlow.getWaitOtpInfo()?.let {
            val verificationId = it.verificationId ?: return
            if (isUpdate) phoneAuthFlow.submitNewPhoneOtp(
                verificationId,
                otpCode
            ) else phoneAuthFlow.submitPhoneOtp(
                verificationId,
                otpCode
            )
        }
    }

    /**
     * Google
     */

    private fun onGoogleSuccess(email: String) {
        // Marks the flow as ended and emits Finish, which triggers reportIdToken().
        currentUserProvider.initialized = true
        stateSubject.onNext(
            AuthState(
                authMethod = AuthMethod.Google,
                authStatus = AuthStatus.Finish
            )
        )
    }

    /**
     * Unlike the Facebook path there is no cancellation case, so every Google failure becomes an
     * Error state.
     */
    private fun onGoogleError(ex: Throwable) {
        currentUserProvider.initialized = true
        AuthStatus.Error.error = ErrorMapper.toErrorInfo(ex)
        stateSubject.onNext(
            AuthState(
                authMethod = AuthMethod.Google,
                authStatus = AuthStatus.Error
            )
        )
    }

    /**
     * Returns null without changing state when a flow is in progress; otherwise Loading is emitted
     * before the intent is built.
     */
    fun getGoogleSignInIntent(activity: Activity): Intent? {
        return if (!isAuthInProgress()) {
            currentUserProvider.initialized = false
            stateSubject.onNext(
                AuthState(
                    authMethod = AuthMethod.Google,
                    authStatus = AuthStatus.Loading
                )
            )
            return googleAuthFlow.getSignInIntent2(activity)
        } else null
    }

    /**
     * Adds the same anonymous-and-initialized gate as signInWithFacebook, returning null instead
     * of an error.
     */
    fun getGoogleSignInIntentIfAvailable(activity: Activity): Intent? {
        if (currentUserProvider.isAnonymous && currentUserProvider.initialized) {
            return getGoogleSignInIntent(activity)
        } else {
            return null
        }
    }

    /**
     * Emits Loading unconditionally, without the in-progress guard, since a Google flow is
     * expected to be underway already.
     */
    fun handleGoogleResult(
        data: Intent?,
        mode: GoogleAuthFlow.GoogleAuthMode
    ): Single<String> {
        stateSubject.onNext(
            AuthState(
                authMethod = AuthMethod.Google,
                authStatus = AuthStatus.Loading
            )
        )
        // The success and error handlers set initialized back to true, so the gate in
        // getGoogleSignInIntentIfAvailable opens again.
        return googleAuthFlow.signIn(data, mode)
            .doOnSuccess { onGoogleSuccess(it) }
            .doOnError { onGoogleError(it) }
    }

    fun getGoogleAuthCompletable() = googleAuthFlow.unlinkGoogle()

    /**
     * Raised only by signInWithFacebookFlow when another flow is in progress.
     */
    class MultipleVerificationException : Exception()
}
