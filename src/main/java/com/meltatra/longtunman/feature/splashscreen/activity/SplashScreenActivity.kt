/*
 * Drives the launch screen through the phases that SplashViewModel emits. onCreate installs the
 * system splash, holds the first draw on API 31+ until splashReady is set, inflates the layout and
 * starts observing phaseState. Each phase handler subscribes to the CurrentUserProvider or
 * CompatibilityChecker state stream on the main thread and forwards each result to the view model.
 * Both subscriptions live in nullable Disposable fields, so each is created at most once, dropped
 * in onPause and re-created in onResume for the current phase. An error in a state shows the
 * status and retry views, and retry asks the view model to drain its pending phases.
 */
package com.meltatra.longtunman.feature.splashscreen.activity

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import appstore.AppStoreInteractor
import app.analytics5.setDebouncedClickListener
import com.apollographql.apollo.exception.ApolloNetworkException
import com.branotix.core.authentication.BditAuthUtil
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.AppUnsupportedVersionException
import com.google.firebase.FirebaseNetworkException
import com.meltatra.longtunman.R
import app.compat.CompatibilityChecker
import app.binding.SplashScreenBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.injection2.ApplicationHolder
import javax.inject.Inject
import launch.SplashViewModel
import logging.LogRoot
import logging.logMessage
import app.notifications.NotificationChannels
import app.permission2.NotificationPermissionRequester
import app.permission2.PermissionRequest
import app.prefs.AppPreferences
import app.rating.RatingPrompt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class SplashScreenActivity : SplashScreenBaseActivity() {

    @Inject
    lateinit var externalAnalytics: AnalyticsLogger

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    @Inject
    lateinit var compatibilityProvider: CompatibilityChecker

    @Inject
    lateinit var notificationManager: NotificationChannels

    @Inject
    lateinit var appStoreInteractor: AppStoreInteractor

    @Inject
    lateinit var appRatingManager: RatingPrompt

    @Inject
    lateinit var bditAuthUtil: BditAuthUtil

    @Inject
    lateinit var sharedPrefUtil: AppPreferences

    private lateinit var binding: SplashScreenBinding

    /**
     * This is the gate read by the pre-draw listener installed in onCreate: while it is false on
     * API 31+, the first frame is held back. Only setLoading writes it, and only
     * showUnsupportedVersion and showError call setLoading.
     */
    private var splashReady: Boolean = false

    /**
     * checkCompatibility and checkCurrentUser test these for null, so the dispose helpers must
     * reset them to null or a later call could never subscribe again.
     */
    private var compatibilityDisposable: Disposable? = null
    private var userDisposable: Disposable? = null

    private val viewModel: SplashViewModel by viewModels()

    private val screenName = "splash"

    private fun disposeCompatibilityCheck() {
        compatibilityDisposable?.dispose()
        compatibilityDisposable = null
    }

    private fun disposeUserCheck() {
        userDisposable?.dispose()
        userDisposable = null
    }

    /**
     * Releases the draw gate and hides retry. It then turns the status text into a tap target that
     * opens the store, and also passes the error to the dispatcher.
     */
    private fun showUnsupportedVersion(error: AppUnsupportedVersionException) {
        setLoading(true)
        binding.tvRetry.visibility = View.INVISIBLE
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.text = error.message
        binding.tvStatus.setDebouncedClickListener({ null }) {
            appStoreInteractor.openStore(this)
        }
        bditErrorDialog.handleError(this, error.toErrorInfo(), false)
    }

    private fun showError(error: ErrorInfo?) {
        setLoading(true)
        binding.tvRetry.visibility = View.VISIBLE
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.setDebouncedClickListener({ null }, null)

        // An Apollo or Firebase network cause gets a fixed localized title. Any other error shows
        // its own message, and a null error leaves the status text null.
        val errorTitle = if (error?.cause is ApolloNetworkException || error?.cause is FirebaseNetworkException) {
            getString(R.string.error_message__network_error_title)
        } else {
            error?.message
        }
        binding.tvStatus.text = errorTitle
    }

    private val rootView: View get() = requireViewById<View>(android.R.id.content)

    private fun checkRatingPrompt() {
        val deepLink = intent.data
        val extras = intent.extras

        // An app open is counted for the rating prompt only on a plain launch, with no deep link
        // data and none of the five notification id extras. When extras is null, each safe call
        // yields null, so a launcher start with no extras still counts.
        if (deepLink == null && extras?.getString("NOTIFICATION_ID", null) == null
            && extras?.getString("NOTIFICATION_ARTICLE_ID", null) == null
            && extras?.getString("NOTIFICATION_VOUCHER_ID", null) == null
            && extras?.getString("NOTIFICATION_QUESTION_ID", null) == null
            && extras?.getString("NOTIFICATION_INVEST_ID", null) == null
        ) {
            appRatingManager.countAppOpen()
        }
    }

    /**
     * The requester is built at property init, before onCreate runs. Its callback runs
     * proceedToMain, which stores false so the permission prompt is not requested again.
     */
    private val backHandler: PermissionRequest = NotificationPermissionRequester(this) {
        proceedToMain()
    }

    private fun proceedToMain() {
        sharedPrefUtil.setShouldRequestNotificationPermission(false)
    }

    private fun checkCompatibility() {
        if (compatibilityDisposable == null) {
            compatibilityDisposable = compatibilityProvider.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> handleCompatibilityResult(result) }, { error -> handleCompatibilityError(error) })
        }
    }

    private fun handleCompatibilityResult(state: CompatibilityChecker.Data) {
        viewModel.handleCompatibilityStateChanged(this, state)
    }

    private fun handleCompatibilityError(error: Throwable) {
        showError(error.toErrorInfo())
    }

    private fun checkCurrentUser() {
        if (userDisposable == null) {
            userDisposable = currentUserProvider.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> handleUserResult(result) }, { error -> handleUserError(error) })
        }
    }

    private fun handleUserResult(state: CurrentUserProvider.CurrentUserStatus) {
        viewModel.handleCurrentUserState(state)
    }

    private fun handleUserError(error: Throwable) {
        showError(error.toErrorInfo())
    }

    /**
     * The push flag is removed after logging, so a later onResume with the same intent reads false
     * and does not log the open twice. A missing type is logged as "unknown", and the topic may be
     * null.
     */
    private fun handlePushNotification() {
        intent.extras?.let { extras ->
            val isPush = extras.getBoolean("IS_PUSH_NOTIFICATION")
            val notificationType =
                extras.getString("NOTIFICATION_TYPE") ?: "unknown"
            val topic = extras.getString("NOTIFICATION_TOPIC")
            if (isPush) {
                intent.removeExtra("IS_PUSH_NOTIFICATION")
                externalAnalytics.logNotificationOpen(topic, notificationType)
            }
        }
    }

    /**
     * Only true calls invalidate, which lets the pre-draw listener run again, see the flag and
     * remove itself. False only lowers the flag.
     */
    private fun setLoading(value: Boolean) {
        splashReady = value
        if (value) {
            rootView.invalidate()
        }
    }

    private fun setupRetryButton() {
        binding.tvRetry.setDebouncedClickListener({ null }) {
            retryCheck(it)
        }
    }

    /**
     * The views are hidden here, and the next state emitted by the view model sets the status text
     * again.
     */
    private fun retryCheck(view: View) {
        viewModel.drainPendingPhases(this)
        binding.tvRetry.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
    }

    private fun observeState() {
        viewModel.phaseState.observe(this) { handleState(it) }
    }

    /**
     * An error with a non-null cause ends handling: an AppUnsupportedVersionException shows the
     * store prompt, and any other cause shows the generic error. An error without a cause falls
     * through to normal phase handling.
     */
    private fun handleState(state: SplashViewModel.State?) {
        LogRoot.logMessage("PongDebug", "State: $state")
        if (state == null) return

        val error = state.error
        val throwable = error?.cause

        if (error != null && throwable != null) {
            if (throwable is AppUnsupportedVersionException) {
                showUnsupportedVersion(throwable)
            } else {
                showError(state.error)
            }
            return
        }

        // Every non-error state resets the status to the authenticating text and clears its click
        // action.
        binding.tvStatus.setDebouncedClickListener({ null }, null)
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvStatus.text = getString(R.string.authen__splash_authenticating)

        when (state.phase) {
            // Subscribing before the retry means a user state emitted in response to it reaches
            // handleUserResult.
            SplashViewModel.Phase.SignIn -> {
                checkCurrentUser()
                viewModel.retryCurrentUser()
            }

            SplashViewModel.Phase.CheckCompatibility -> {
                checkCompatibility()
                viewModel.startCompatibilityCheck()
            }

            // checkCurrentUser does nothing here if the user subscription from SignIn is still
            // active.
            SplashViewModel.Phase.CheckToken -> {
                currentUserProvider.sendAnalyticsSettings()
                checkCurrentUser()
            }

            // Dropping the user subscription stops later user states from feeding the view model
            // once deep link resolution starts.
            SplashViewModel.Phase.CheckDeepLink -> {
                disposeUserCheck()
                viewModel.resolveDeepLink(this)
            }

            SplashViewModel.Phase.Finishing -> {
                viewModel.finishSplash(this)
            }

            else -> {
                // no-op
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is true only when the application reports it is not running and this activity is
        // not the task root. The value is passed to setAuthFlowSkipped below.
        val coldStart = !ApplicationHolder.application.isRunning() && !isTaskRoot
        // A launcher MAIN intent that arrives while the app is running and this activity is not
        // the task root finishes at once, before the splash is installed or any view is inflated.
        if (ApplicationHolder.application.isRunning() &&
            !isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }

        // The AndroidX splash screen must be installed before setContentView.
        installSplashScreen()

        // Returning false from onPreDraw cancels the frame, which keeps the system splash on
        // screen until splashReady turns true. The listener then removes itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rootView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (splashReady) {
                            // The content is ready; start drawing.
                            rootView.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        return splashReady
                    }
                },
            )
        }

        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRetryButton()

        viewModel.setAuthFlowSkipped(coldStart)

        // Drop notification extras when relaunched from the recents list
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            intent.removeExtra("NOTIFICATION_ID")
            intent.removeExtra("NOTIFICATION_ARTICLE_ID")
            intent.removeExtra("NOTIFICATION_VOUCHER_ID")
            intent.removeExtra("NOTIFICATION_QUESTION_ID")
            intent.removeExtra("NOTIFICATION_INVEST_ID")
        }

        // This runs after the extras removal above, so a relaunch from recents with stale
        // notification extras counts as a plain app open.
        observeState()
        checkRatingPrompt()
        notificationManager.createChannels(this)

        // Permission is requested only when notifications are off and the preference still allows
        // it. Otherwise false is stored, so later launches skip the request.
        val isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val shouldRequestPermission = sharedPrefUtil.getShouldRequestNotificationPermission()
        if (!isNotificationEnabled && shouldRequestPermission) {
            backHandler.requestPermissions()
        } else {
            sharedPrefUtil.setShouldRequestNotificationPermission(false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes handlePushNotification and the extras checks read the new
        // extras. Sign-in then restarts, unless the activity is already finishing.
        if (!isFinishing) {
            setIntent(intent)
            binding.tvRetry.visibility = View.GONE
            viewModel.startSignIn()
        }
    }

    override fun onPause() {
        super.onPause()
        // The dispose helpers null the fields, so the guards in onResume can subscribe again.
        disposeUserCheck()
        disposeCompatibilityCheck()
    }

    override fun onResume() {
        super.onResume()
        externalAnalytics.logScreenView(this, screenName)

        handlePushNotification()

        // Only the SignIn and CheckCompatibility phases get their stream subscription restored
        // here.
        when (viewModel.phaseState.value?.phase) {
            SplashViewModel.Phase.SignIn -> checkCurrentUser()
            SplashViewModel.Phase.CheckCompatibility -> checkCompatibility()
            else -> { }
        }
    }

}
