/*
 * Runs phone-number verification through Firebase Phone Auth and publishes each step as a
 * PhoneVerificationResult on a LiveData. verifyPhoneNumber first blocks repeat requests for the
 * same number, then checks the number with a GraphQL query, and only then starts Firebase
 * verification. Firebase's callbacks report an automatically resolved credential, a sent code, or
 * a failure. A credential, whether automatic or built from a typed code, either signs in an
 * anonymous user or updates the signed-in user's number, followed by a reload and a user sync.
 * waitOtpInfo is shared state that drives the throttle and is re-emitted while a code is awaited;
 * most paths set state.value directly and so need the main thread.
 */
package com.branotix.core.authentication.flow

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.UserPersonalInfoFragment
import app.graphql3.CheckPhoneValidityQuery
import app.coroutine.context.ApolloResponse
import app.graphql4.GraphqlClient
import com.branotix.core.authentication.CurrentUserProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.Instant
import java.util.concurrent.TimeUnit

class PhoneVerificationFlow(
  private val firebaseAuth: FirebaseAuth,
  private val currentUserProvider: CurrentUserProvider,
  private val apolloClient: GraphqlClient,
) {

  /**
   * Each emission replaces the whole result, so a field is only present for the step that sets it:
   * the credential only in OTPVerified, and waitOtpInfo only in WaitOTP and in a failed sign-in.
   */
  val state = MutableLiveData<PhoneVerificationResult>()

  private val resultHolder = CompositeDisposable()
  /**
   * Publishes Finish, keeping whether the credential came from Firebase's automatic verification
   * rather than a typed code.
   */
  private fun emitFinish(isAutoVerified: Boolean, profile: UserPersonalInfoFragment?) {
    state.value = PhoneVerificationResult(
        state = PhoneVerificationState.Finish,
        verifiedCredential = null,
        waitOtpInfo = null,
        error = null,
        isAutoVerified = isAutoVerified,
    )
  }

  /**
   * Any throwable goes through ErrorMapper; no wait info is carried, so observers lose the pending
   * request details.
   */
  private fun emitError(error: Throwable) {
    state.value = PhoneVerificationResult(
        state = PhoneVerificationState.Error,
        verifiedCredential = null,
        error = ErrorMapper.toErrorInfo(error),
        waitOtpInfo = null,
        isAutoVerified = false
    )
  }

  // A new OTP may not be requested for the same number within 60 seconds of the last request.
  private fun canSendOtp(phoneNumber: String): Boolean {
    // Only a repeat of the last requested number is throttled; a different number always passes.
    if (phoneNumber == waitOtpInfo?.phoneNumber) {
      val now = Instant.now().toEpochMilli()
      // Example: a request made at 1,000,000 ms allows the next one after 1,060,000 ms; a call at
      // exactly 1,060,000 is still refused because the comparison is <=.
      val nextRequestTime = waitOtpInfo?.requestTime?.let { it.toEpochMilli() + 60_000 } ?: 0L
      if (now <= nextRequestTime) {
        return false
      }
    }
    return true
  }

  data class PhoneVerificationResult(
      val state: PhoneVerificationState,
      val verifiedCredential: PhoneAuthCredential?,
      val waitOtpInfo: WaitOtpInfo?,
      val error: ErrorInfo?,
      val isAutoVerified: Boolean
  )

  /**
   * requestTime is when the request started; verificationId and forceResendToken stay null until
   * Firebase reports that the code was sent.
   */
  data class WaitOtpInfo(
      val requestTime: Instant,
      val phoneNumber: String,
      val verificationId: String?,
      val forceResendToken: PhoneAuthProvider.ForceResendingToken?
  )

  /**
   * Usual order is NotStarted, VerifyPhoneNumber, SendingOTP, then WaitOTP or OTPVerified, then
   * Finish; Error can follow any network step, and Restart and NotStarted come only from
   * restartVerification and reset.
   */
  enum class PhoneVerificationState {
    NotStarted,
    VerifyPhoneNumber,
    SendingOTP,
    WaitOTP,
    OTPVerified,
    Finish,
    Error,
    Restart
  }

  /**
   * Only stored and read through the setter and getter here; restartVerification(true) clears it.
   */
  private var newPhoneNumber: String? = null

  private var waitOtpInfo: WaitOtpInfo? = null

  private fun startPhoneVerification(
      activity: Activity,
      phoneNumber: String,
      token: PhoneAuthProvider.ForceResendingToken?,
      isForUpdate: Boolean
  ) {
    state.value = PhoneVerificationResult(
        state = PhoneVerificationState.SendingOTP,
        verifiedCredential = null,
        waitOtpInfo = null,
        error = null,
        isAutoVerified = false,
    )
    val callbacks = object : OnVerificationStateChangedCallbacks() {
      // Firebase resolved the code itself, so the credential is published and passed on with the
      // auto-verified flag set to true.
      override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
        state.value = PhoneVerificationResult(
            state = PhoneVerificationState.OTPVerified,
            verifiedCredential = phoneAuthCredential,
            waitOtpInfo = null,
            error = null,
            isAutoVerified = false
        )
        if (isForUpdate) {
          updatePhoneCredential(phoneAuthCredential, true)
        } else {
          signInWithPhoneCredential(phoneAuthCredential, true)
        }
      }

      override fun onCodeSent(
          verificationId: String,
          token: ForceResendingToken
      ) {
        super.onCodeSent(verificationId, token)
        // copy keeps the requestTime and number set just before the request, so the throttle
        // window counts from the request rather than from code delivery; a fresh entry is built
        // only if the info was cleared meanwhile.
        val waitOtpInfo = waitOtpInfo?.copy(
            verificationId = verificationId,
            forceResendToken = token
        ) ?: WaitOtpInfo(Instant.now(), phoneNumber, verificationId, token)
        setWaitOtpInfo(waitOtpInfo)
        emitWaitOtp()
      }

      override fun onVerificationFailed(exception: FirebaseException) {
        // Clearing the info lifts the throttle, so the same number can be retried at once.
        setWaitOtpInfo(null)
        state.value = PhoneVerificationResult(
            state = PhoneVerificationState.Error,
            verifiedCredential = null,
            waitOtpInfo = null,
            error = ErrorMapper.toErrorInfo(exception),
            isAutoVerified = false
        )
      }
    }
    // The 60-second Firebase timeout is the same length as the throttle window in canSendOtp.
    val builder = PhoneAuthOptions.newBuilder()
      .setPhoneNumber(phoneNumber)
      .setTimeout(60L, TimeUnit.SECONDS)
      .setActivity(activity)
    // A resend token is added only when the caller passes one.
    token?.let { builder.setForceResendingToken(it) }
    builder.setCallbacks(callbacks)

    val options = builder.build()
    // Recorded before the request so the throttle applies even before any callback arrives;
    // onCodeSent later fills in the id and token.
    this.waitOtpInfo = WaitOtpInfo(requestTime = Instant.now(), phoneNumber, null, null)
    PhoneAuthProvider.verifyPhoneNumber(options)
  }

  private fun signInWithPhoneCredential(credential: PhoneAuthCredential, isAutoVerified: Boolean) {
    // Only an anonymous, initialized user is signed in; initialized is set to false for the
    // duration, so a second credential arriving meanwhile is ignored, and in those cases nothing
    // is emitted.
    if (currentUserProvider.isAnonymous && currentUserProvider.initialized) {
      currentUserProvider.initialized = false
      firebaseAuth
        .signInWithCredential(credential)
        .addOnCompleteListener {
          onSignInComplete(isAutoVerified, it)
        }
    }
  }

  /**
   * Both branches restore initialized; a failure keeps waitOtpInfo in the result so the code
   * screen still has its verification id.
   */
  private fun onSignInComplete(isAutoVerified: Boolean, it: Task<*>) {
    if (it.isSuccessful) {
      currentUserProvider.initialized = true
      state.value = PhoneVerificationResult(
          state = PhoneVerificationState.Finish,
          verifiedCredential = null,
          waitOtpInfo = null,
          error = null,
          isAutoVerified = isAutoVerified,
      )
    } else {
      currentUserProvider.initialized = true
      state.value = PhoneVerificationResult(
          state = PhoneVerificationState.Error,
          verifiedCredential = null,
          waitOtpInfo = waitOtpInfo,
          error = it.exception?.let { exception -> ErrorMapper.toErrorInfo(exception) },
          isAutoVerified = false
      )
    }
  }


  private fun updatePhoneCredential(credential: PhoneAuthCredential, isAutoVerified: Boolean) {
    // Anonymous users return without any emission, as does the case of no current user below.
    if (currentUserProvider.isAnonymous) {
      return
    }
    firebaseAuth.currentUser?.let { user ->
      user.updatePhoneNumber(credential).addOnCompleteListener { task ->
        onPhoneNumberUpdated(user, isAutoVerified, task)
      }
    }
  }

  private fun onPhoneNumberUpdated(
      user: FirebaseUser,
      isAutoVerified: Boolean,
      updatePhoneNumberTask: Task<Void?>
  ) {
    if (updatePhoneNumberTask.isSuccessful) {
      // Reloading refreshes the cached Firebase user so the new number is present before the sync.
      user.reload().addOnCompleteListener { task ->
        onUserReloaded(isAutoVerified, task)
      }
    } else {
      state.value = PhoneVerificationResult(
          state = PhoneVerificationState.Error,
          verifiedCredential = null,
          waitOtpInfo = null,
          error = updatePhoneNumberTask.exception?.let { exception -> ErrorMapper.toErrorInfo(exception) },
          isAutoVerified = false
      )
    }
  }

  private fun onUserReloaded(isAutoVerified: Boolean, task: Task<*>) {
    if (task.isSuccessful) {
      // The sync answers on a network thread; the state is set on the main thread.
      currentUserProvider.syncCurrentUser()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          emitFinish(isAutoVerified, it)
        }, {
          emitError(it)
        })
    } else {
      // The fallback exception guarantees an ErrorInfo even when the task carries none.
      state.value = PhoneVerificationResult(
          state = PhoneVerificationState.Error,
          verifiedCredential = null,
          waitOtpInfo = null,
          error = ErrorMapper.toErrorInfo(task.exception ?: Exception("Unknown error")),
          isAutoVerified = false
      )
    }
  }

  /**
   * A typed code for a phone change goes down the update path, flagged as not automatic.
   */
  fun submitNewPhoneOtp(verificationId: String, otpForNewPhoneNumber: String) {
    val credential =
        PhoneAuthProvider.getCredential(verificationId, otpForNewPhoneNumber)
    updatePhoneCredential(credential, false)
  }

  private fun emitWaitOtp() {
    // isAutoVerified is carried over from the previous emission; waitOtpInfo is whatever is
    // currently stored, which may be null after a failure.
    state.value = PhoneVerificationResult(
        state = PhoneVerificationState.WaitOTP,
        verifiedCredential = null,
        waitOtpInfo = waitOtpInfo,
        error = null,
        isAutoVerified = state.value?.isAutoVerified ?: false,
    )
  }


  /**
   * Suspends on the GraphQL validity check; the state writes require the caller to be on the main
   * thread.
   */
  suspend fun verifyPhoneNumber(
      activity: Activity,
      phoneNumber: String,
      token: ForceResendingToken?,
      isForUpdate: Boolean
  ) {
    // When throttled, the stored wait info is re-emitted instead of sending a new code.
    if (!canSendOtp(phoneNumber)) {
      emitWaitOtp()
      return
    }
    state.value = PhoneVerificationResult(
        state = PhoneVerificationState.VerifyPhoneNumber,
        verifiedCredential = null,
        waitOtpInfo = null,
        error = null,
        isAutoVerified = false,
    )

    val phone =
        apolloClient.fetchWithPolicy(CheckPhoneValidityQuery(phoneNumber))
    when (phone) {
      is GraphqlClient.Result.Failure -> {
        state.value = PhoneVerificationResult(
            state = PhoneVerificationState.Error,
            verifiedCredential = null,
            waitOtpInfo = null,
            error = phone.error,
            isAutoVerified = false,
        )
      }
      is GraphqlClient.Result.Success<ApolloResponse<*>> -> {
        // Null data and a false validity answer both end in the same generic error.
        val data = phone.response.data as CheckPhoneValidityQuery.Data?
        if (data != null) {
          if (data.checkPhoneValidity) {
            startPhoneVerification(
                activity,
                phoneNumber,
                token,
                isForUpdate
            )
          } else {
            state.value = PhoneVerificationResult(
                state = PhoneVerificationState.Error,
                verifiedCredential = null,
                waitOtpInfo = null,
                error = ErrorInfo("Failed to verify phone number", "Failed"),
                isAutoVerified = false,
            )
          }
        } else {
          state.value = PhoneVerificationResult(
              state = PhoneVerificationState.Error,
              verifiedCredential = null,
              waitOtpInfo = null,
              error = ErrorInfo("Failed to verify phone number", "Failed"),
              isAutoVerified = false,
          )
        }
      }
    }
  }

  /**
   * Returns the current time when no request is recorded.
   */
  val requestTime: Instant
    get() = waitOtpInfo?.requestTime ?: Instant.now()

  fun getNewPhoneNumber(): String? {
    return newPhoneNumber
  }

  fun getWaitOtpInfo(): WaitOtpInfo? {
    return waitOtpInfo
  }

  /**
   * Posts, so it can be called off the main thread; waitOtpInfo is kept, so the throttle still
   * applies after a restart.
   */
  fun restartVerification(clearPhoneNumber: Boolean) {
    if (clearPhoneNumber) {
      newPhoneNumber = null
    }
    state.postValue(
        PhoneVerificationResult(
            state = PhoneVerificationState.Restart,
            verifiedCredential = null,
            waitOtpInfo = null,
            error = null,
            isAutoVerified = false,
        )
    )
  }

  /**
   * Neither waitOtpInfo nor newPhoneNumber is cleared, so the throttle survives a reset.
   */
  fun reset() {
    state.postValue(
        PhoneVerificationResult(
            state = PhoneVerificationState.NotStarted,
            verifiedCredential = null,
            waitOtpInfo = null,
            error = null,
            isAutoVerified = false,
        )
    )
  }

  fun setNewPhoneNumber(newPhoneNumber: String?) {
    this.newPhoneNumber = newPhoneNumber
  }

  /**
   * Setting null lifts the throttle for the last number.
   */
  fun setWaitOtpInfo(waitOtpInfo: WaitOtpInfo?) {
    this.waitOtpInfo = waitOtpInfo
  }

  /**
   * A typed code takes the sign-in path, which only acts for an anonymous, initialized user.
   */
  fun submitPhoneOtp(verificationId: String, otpForNewPhoneNumber: String) {
    val credential =
        PhoneAuthProvider.getCredential(verificationId, otpForNewPhoneNumber)
    signInWithPhoneCredential(credential, false)

  }

}
