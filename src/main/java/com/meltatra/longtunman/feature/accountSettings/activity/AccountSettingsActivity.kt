/*
 * Builds the account settings screen, whose rows for phone, Facebook, Apple and Google sign-in,
 * banned and hidden accounts, account deletion and logout each open another activity through a
 * debounced click listener. The base class calls setupContent, which inflates the binding and
 * wires the rows. Every onStart then fetches the current user and fills in each sign-in row's
 * linked status, and every onResume shows or hides the logout row. A destination ending in "/tel"
 * acts as a tap on the phone row.
 */
package com.meltatra.longtunman.feature.accountSettings.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.alert.AlertFactory
import app.analytics5.setDebouncedClickListener
import com.branotix.core.authentication.BditAuthUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.accountList.solneTec.activity.SolneTecActivity
import com.meltatra.longtunman.feature.accountList.hiddenAccount.activity.HiddenAccountActivity
import com.meltatra.longtunman.feature.editUserProfile.apple.activity.EditUserProfileAppleActivity
import com.meltatra.longtunman.feature.editUserProfile.facebook.activity.EditUserProfileFacebookActivity
import com.meltatra.longtunman.feature.editUserProfile.google.activity.EditUserProfileGoogleActivity
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import app.binding.AccountSettingsBinding
import app.auth.flow.ErrorDispatcher
import app.error.toErrorInfo
import app.feed12.UserPersonalInfoFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class AccountSettingsActivity : AccountSettingsBaseActivity() {

    companion object {
        /**
         * Returns an explicit intent for this screen with no extras, so this screen needs no
         * arguments to open.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                AccountSettingsActivity::class.java
            )
        }
    }

    @Inject lateinit var authUtil: BditAuthUtil
    @Inject lateinit var audioService: AudioService2
    @Inject lateinit var uploadService: UploadCoordinator
    @Inject lateinit var navigator: AlertFactory
    /**
     * Receives errors from the user-info subscription together with this activity as context.
     */
    @Inject lateinit var dialogManager: ErrorDispatcher

    /**
     * Assigned only in setupContent, so any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AccountSettingsBinding
    override val screenName: String get() = "user_setting:account"

    /**
     * Inflates and sets the layout first, because the action bar and row setup both read views
     * from binding.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = AccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        bindRowClicks()
        showGoogleRow()
    }

    override fun onStart() {
        super.onStart()
        subscribeUser()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after the user comes back from another screen such as logout,
        // the row matches whether a current user exists now.
        updateLogoutVisibility()
    }

    override fun onDestinationsChanged(
        destinationList: List<String>,
        originalUri: Uri
    ) {
        // Only the last path segment is checked, so a list such as ["/settings", "/tel"] opens the
        // phone screen. An empty list makes last() throw NoSuchElementException.
        if (destinationList.last() == "/tel") {
            binding.vPhoneNumber.performClick()
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // The title is set on the activity, not on the action bar, and is skipped along with the
        // up-button flags when no support action bar exists.
        supportActionBar?.let {
            title = getString(R.string.more__account)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    private fun showGoogleRow() {
        // Visibility is set unconditionally, with no check of the user or of any setting.
        binding.google.visibility = View.VISIBLE
    }

    private fun updateLogoutVisibility() {
        val isLoggedIn = currentUserProvider.getCurrentUser() != null
        // A null current user hides the row with GONE, which also removes its space from the
        // layout.
        setLogoutVisibility(if (isLoggedIn) View.VISIBLE else View.GONE)
    }

    private fun setLogoutVisibility(visibility: Int) {
        binding.logout.visibility = visibility
    }

    /**
     * Each row passes a subtitle getter as viewTag. All of these getters return null, so every
     * click is tagged with null.
     */
    private fun bindRowClicks() {
        binding.vPhoneNumber.setDebouncedClickListener(
            viewTag = { phoneRowSubtitle },
            listener = { openPhoneProfile(it) }
        )
        binding.facebook.setDebouncedClickListener(
            viewTag = { facebookRowSubtitle },
            listener = { openFacebookEdit(it) }
        )
        binding.apple.setDebouncedClickListener(
            viewTag = { appleRowSubtitle },
            listener = { openAppleEdit(it) }
        )
        binding.google.setDebouncedClickListener(
            viewTag = { googleRowSubtitle },
            listener = { openGoogleEdit(it) }
        )
        binding.vBannedUser.setDebouncedClickListener(
            viewTag = { bannedRowSubtitle },
            listener = { openBannedAccounts(it) }
        )
        binding.vHiddenUser.setDebouncedClickListener(
            viewTag = { hiddenRowSubtitle },
            listener = { openHiddenAccounts(it) }
        )
        binding.delete.setDebouncedClickListener(
            viewTag = { deleteRowSubtitle },
            listener = { openDeleteAccount(it) }
        )
        binding.logout.setDebouncedClickListener(
            viewTag = { logoutRowSubtitle },
            listener = { openLogout(it) }
        )
    }

    /**
     * Results are moved to the main thread before bindLinkedStatus touches views. A null user
     * leaves the rows unchanged, and any error goes to dialogManager instead of crashing.
     */
    private fun subscribeUser() {
        val disposable = currentUserProvider.fetchUserInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    user?.let { bindLinkedStatus(it) }
                },
                { throwable ->
                    dialogManager.handleError(this, throwable.toErrorInfo())
                }
            )
        // This runs on every onStart, and each new subscription is added to getStopDisposable().
        getStopDisposable().add(disposable)
    }

    /**
     * The phone row shows the raw number, or null when no phone authentication exists. The other
     * three rows show a linked or not-linked string. For example, a null Facebook entry or an id
     * of "" gives not linked, while an id of "123" gives linked.
     */
    private fun bindLinkedStatus(user: UserPersonalInfoFragment) {
        binding.vPhoneNumber.setUserInfo(user.authentications.phone?.tel)
        binding.facebook.setUserInfo(
            getString(
                if (user.authentications.facebook?.id.isNullOrBlank()) {
                    R.string.edit_user__facebook_status_not_linked
                } else {
                    R.string.edit_user__facebook_status_linked
                }
            )
        )
        binding.google.setUserInfo(
            getString(
                if (user.authentications.google?.id.isNullOrBlank()) {
                    R.string.edit_user__google_status_not_linked
                } else {
                    R.string.edit_user__google_status_linked
                }
            )
        )
        binding.apple.setUserInfo(
            getString(
                if (user.authentications.apple?.id.isNullOrBlank()) {
                    R.string.edit_user__apple_status_not_linked
                } else {
                    R.string.edit_user__apple_status_linked
                }
            )
        )
    }

    private fun openPhoneProfile(view: View) {
        startActivity(EditUserProfilePhoneActivity.newIntent(this))
    }

    private fun openHiddenAccounts(view: View) {
        startActivity(HiddenAccountActivity.createIntent(this))
    }

    /**
     * Does nothing when there is no current user id, so the delete screen always receives a
     * non-null id.
     */
    private fun openDeleteAccount(view: View) {
        // need check user already login
        val userId = currentUserProvider.getCurrentUserId() ?: return

        // goes to account delete
        startActivity(
            AccountSettingsAccountDeleteActivity.createIntent(this, userId)
        )
    }

    private fun openLogout(view: View) {
        startActivity(AccountLogoutActivity.createIntent(this))
    }

    private fun openFacebookEdit(view: View) {
        startActivity(EditUserProfileFacebookActivity.createIntent(this))
    }

    private fun openAppleEdit(view: View) {
        startActivity(EditUserProfileAppleActivity.createIntent(this))
    }

    private fun openGoogleEdit(view: View) {
        startActivity(EditUserProfileGoogleActivity.createIntent(this))
    }

    private fun openBannedAccounts(view: View) {
        // With no current user id, the tap is ignored and no screen opens.
        val userId = currentUserProvider.getCurrentUserId() ?: return
        startActivity(SolneTecActivity.userIntent(this, userId))
    }

    /**
     * This getter and the seven below it return null on every call, so none of the rows supplies a
     * subtitle as its view tag.
     */
    private val phoneRowSubtitle: String?
        get() = null

    private val facebookRowSubtitle: String?
        get() = null

    private val appleRowSubtitle: String?
        get() = null

    private val googleRowSubtitle: String?
        get() = null

    private val bannedRowSubtitle: String?
        get() = null

    private val hiddenRowSubtitle: String?
        get() = null

    private val deleteRowSubtitle: String?
        get() = null

    private val logoutRowSubtitle: String?
        get() = null
}
