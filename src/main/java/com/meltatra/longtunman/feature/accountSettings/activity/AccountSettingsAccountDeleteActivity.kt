/*
 * Lets the user delete either their own account or a page, choosing which by comparing the
 * intent's account id with the current user id. A debounced button opens a one-item menu dialog,
 * picking that item opens a confirm alert, and confirming either sends a GraphQL mutation that
 * deletes the current user or asks the presenter to leave the page. After a user deletion
 * succeeds, the activity watches the auth state and restarts the app from the splash screen once
 * that state is Ready or Error. After a page deletion, a success dialog sets result 1100 and
 * finishes. A view-click analytics event is logged at each step of the dialogs.
 */
package com.meltatra.longtunman.feature.accountSettings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.alert.ButtonType
import app.analytics.EventTracker as TrackingEvent
import com.branotix.core.authentication.BditAuthUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import app.binding.ActivityAccountSettingsAccountDeleteBinding
import app.error.ErrorMapper
import app.graphql3.CurrentUserDeleteMutation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import menu.MenuDialogFragment
import app.profile.presenter.AccountActionPresenter
import app.profile.presenter.AccountActionContract
import app.identity.LoadResult
import app.analytics5.setDebouncedClickListener
import app.lifecycle.isActivityDestroyed

class AccountSettingsAccountDeleteActivity : AccountDeleteBaseActivity() {

    companion object {
        /**
         * Builds the intent under the same extra key that accountId reads back, so start this
         * activity through here.
         */
        fun createIntent(context: Context, accountId: String): Intent {
            return Intent(context, AccountSettingsAccountDeleteActivity::class.java).apply {
                putExtra("DELETE_ACCOUNT_ID", accountId)
            }
        }
    }

    /**
     * Re-read from the intent on every access, and the !! throws if the activity was started
     * without the extra.
     */
    private val accountId: String
        get() = intent?.getStringExtra("DELETE_ACCOUNT_ID")!!

    /**
     * Lazy, so the comparison runs once on first use; every title, button text, screen name and
     * delete branch below keys off this value.
     */
    private val isUser: Boolean by lazy { accountId == currentUserProvider.getCurrentUserId() }

    /**
     * Built on first use from injected helpers; the activity supplier returns this only while the
     * activity is not destroyed and null after, and the disposable supplier hands over the same
     * container that requestAccountDeletion adds to.
     */
    private val presenter: AccountActionContract by lazy {
        AccountActionPresenter(
            pageUtil, userManager, bditAlertDialog, bditErrorDialog,
            bditUrlPaths, bditInAppLink, modalDisplayUtil,
            currentUserProvider, photoSelector,
            { if (!isActivityDestroyed(this)) this else null },
            { null },
            { getStopDisposable() },
            null)
    }

    @Inject
    lateinit var authUtil: BditAuthUtil

    @Inject
    lateinit var audioClient: AudioService2

    private lateinit var binding: ActivityAccountSettingsAccountDeleteBinding


    /**
     * Depends on isUser, so reading it needs the intent extra to be present.
     */
    override val screenName: String
        get() = if (isUser) {
            "user_setting:account:deletion"
        } else {
            "page_setting:account:deletion"
        }

    /**
     * Order matters: the binding must be inflated and set as content before the toolbar and button
     * setup touch its views.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityAccountSettingsAccountDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupDeleteButton()
        updateButtonText()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            // The labeled this sets the activity's title rather than a property of the action bar
            // inside apply.
            this@AccountSettingsAccountDeleteActivity.title = if (isUser) {
                getString(R.string.edit_user__dialog_delete_user_title)

            } else {
                getString(R.string.edit_page__dialog_delete_page_title)
            }
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupDeleteButton() {
        // Clicks open the menu dialog; no deletion happens until the later confirm alert.
        binding.btnDeleteAccount.setDebouncedClickListener({ null }) {
            showDeleteMenu()
        }
    }

    private fun updateButtonText() {
        val buttonText = if (isUser) {
            getString(R.string.edit_user__dialog_delete_user_title)
        } else {
            getString(R.string.edit_page__dialog_delete_page_title)
        }
        binding.btnDeleteAccount.text = buttonText
    }

    private fun showDeleteMenu() {
        externalAnalyticsUtil.logViewClick(
            TrackingEvent.ViewClickEvent("account:delete", "AccountSettingsAccountDeleteActivity")
        )
        // The list always holds exactly one item, so position 0 in menuListener means delete and
        // every other position is logged as cancel1.
        val menuList = ArrayList<String>()
        if (isUser) {
            menuList.add(getString(R.string.edit_user__label_delete_user_button))
        } else {
            menuList.add(getString(R.string.edit_page__dialog_delete_page_alert_ok))
        }

        val message = if (isUser) {
            getString(R.string.edit_user__dialog_delete_user_message)
        } else {
            getString(R.string.edit_page__dialog_delete_page_alert_2_message)
        }
        val title = if (isUser) {
            getString(R.string.edit_user__dialog_delete_user_title)
        } else {
            getString(R.string.edit_page__dialog_delete_page_alert_2_header)
        }

        // The body message is passed as title and the heading as titleHeader; itemColors has one
        // entry, matching the single item.
        MenuDialogFragment.Factory.newInstance(
            title = message,
            showTitle = true,
            items = menuList.toTypedArray(),
            listener = menuListener,
            showCancel = true,
            titleHeader = title,
            itemColors = arrayListOf(R.color.textError)
        ).show(supportFragmentManager, "Delete Account Menu")
    }

    /**
     * A field rather than a method so the same listener instance is given to every menu dialog
     * this activity shows.
     */
    private val menuListener = object : MenuDialogFragment.MenuItemListener {
        override fun onSelect(position: Int) {
            when (position) {
                0 -> {
                    val deleteConfirmHeader = if (isUser) {
                        getString(R.string.edit_user__dialog_delete_user_confirm_title)
                    } else {
                        getString(R.string.edit_page__dialog_delete_page_alert_1_header)
                    }
                    val deleteConfirmMessage = if (isUser) {
                        getString(R.string.edit_user__dialog_delete_user_confirm_message)
                    } else {
                        getString(R.string.edit_page__dialog_delete_page_alert_1_message)
                    }
                    val deleteConfirmText = if (isUser) {
                        getString(R.string.edit_user__label_delete_user_confirm_button)
                    } else {
                        getString(R.string.edit_page__dialog_delete_page_alert_ok)
                    }

                    // Logged when the confirm alert opens, before the user answers it.
                    externalAnalyticsUtil.logViewClick(
                        TrackingEvent.ViewClickEvent("account:delete:confirm1", "AccountSettingsAccountDeleteActivity")
                    )
                    val alertDialog = bditAlertDialog.createActivityAlertWithAction(
                        context = this@AccountSettingsAccountDeleteActivity,
                        buttonNameTag = "account_delete_confirm",
                        title = deleteConfirmHeader,
                        message = deleteConfirmMessage,
                        positiveButton = deleteConfirmText,
                        negativeButton = getString(R.string.all__cancel),
                        buttonType = ButtonType.ButtonPositive

                    )
                    // The positive callback picks the deletion path by isUser: the user mutation,
                    // or leaving the page through the presenter.
                    alertDialog
                        .setPositiveCallback {
                            externalAnalyticsUtil.logViewClick(
                                TrackingEvent.ViewClickEvent(
                                    "account:delete:confirm2",
                                    "AccountSettingsAccountDeleteActivity"
                                )
                            )
                            if (isUser) {
                                requestAccountDeletion()
                            } else {
                                performDelete()
                            }
                        }
                        .setNegativeCallback {
                            externalAnalyticsUtil.logViewClick(
                                TrackingEvent.ViewClickEvent("account:delete:cancel2", "AccountSettingsAccountDeleteActivity")
                            )
                        }
                        .show()
                }

                else -> externalAnalyticsUtil.logViewClick(
                    TrackingEvent.ViewClickEvent("account:delete:cancel1", "AccountSettingsAccountDeleteActivity")
                )
            }
        }
    }


    /**
     * Disables the button so a second leavePage request can't start while one is pending; only
     * showDeleteFailure turns it back on.
     */
    private fun performDelete() {
        binding.btnDeleteAccount.isEnabled = false

        presenter.leavePage(
            pageId = accountId,
            onFinish = {
                showDeleteSuccess(this)
            },
            onLeavePage = null
        )
    }

    /**
     * Confirming sets result code 1100 before finish, so the launching screen can tell a page
     * deletion succeeded.
     */
    private fun showDeleteSuccess(activity: AccountSettingsAccountDeleteActivity) {
        activity.bditAlertDialog
            .confirmDialog(
                activity,
                "page_delete_complete",
                title = activity.getString(R.string.edit_page__dialog_delete_page_success_title),
                message = activity.getString(R.string.edit_page__dialog_delete_page_success_detail),
                positiveText = activity.getString(R.string.all__ok)
            )
            .setPositiveCallback {
                activity.setResult(1100)
                activity.finish()
            }
            .show()
    }

    /**
     * Re-enables the delete button so the user can try again, then shows a fixed failure message.
     */
    private fun showDeleteFailure(activity: AccountSettingsAccountDeleteActivity, throwable: Throwable) {
        binding.btnDeleteAccount.isEnabled = true

        activity.bditAlertDialog
            .confirmDialog(
                activity,
                "page_delete_error",
                title = activity.getString(R.string.edit_page__dialog_delete_page_fail_title),
                message = activity.getString(R.string.edit_page__dialog_delete_page_fail_detail),
                positiveText = activity.getString(R.string.all__ok)
            )
            .show()
    }

    private fun observeAuthState() {
        // The observer is bound to this activity's lifecycle; a null result gives a null state,
        // which falls into the empty else branch.
        authUtil.observeAuthState().observe(this) { result ->
            when (result?.state) {
                // Restart the app from the splash screen once the auth state settles
                LoadResult.LoadState.Ready, LoadResult.LoadState.Error -> {
                    // Releases the audio service before the app restarts from the splash screen.
                    audioClient.releaseService()
                    val intent = Intent(this, SplashScreenActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK clears the existing task, so the
                        // splash screen becomes the root with no back stack behind it.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }

                else -> {}
            }
        }
    }


    private fun requestAccountDeletion() {
        // Blocks deletion while a purchase is in progress: it shows a busy dialog and returns
        // without sending the mutation.
        if (diamondManager.isPurchaseInProgress) {
            bditAlertDialog.confirmDialog(
                this,
                "account_delete_transaction_processing_error",
                title = getString(R.string.diamond__dialog_title_is_busy),
                message = getString(R.string.diamond__dialog_message_is_busy),
                positiveText = getString(R.string.all__confirm)
            ).show()
            return
        }

        // The mutation is subscribed on the io scheduler and its callbacks run on the main thread,
        // because both outcomes touch the UI. Success does not navigate directly; it only starts
        // observeAuthState, and the restart happens when the auth state later reports Ready or
        // Error.
        val disposable = bditApolloClient
            .mutate(CurrentUserDeleteMutation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                observeAuthState()
            }, { e ->
                showDeleteError(this, e)
            })
        // The subscription is tracked in getStopDisposable(), so its callbacks can be disposed with the
        // activity's lifecycle.
        getStopDisposable().add(disposable)
    }

    private fun showDeleteError(activity: AccountSettingsAccountDeleteActivity, e: Throwable) {
        // Converts the throwable with ErrorMapper and passes the result to the shared error
        // dialog; the activity stays open, so the user can confirm again.
        activity.bditErrorDialog.handleError(activity, ErrorMapper.toErrorInfo(e), false)

    }

}
