/*
 * Hosts the login and registration navigation graph and routes back presses, toolbar state and
 * current-user changes through it. While resumed, it passes each current-user status to
 * LoginNavigationViewModel, whose NavDirections callbacks are applied only when valid for the
 * current destination. Back and up both run handleBackNavigation, and a destination listener
 * decides whether the toolbar shows the up arrow.
 */
package com.meltatra.longtunman.feature.auth.activity

import account.viewmodel.LoginNavigationViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.auth.flow.AuthRouter
import app.binding.LoginRegisterNavBinding
import app.fragment2.StatCollectFragment
import com.branotix.core.authentication.CurrentUserProvider.CurrentUserStatus
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment
import com.meltatra.longtunman.feature.auth.fragment.NavigationHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class LoginRegisterNavActivity : AuthBaseActivity() {

    /**
     * Implemented by destination fragments that take part in back handling; when
     * shouldInterceptBack returns false, handleBackNavigation reports the back press as handled
     * and does nothing else.
     */
    interface BackInterceptor {
        fun shouldInterceptBack(): Boolean
    }

    @Inject
    lateinit var viewModelFactory: AuthRouter

    override val screenName: String? = null
    private lateinit var binding: LoginRegisterNavBinding
    private val loginViewModel: LoginNavigationViewModel by viewModels()

    /**
     * Non-null only while the current user is being observed; it is cleared in onPause and once
     * the user is found missing, so observeCurrentUser can tell whether to subscribe.
     */
    private var userSubscription: Disposable? = null
    private var userMissing: Boolean = false
    /**
     * Starts true and is overwritten on every destination change; it decides whether back
     * navigates up inside the graph or finishes the activity.
     */
    private var homeAsUpEnabled = true
    private var navigationIconVisible = false

    override val isForcePortrait = true
    override val usesInsets get() = navigationIconVisible

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = LoginRegisterNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.divider.visibility = View.GONE
        setSupportActionBar(binding.toolbar.toolbar)
        observeDestinationChanges()
        val showLoginDialog = intent.getBooleanExtra(SHOW_SHOULD_LOGIN_DIALOG, false)
        // The dialog is shown only on first creation, so it does not appear again after a
        // configuration change restores the activity.
        if (savedInstanceState == null && showLoginDialog) {
            backToLoginUtil.showUnauthenticatedDialog(this)
        }
    }

    override fun onPause() {
        super.onPause()
        loginViewModel.authFlow.detachObserver()
        // User updates are observed only between onResume and onPause; nulling the field lets the
        // next onResume subscribe again.
        userSubscription?.dispose()
        userSubscription = null
    }

    override fun onResume() {
        super.onResume()
        observeCurrentUser()
        binding.toolbar.toolbar.title = ""

        // A pending intent that needs login is launched now and then cleared so it fires once;
        // intents that can open without login are left in place.
        modalDisplayUtil.pendingIntent?.takeIf { !modalDisplayUtil.canOpenWithoutLogin(it) }?.let {
            startActivity(it)
            modalDisplayUtil.pendingIntent = null
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return handleBackNavigation()
    }

    /**
     * This reuses the up-navigation path, so asking whether back is blocked also runs its side
     * effects and returns navigateUp's result, or true after finishing.
     */
    override fun isBackPressBlocked() = handleBackNavigation()

    private fun handleBackNavigation(): Boolean {
        val current = getCurrentDestinationFragment()
        if (current is BackInterceptor && !current.shouldInterceptBack()) return true

        // Any auth in progress is cancelled before the destination is left, and
        // markOtpScreenVisible receives the fragment being left.
        loginViewModel.authFlow.detachObserver()
        loginViewModel.authFlow.cancelAuth()
        loginViewModel.markOtpScreenVisible(getCurrentDestinationFragment())

        val isRootDestination = getCurrentDestinationFragment() is LoginPhoneFragment

        // Example: if isVerifyOtpDestination was true for the current destination and it is not
        // LoginPhoneFragment, back pops within the graph; otherwise the activity finishes.
        return if (!isRootDestination && homeAsUpEnabled) {
            getNavController().navigateUp()
        } else {
            finish()
            true
        }
    }

    private fun updateToolbarForDestination(destinationId: Int?) {
        homeAsUpEnabled = loginViewModel.isVerifyOtpDestination(destinationId)

        binding.toolbar.toolbar.title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
    }

    private fun getCurrentDestinationFragment(): StatCollectFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment
            .childFragmentManager
            .primaryNavigationFragment as? StatCollectFragment
    }

    private fun getNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun observeCurrentUser() {
        if (userSubscription == null && !userMissing) {
            userSubscription = currentUserProvider.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user -> onCurrentUserChanged(user) },
                    { throwable -> ignoreUserError(throwable) },
                )
        }
    }

    private fun onCurrentUserChanged(event: CurrentUserStatus) {
        loginViewModel.handleUserState(
            this,
            getCurrentDestinationFragment(),
            event,
            ::handleNavigationData,
        )

        // Once the user is reported missing, observation stops for the life of this instance,
        // because userMissing blocks resubscribing in onResume.
        if (event == CurrentUserStatus.CurrentUserNotExist) {
            userMissing = true
            userSubscription?.dispose()
            userSubscription = null
        }
    }

    /**
     * An error ends the stream, but the field still holds the finished subscription, so
     * observation resumes only after onPause clears it and onResume runs.
     */
    private fun ignoreUserError(throwable: Throwable) { /* no-op */
    }

    private fun handleNavigationData(navData: NavDirections) {
        val currentDestination = getNavController().currentDestination
        // Navigating with an action the current destination does not define makes the navigation
        // library throw, so requests that arrive for a stale destination are dropped.
        if (currentDestination?.getAction(navData.actionId) != null) {
            NavigationHelper.navigateSafely(getNavController(), navData)
        }
    }

    private fun observeDestinationChanges() {
        getNavController().addOnDestinationChangedListener { _, destination, _ ->
            updateToolbarForDestination(destination.id)
        }
    }

    companion object {
        private const val SHOW_SHOULD_LOGIN_DIALOG = "SHOW_SHOULD_LOGIN_DIALOG"

        fun createIntent(
            context: Context,
            showLoginDialog: Boolean = false,
        ): Intent {
            return Intent(context, LoginRegisterNavActivity::class.java).apply {
                putExtra(SHOW_SHOULD_LOGIN_DIALOG, showLoginDialog)
            }
        }
    }
}
