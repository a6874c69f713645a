/*
 * Runs the logout screen. The logout row opens a confirmation dialog whose wording depends on
 * whether an upload is active. On staging builds a second row asks for a GraphQL server URL before
 * logging out. Both paths end in performLogout, which refuses while a purchase is in progress and
 * otherwise observes the auth state with this activity as lifecycle owner. handleLogoutState then
 * restarts at the splash screen on Ready, or shows a network or generic failure dialog on Error.
 * setupContent must inflate the binding before any view is touched.
 */
package com.meltatra.longtunman.feature.accountSettings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.alert.AlertFactory
import app.binding.ActivityAccountLogoutBinding
import app.injection2.AppConfig
import app.error.ErrorMapper
import app.analytics5.setDebouncedClickListener
import app.auth.flow.ErrorDispatcher
import app.identity.LoadResult
import com.apollographql.apollo.exception.ApolloNetworkException
import com.branotix.core.authentication.BditAuthUtil
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseNetworkException
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import javax.inject.Inject

class AccountLogoutActivity : AccountLogoutBaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, AccountLogoutActivity::class.java)
    }

    @Inject
    lateinit var authUtil: BditAuthUtil

    @Inject
    lateinit var audioService: AudioService2

    @Inject
    lateinit var uploadClient: UploadCoordinator

    @Inject
    lateinit var alertDialog: AlertFactory

    @Inject
    lateinit var errorDialog: ErrorDispatcher

    override val screenName: String = "user_setting:account:logout"
    private lateinit var binding: ActivityAccountLogoutBinding

    private fun showLogoutConfirmDialog() {
        val title: String
        val message: String
        val posLabel: String
        // Only the dialog text and confirm label change when an upload is active; confirming runs
        // the same logout path either way.
        if (uploadClient.hasActiveUpload()) { // There is upload transaction in progress
            title = getString(R.string.upload_service__in_progress)
            message = getString(R.string.upload_service__in_progress_description)
            posLabel = getString(R.string.upload_service__in_progress_logout_confirm)
        } else { // Upload client seem to be idle
            title = getString(R.string.edit_user__logout_dialog_title)
            message = getString(R.string.edit_user__logout_dialog_message)
            posLabel = getString(R.string.all__confirm)
        }

        val negLabel = getString(R.string.all__cancel)
        // "logout" is the dialog's tag, and only a confirm callback is attached, so cancelling
        // just closes the dialog.
        alertDialog
            .decisionDialog(
                this,
                "logout",
                title,
                message,
                posLabel,
                negLabel
            )
            .onConfirm { onLogoutConfirmed() }
            .show()
    }

    private fun onLogoutConfirmed() {
        performLogout()
    }

    private fun showLogoutFailedDialog() {
        // Reached only for Error results whose throwable is neither an Apollo nor a Firebase
        // network exception.
        bditAlertDialog
            .confirmDialog(
                this,
                "",
                title = resources.getString(R.string.edit_user__logout_failed_title),
                message = resources.getString(R.string.edit_user__logout_failed_message),
                positiveText = resources.getString(R.string.all__ok)
            )
            .show()
    }

    private fun performLogout() {
        // A purchase in progress blocks logout completely: this dialog only informs, and the
        // return skips observing the auth state.
        if (diamondManager.isPurchaseInProgress) {
            alertDialog
                .confirmDialog(
                    this,
                    "logout_transaction_processing_error",
                    title = getString(R.string.diamond__dialog_title_is_busy),
                    message = getString(R.string.diamond__dialog_message_is_busy),
                    positiveText = getString(R.string.all__confirm)
                )
                .show()
            return
        }
        // Observation is bound to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        authUtil
            .observeAuthState()
            .observe(this) { result -> handleLogoutState(result) }
    }

    private fun handleLogoutState(result: LoadResult<Boolean>?) {
        // A null result, or any state other than Ready and Error, falls to the empty branch and is
        // ignored.
        when (result?.state) {
            LoadResult.LoadState.Ready -> {
                navigateToSplash()
            }

            LoadResult.LoadState.Error -> {
                // An Error with no attached throwable shows nothing. Apollo and Firebase network
                // exceptions go through ErrorMapper to the shared error dispatcher.
                result.error?.also { error ->
                    if (error is ApolloNetworkException || error is FirebaseNetworkException) {
                        errorDialog.handleError(this, ErrorMapper.toErrorInfo(error))
                    } else {
                        showLogoutFailedDialog()
                    }
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun updateServerChangeVisibility() {
        // The server-change row is visible only in staging builds, so otherwise its click handler
        // cannot be triggered from the screen.
        if (AppConfig.IS_STAGING) {
            binding.vLogoutAndChangeServer.visibility = View.VISIBLE
        } else {
            binding.vLogoutAndChangeServer.visibility = View.GONE
        }
    }

    private fun navigateToSplash() {
        val intent = Intent(this, SplashScreenActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the whole existing task, including this
        // activity, so Back cannot return to the previous screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun setUpToolbar() {
        binding.includeToolbar.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                // Sets the activity's own title, which the support action bar displays, rather
                // than the action bar title property.
                this@AccountLogoutActivity.title = getString(R.string.edit_user__logout)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun setUpRowClicks() {
        binding.vLogout.setDebouncedClickListener(
            viewTag = { getLogoutTrackingName() },
            listener = { onLogoutRowClicked(it) }
        )

        binding.vLogoutAndChangeServer.setDebouncedClickListener(
            viewTag = { getLogoutAndChangeServerTrackingName() },
            listener = { onLogoutAndChangeServerClicked(it) }
        )
    }

    private fun getLogoutTrackingName(): String {
        return "account:logout"
    }

    private fun onLogoutRowClicked(clickedView: View) {
        showLogoutConfirmDialog()
    }

    private fun getLogoutAndChangeServerTrackingName(): String {
        return "account:logout_and_change_server"
    }

    private fun onLogoutAndChangeServerClicked(clickedView: View) {
        // Horizontal padding comes from the 15dp dimension resource, already converted to pixels.
        val spaceInDp = resources.getDimensionPixelOffset(R.dimen.dp_15)
        val layout = TextInputLayout(this).apply {
            setPadding(spaceInDp, 0, spaceInDp, 0)
            hint = "Url"
        }
        // Adding the EditText to the TextInputLayout makes it the layout's editText, which
        // onServerUrlConfirmed reads back.
        val view = EditText(this).apply { textSize = 15f }
        layout.addView(view)

        val title = getString(R.string.more__logout_and_change_server)
        val message = getString(R.string.upload_service__in_progress_logout_confirm)
        val cancelLabel = getString(R.string.all__cancel)
        alertDialog.createActivityAlertWithView(
            this,
            buttonNameTag = "logout_and_change_server",
            title = title,
            message = message,
            positiveButton = getString(R.string.all__confirm),
            negativeButton = cancelLabel,
            view = layout
        )
            .onConfirm { onServerUrlConfirmed(layout) }
            .show()
    }

    private fun onServerUrlConfirmed(layout: TextInputLayout) {
        // The typed text is stored before performLogout runs, so it is saved even if the purchase
        // check then blocks the logout.
        val url = layout.editText?.text.toString()
        sharedPrefUtil.setGraphqlServerUrl(url)
        performLogout()
    }

    /**
     * Inflating the binding must come first, because every setup step below reads binding.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityAccountLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        setUpRowClicks()
        updateServerChangeVisibility()
    }
}
