package launch

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.flow.AuthRouter
import app.compat.CompatibilityChecker
import app.compat.CompatibilityChecker.CompatState
import app.deeplink.DeepLinkRouter
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.util.LoginRedirect
import app.injection2.ApplicationHolder
import app.repository.NotificationRepository
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.CurrentUserProvider.CurrentUserStatus
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.LogRoot
import logging.LogUtils

class SplashViewModel(
    private val notificationManager: NotificationRepository,
    private val compatibilityProvider: CompatibilityChecker,
    private val currentUserProvider: CurrentUserProvider,
    private val bditInAppLink: DeepLinkRouter,
    private val modalDisplayUtil: LoginRedirect,
    private val authFlowManager: AuthRouter
) : ViewModel() {

    /**
     * Phase of the splash screen startup.
     */
    enum class Phase {
        SignIn,
        SignInError,
        CheckCompatibility,
        CheckCompatibilityError,
        CheckToken,
        CheckTokenError,
        CheckDeepLink,
        CheckAuthenticationError,
        Finishing
    }

    /**
     * State of the splash screen.
     *
     * @property phase The current [Phase].
     * @property error The [ErrorInfo] of an error phase, or null.
     */
    data class State(
        val phase: Phase,
        val error: ErrorInfo? = null
    )

    /**
     * The resolved deep link intent, opened when the splash finishes.
     */
    private var pendingIntent: Intent? = null

    /**
     * When the user is ready, selects [AuthRouter.continueFlow] (true)
     * or [AuthRouter.startFlow] (false).
     */
    private var authFlowSkipped: Boolean = false

    private val _phaseState = MutableLiveData(State(Phase.SignIn))
    val phaseState: LiveData<State> = _phaseState

    private var disposables = CompositeDisposable()

    // ─── Navigation ───

    /**
     * Hands a ready user to the auth flow; otherwise opens the auth start page
     * ([LoginRegisterNavActivity]).
     */
    private fun navigateToLogin(activity: SplashScreenActivity) {
        // For a Ready user, the auth router does the navigation and the result is null, so nothing
        // is started here.
        val intentNext: Intent? =
            if (currentUserProvider.stateSubject.value == CurrentUserStatus.Ready) {
                if (authFlowSkipped) {
                    authFlowManager.continueFlow()
                } else {
                    authFlowManager.startFlow(activity)
                }
                null
            } else {
                // User not logged in → show auth start page
                val canBackWithoutLogin: Boolean by lazy {
                    modalDisplayUtil.pendingIntent?.let {
                        modalDisplayUtil.canOpenWithoutLogin(it)
                    } ?: false
                }
                LoginRegisterNavActivity.createIntent(
                    activity,
                    canBackWithoutLogin
                )
            }

        intentNext?.run {
            // CLEAR_TASK together with NEW_TASK clears the existing task, so Back cannot return to
            // the splash screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(this)
        }
    }

    /**
     * Returns a non-disposed [CompositeDisposable], replacing the current one if disposed.
     */
    private fun getDisposables(): CompositeDisposable {
        // A disposed CompositeDisposable disposes whatever is added to it, so it is swapped for a
        // new one to keep later subscriptions alive.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    // ─── Deep links ───

    /**
     * Opens a notification by its ID. Resolves the notification intent asynchronously
     * and dispatches [Phase.Finishing], or [Phase.CheckDeepLink] with the error on failure.
     *
     * @param activity The splash screen activity for context.
     * @param id The notification ID from the push notification extras.
     */
    private fun openNotification(activity: SplashScreenActivity, id: String) {
        getDisposables().add(
            notificationManager
                .getNotificationIntent(activity, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        pendingIntent = it
                        postPhase(Phase.Finishing)
                    },
                    { error ->
                        postPhase(Phase.CheckDeepLink, ErrorMapper.toErrorInfo(error))
                    }
                )
        )
    }

    /**
     * Sets [pendingIntent] and dispatches [Phase.Finishing] to close the splash screen.
     */
    private fun finishWithIntent(intent: Intent?) {
        pendingIntent = intent
        postPhase(Phase.Finishing)
    }

    /**
     * Dispatches a [Phase] transition to [phaseState]. Without an error, a transition to
     * the current phase is skipped. With an error, the state is always dispatched and is
     * also recorded in [pendingPhases] for [drainPendingPhases].
     *
     * @param phase The target phase to transition to.
     * @param errorInfo The error of an error phase, or null.
     */
    private fun postPhase(phase: Phase, errorInfo: ErrorInfo? = null) {
        // Without an error, a repeat of the current phase is dropped; for example, startSignIn()
        // on a new instance does nothing, because the state already starts at SignIn.
        if (errorInfo == null) {
            if (phase == _phaseState.value?.phase) return
        }
        // Error states skip that check, so the same error phase can be shown again. They are also
        // recorded so that drainPendingPhases can retry the failed step.
        if (errorInfo != null) {
            pendingPhases.add(State(phase, errorInfo))
        }
        // LiveData.setValue must run on the main thread, so every caller has to post from it; the
        // notification result is observed on the main thread for this reason.
        _phaseState.value = State(phase, errorInfo)
    }

    // ─── Auth-flow skip flag ───

    /**
     * Sets the [authFlowSkipped] flag used by [navigateToLogin].
     */
    fun setAuthFlowSkipped(skipped: Boolean) {
        authFlowSkipped = skipped
    }

    // ─── Business logic methods ───

    /**
     * Retries the sign-in.
     */
    fun retryCurrentUser() {
        currentUserProvider.recoverSignInState()
    }

    /**
     * Dispatches [Phase.CheckCompatibility], starts the compatibility check and requests the token.
     */
    fun startCompatibilityCheck() {
        postPhase(Phase.CheckCompatibility)
        compatibilityProvider.checkVersion("43.0.5")
        currentUserProvider.requestToken()
    }

    /**
     * Opens the pending intent, or falls back to [navigateToLogin] when there is none or it
     * could not be opened, then finishes the splash screen activity.
     */
    fun finishSplash(activity: SplashScreenActivity) {
        // takeIf yields null when startWithLoginCheck returns false, so a pending intent that was
        // refused still falls back to navigateToLogin.
        pendingIntent?.takeIf {
            modalDisplayUtil.startWithLoginCheck(activity, it)
        } ?: navigateToLogin(activity)
        // The flag is set before finish(), whichever path ran above.
        ApplicationHolder.application.setSplashFinished(true)
        activity.finish()
    }

    /**
     * Resolves a deep link from the activity intent and finishes with the resolved intent.
     * A notification ID is resolved asynchronously by [openNotification].
     */
    fun resolveDeepLink(activity: SplashScreenActivity) {
        // Try each notification extra in turn, then the intent data URI.
        val resolvedIntent: Intent? = activity.intent.extras
            ?.getString("NOTIFICATION_ID", null)
            ?.let { id ->
                openNotification(activity, id)
                // This is a non-local return out of resolveDeepLink through the inline let. It
                // skips finishWithIntent, and openNotification posts the next phase later.
                return  // async: openNotification dispatches the next phase
            }
            ?: activity.intent.extras
                ?.getString("NOTIFICATION_ARTICLE_ID", null)
                ?.let { id ->
                    FeedReadingActivity.newIntentWithOptions(activity, id, false, false, null, null)
                }
            ?: activity.intent.extras
                ?.getString("NOTIFICATION_VOUCHER_ID", null)
                ?.let { id ->
                    VoucherDetailActivity.createIntent(activity, id)
                }
            ?: activity.intent.extras
                ?.getString("NOTIFICATION_QUESTION_ID", null)
                ?.let { id ->
                    QuestionDetailActivity.createIntent(activity, id)
                }
            ?: activity.intent.extras
                ?.getString("NOTIFICATION_INVEST_ID", null)
                ?.let { id ->
                    StockDetailActivity.newInstance(activity, id)
                }
            // Handle Intent Data URI last (lowest priority)
            ?: activity.intent?.data?.let { uri ->
                bditInAppLink.resolveIntent(activity, uri.toString())
            }

        finishWithIntent(resolvedIntent)
    }

    override fun onCleared() {
        super.onCleared()
        // If the container was already disposed, this disposes a fresh, empty one.
        getDisposables().dispose()
    }

    fun handleCompatibilityStateChanged(activity: SplashScreenActivity, data: CompatibilityChecker.Data) {
        LogUtils.logMessage(
            LogRoot.root,
            "PongDebug",
            "handleCompatibilityStateChanged: ${data.state}"
        )
        when (data.state) {
            CompatState.VersionUnSupported,
            CompatState.CompatibilityError -> {
                // An error state without an error object posts nothing and leaves the phase
                // unchanged.
                data.error?.let {
                    postPhase(Phase.CheckCompatibilityError, ErrorMapper.toErrorInfo(it))
                }
            }

            // Other compatibility states are in progress and are ignored.
            CompatState.Ready -> postPhase(Phase.CheckToken)

            else -> {
            }
        }
    }

    fun handleCurrentUserState(currentUserState: CurrentUserStatus?) {
        LogUtils.logMessage(
            LogRoot.root,
            "PongDebug",
            "currentUserState: $currentUserState"
        )
        when (currentUserState) {
            // The state is assumed always set when this is observed; null is treated as a
            // programming error.
            null ->
                throw Exception("Impossible case")
            CurrentUserStatus.UnInit -> currentUserProvider.recoverSignInState()
            CurrentUserStatus.SignInAnonymouslyError ->
                postPhase(Phase.SignInError, currentUserState.error)

            CurrentUserStatus.SignedIn -> {
                postPhase(Phase.CheckCompatibility)
            }
            CurrentUserStatus.CurrentUserInvalidStatus,
            CurrentUserStatus.CurrentUserBanned,
            CurrentUserStatus.CurrentUserIsPreClosing,
            CurrentUserStatus.TokenGetFatalError -> {
                // Only sign-out is requested here; the resulting status arrives through this
                // handler again.
                currentUserProvider.signOut()
            }
            CurrentUserStatus.Ready,
            CurrentUserStatus.TokenGetNotAvailable,
            CurrentUserStatus.TokenReadyAnonymous,
            CurrentUserStatus.CurrentUserNotExist -> {
                // When several of these arrive in a row, postPhase dedupes them, so deep-link
                // resolution is triggered once per entry into CheckDeepLink.
                postPhase(Phase.CheckDeepLink)
            }
            CurrentUserStatus.TokenGetError ->
                postPhase(Phase.CheckTokenError, currentUserState.error)

            CurrentUserStatus.CurrentUserError ->
                postPhase(Phase.CheckAuthenticationError, currentUserState.error)
            CurrentUserStatus.SignInAnonymouslyIfNotLoggedIn,
            CurrentUserStatus.TokenGet,
            CurrentUserStatus.CurrentUserGet,
            CurrentUserStatus.CurrentUserDataGet,
            CurrentUserStatus.CurrentUserRegister -> {
                // In-progress states: nothing to dispatch.
            }
        }
    }

    /**
     * Dispatches [Phase.SignIn].
     */
    fun startSignIn() {
        postPhase(Phase.SignIn)
    }

    /**
     * Replays the operation of every recorded error state, then clears the record.
     */
    fun drainPendingPhases(activity: SplashScreenActivity) {
        // Each replayed call can post new states. The list is cleared only after the whole pass.
        pendingPhases.forEach { state ->
            when (state.phase) {
                Phase.SignInError -> currentUserProvider.recoverSignInState()
                // This must pass the same version string as startCompatibilityCheck.
                Phase.CheckCompatibilityError -> compatibilityProvider.checkVersion("43.0.5")
                Phase.CheckTokenError -> currentUserProvider.requestToken()
                Phase.CheckAuthenticationError -> currentUserProvider.fetchCurrentUser()
                Phase.CheckDeepLink -> resolveDeepLink(activity)
                Phase.Finishing -> finishSplash(activity)
                else -> { /* no-op for other phases */ }
            }
        }
       pendingPhases.clear()
    }

    /** Error states recorded by [postPhase]; replayed in [drainPendingPhases]. */
    private val pendingPhases = mutableListOf<State>()
}
