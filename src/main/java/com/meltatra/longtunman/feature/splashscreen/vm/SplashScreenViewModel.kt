/*
 * Runs the splash flow of sign-in, version compatibility, token and user checks, then routing from
 * a deep link or notification to the first screen. Callers feed user and compatibility results in
 * through the two state-changed handlers, which map them onto a Phase published through LiveData.
 * Errors are also queued in pendingStates, and processPendingStates replays the matching request
 * for each one. Routing stores the chosen intent in pendingIntent and moves to Finishing.
 * finishSplash then shows that intent as a modal or falls back to the auth flow or login screen,
 * and always closes the activity.
 */
package com.meltatra.longtunman.feature.splashscreen.vm

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apperror.AppError
import apperror.appErrorOf
import authflow.AuthFlowManager
import com.branotix.core.authentication.BditAuthUtil
import com.branotix.core.authentication.CurrentUserProvider
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import compatibility.CompatibilityProvider
import debuglog.logDebug
import dynamiclink.DynamicLinkHelper
import inapplink.BditInAppLink
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import logging.Logger
import modal.ModalDisplay
import notification.NotificationManager
import app.prefs.AppPreferences

class SplashScreenViewModel(
    private val notificationManager: NotificationManager,
    private val compatibilityProvider: CompatibilityProvider,
    private val currentUserProvider: CurrentUserProvider,
    private val bditInAppLink: BditInAppLink,
    private val modalDisplayUtil: ModalDisplay,
    private val authFlowManager: AuthFlowManager,
    private val dynamicLinkHelper: DynamicLinkHelper
) : ViewModel() {

    /**
     * Holds the current State; updateState compares against its phase to drop repeats.
     */
    private val stateLiveData = MutableLiveData<State>()
    /**
     * Replaced through activeDisposable once disposed, so later subscriptions still have a live
     * container.
     */
    private var disposable = CompositeDisposable()
    /**
     * Read only by navigateFromSplash to choose between continuing and starting the auth flow.
     */
    private var autoLogin: Boolean = false
    /**
     * Set by finishWithIntent, which may pass null, and read in finishSplash.
     */
    private var pendingIntent: Intent? = null
    /**
     * Error states are kept in arrival order until processPendingStates runs them and clears the
     * list.
     */
    private val pendingStates = ArrayList<State>()

    fun getStateLiveData(): LiveData<State> = stateLiveData
    private val activeDisposable: CompositeDisposable
        get() = if (disposable.isDisposed) CompositeDisposable().also { disposable = it } else disposable

    // Repeated phases without an error are ignored; states carrying an error are queued for retry.
    private fun updateState(phase: Phase, error: AppError? = null) {
        // For example, a second CheckDeepLink with no error is ignored, while CheckDeepLink with
        // an error is both queued and published even if the phase is unchanged.
        if (error != null || phase != stateLiveData.getValue()?.phase) {
            if (error != null) {
                pendingStates.add(State(phase, error))
            }
            stateLiveData.setValue(State(phase, error))
        }
    }
    /**
     * A null intent is allowed; finishSplash then navigates by user state instead of showing a
     * modal.
     */
    private fun finishWithIntent(intent: Intent?) {
        pendingIntent = intent
        updateState(Phase.Finishing)
    }

    init {
        // Starting in SignIn makes an early requestSignIn a no-op, because updateState ignores a
        // repeated phase without an error.
        stateLiveData.setValue(State(Phase.SignIn))
    }

    fun requestSignIn() {
        updateState(Phase.SignIn)
    }

    /**
     * Retries the request that failed for each queued error. Only error states are ever queued, so
     * each entry carries the error that caused it.
     */
    fun processPendingStates(activity: SplashScreenActivity) {
        pendingStates.forEach { state ->
            when (state.phase) {
                Phase.SignInError -> {
                    currentUserProvider.startSignIn()
                }
                Phase.CheckCompatibilityError -> {
                    compatibilityProvider.checkVersion("41.4.0")
                }
                Phase.CheckTokenError -> {
                    currentUserProvider.fetchToken()
                }
                Phase.CheckAuthenticationError -> {
                    currentUserProvider.fetchCurrentUser()
                }
                // Certain auth exception types skip dynamic link resolution and route only from
                // notification extras, so the same link is not resolved again.
                Phase.CheckDeepLink -> {
                    val e = state.error?.throwable
                    when (e) {
                        is BditAuthUtil.MultipleLoginException,
                        is FirebaseAuthActionCodeException,
                        is FirebaseAuthInvalidCredentialsException,
                        -> {
                            routeFromNotification(activity, null)
                        }
                        else -> {
                            handleDeepLink(activity)
                        }
                    }
                }
                Phase.Finishing -> {
                    finishSplash(activity)
                }
                else -> Unit
            }
        }
        // Clearing after the loop means each queued retry runs once per call.
        pendingStates.clear()
    }

    fun setAutoLogin(enabled: Boolean) {
        autoLogin = enabled
    }

    fun signOutUser() {
        currentUserProvider.startSignIn()
    }

    /**
     * With intent data, resolution runs as a coroutine in viewModelScope. Success routes with the
     * resolved URI, and failure queues a CheckDeepLink error. Without data, routing happens at
     * once with no URI.
     */
    fun handleDeepLink(activity: SplashScreenActivity) {
        val data = activity.intent?.data
        if (data != null) {
            viewModelScope.launch {
                val result = dynamicLinkHelper.resolve(data)
                if (result is DynamicLinkHelper.Result.Success) {
                    routeFromNotification(activity, result.uri)
                } else if (result is DynamicLinkHelper.Result.Failure) {
                    updateState(Phase.CheckDeepLink, appErrorOf(result.error))
                }
            }
        } else {
            routeFromNotification(activity, null)
        }
    }

    /**
     * Only starts the version check and token fetch; it does not wait for their results.
     */
    fun checkCompatibility() {
        updateState(Phase.CheckCompatibility)
        compatibilityProvider.checkVersion("41.4.0")
        currentUserProvider.fetchToken()
    }

    /**
     * When a pending intent exists but the modal display reports it was not shown, the normal
     * navigation runs instead. In every case the splash is marked completed and the activity
     * finishes.
     */
    fun finishSplash(activity: SplashScreenActivity) {
        pendingIntent?.let {
            val shown = modalDisplayUtil.display(activity, it)
            if (shown.not()) {
                navigateFromSplash(activity)
            }
        } ?: run {
            navigateFromSplash(activity)
        }
        AppPreferences.getInstance().setSplashCompleted(true)
        activity.finish()
    }

    private fun navigateFromSplash(activity: SplashScreenActivity) {
        // A Ready user is handed to authFlowManager and no intent is built. Any other state opens
        // the login/register screen, which requires login only if the modal helper's pending
        // intent says so.
        val intent = currentUserProvider.getUserStateSubject().U().let {
            if (it == CurrentUserProvider.UserState.Ready) {
                if (autoLogin) {
                    authFlowManager.continueFlow()
                } else {
                    authFlowManager.startFlow(activity)
                }
                null
            } else {
                modalDisplayUtil.getPendingIntent()?.let {
                    val loginRequired = modalDisplayUtil.isLoginRequired(it)
                    LoginRegisterNavActivity.createIntent(activity, loginRequired)
                } ?: LoginRegisterNavActivity.createIntent(activity, false)
            }
        }
        intent?.let {
            // NEW_TASK with CLEAR_TASK starts the target in a fresh task, dropping the splash and
            // any earlier activities from the back stack.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
    }

    /**
     * Checks extras in a fixed priority: notification ID, then article, voucher, question and
     * invest IDs, then the resolved URI. For example, extras with both an article and a voucher ID
     * yield the article screen. A notification ID is resolved asynchronously and returns early.
     */
    fun routeFromNotification(activity: SplashScreenActivity, uri: Uri?) {
        var intent: Intent? = null
        val notificationId = activity.intent.extras?.getString("NOTIFICATION_ID", null)
        if (notificationId != null) {
            handleNotificationId(activity, notificationId)
            return
        }
        val articleId = activity.intent.extras?.getString("NOTIFICATION_ARTICLE_ID", null)
        if (articleId != null) {
            intent = FeedReadingActivity.createIntent(activity, articleId, false, false, null, null)
        }
        if (intent == null) {
            val voucherId = activity.intent.extras?.getString("NOTIFICATION_VOUCHER_ID", null)
            if (voucherId != null) {
                intent = VoucherDetailActivity.createIntent(activity, voucherId)
            }
        }
        if (intent == null) {
            val questionId = activity.intent.extras?.getString("NOTIFICATION_QUESTION_ID", null)
            if (questionId != null) {
                intent = QuestionDetailActivity.createIntent(activity, questionId)
            }
        }
        // The else branch finishes immediately when an article, voucher or question intent was
        // already built, so the URI is consulted only when no ID matched.
        if (intent == null) {
            val investId = activity.intent.extras?.getString("NOTIFICATION_INVEST_ID", null)
            if (investId != null) {
                intent = StockDetailActivity.createIntent(activity, investId)
            }
        } else {
            finishWithIntent(intent)
            return
        }
        if (intent == null) {
            intent = uri?.let {
                bditInAppLink.createIntent(activity, it.toString())
            }
        }
        // Reached with null when no extra or URI applies, which leads finishSplash to fall back to
        // user-state navigation.
        finishWithIntent(intent)
    }

    /**
     * Resolution runs on the IO scheduler and results are delivered on the main thread, where
     * updateState's LiveData setValue must run.
     */
    private fun handleNotificationId(activity: SplashScreenActivity, id: String) {
        activeDisposable.add(
            notificationManager
                .resolveIntent(activity, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { intent ->
                        finishWithIntent(intent)
                    },
                    {
                        // Failures are queued as CheckDeepLink errors. processPendingStates later
                        // inspects the throwable to decide between notification routing and link
                        // resolution.
                        updateState(Phase.CheckDeepLink, appErrorOf(it))
                    }
                )
        )
    }

    /**
     * An unsupported or failed status with no error object leaves the state unchanged; Ready moves
     * on to the token phase.
     */
    fun handleCompatibilityStateChanged(activity: SplashScreenActivity, data: CompatibilityProvider.StatusData) {
        Logger.logDebug("JayDebug", "handleCompatibilityStateChanged: ${data.status}")
        when (data.status) {
            CompatibilityProvider.Status.VersionUnSupported, CompatibilityProvider.Status.CompatibilityError -> {
                data.error?.let {
                    updateState(Phase.CheckCompatibilityError, appErrorOf(it))
                }
            }
            CompatibilityProvider.Status.Ready -> {
                updateState(Phase.CheckToken)
            }
            else -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any pending notification resolution so its callbacks do not run after
        // the view model is cleared.
        activeDisposable.dispose()
    }

    /**
     * Maps each user state to a phase or an action. A null state throws, blocked or invalid users
     * are signed out, and states that allow continuing move on to deep link handling.
     */
    fun onCurrentUserStateChanged(state: CurrentUserProvider.UserState?) {
        Logger.logDebug("JayDebug", "currentUserState: $state")
        when (state) {
            null -> throw Exception("Impossible case")
            CurrentUserProvider.UserState.UnInit -> {
                currentUserProvider.startSignIn()
            }
            CurrentUserProvider.UserState.SignInAnonymouslyError -> {
                updateState(Phase.SignInError, state.error)
            }
            CurrentUserProvider.UserState.SignedIn -> {
                updateState(Phase.CheckCompatibility)
            }
            CurrentUserProvider.UserState.CurrentUserInvalidStatus,
            CurrentUserProvider.UserState.CurrentUserBanned,
            CurrentUserProvider.UserState.CurrentUserIsPreClosing,
            CurrentUserProvider.UserState.TokenGetFatalError,
            -> {
                currentUserProvider.signOut()
            }
            CurrentUserProvider.UserState.Ready,
            CurrentUserProvider.UserState.TokenGetNotAvailable,
            CurrentUserProvider.UserState.TokenReadyAnonymous,
            CurrentUserProvider.UserState.CurrentUserNotExist,
            -> {
                updateState(Phase.CheckDeepLink)
            }
            CurrentUserProvider.UserState.TokenGetError -> {
                updateState(Phase.CheckTokenError, state.error)
            }
            CurrentUserProvider.UserState.CurrentUserError -> {
                updateState(Phase.CheckAuthenticationError, state.error)
            }
            else -> Unit
        }
    }

    /**
     * As a data class, equal phase and error compare equal. updateState, however, compares only
     * the phase.
     */
    data class State(
        val phase: Phase,
        val error: AppError? = null
    )

    /**
     * Each error variant pairs with a retry in processPendingStates. CheckDeepLink doubles as its
     * own error phase when it carries an error.
     */
    enum class Phase {
        /* Handle Sign-in */
        SignIn,
        SignInError,
        /* Handle Compatibility */
        CheckCompatibility,
        CheckCompatibilityError,
        /* Handle Token */
        CheckToken,
        CheckTokenError,
        /* Handle Deep Link or Redirect*/
        CheckDeepLink,
        CheckAuthenticationError,
        /* Finishing */
        Finishing,
    }
}
