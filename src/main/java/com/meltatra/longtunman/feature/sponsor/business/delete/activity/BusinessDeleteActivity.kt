/*
 * Asks the user to confirm twice, then sends the business-deletion request and reports the outcome
 * to the launching screen. setupContent builds the layout, toolbar and button. The button opens a
 * one-item menu, and choosing that item opens an alert whose positive button runs confirmDelete.
 * On success the activity sets result 128 and finishes; on failure it shows an error dialog.
 */
package com.meltatra.longtunman.feature.sponsor.business.delete.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.alert.ButtonType
import app.binding.BusinessDeleteBinding
import app.business.data.BusinessRepository as BusinessUtil
import com.meltatra.longtunman.R
import app.error.ErrorMapper
import app.analytics5.setDebouncedClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import menu.MenuDialogFragment

class BusinessDeleteActivity : BusinessDeleteBaseActivity() {

    private lateinit var binding: BusinessDeleteBinding
    /**
     * A single listener instance serves the menu. Because it is inner, it can reach the activity's
     * strings and confirmDelete.
     */
    private val deleteListener = DeleteConfirmListener()
    /**
     * Must be assigned before a deletion is confirmed, or confirmDelete throws
     * UninitializedPropertyAccessException.
     */
    lateinit var businessUtil: BusinessUtil

    // region: Intents

    private val businessId: String get() = intent?.getStringExtra("DELETE_BUSINESS_ID")!!

    // endregion

    // region: Lifecycle

    override val screenName: String get() = "business_setting:profile:deletion"

    override fun setupContent(savedInstanceState: Bundle?) {
        // binding must be assigned before setupToolbar and setupDeleteButton run, because both
        // read its views.
        binding = BusinessDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupDeleteButton()
    }

    // endregion

    // region: Initial setup

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = supportActionBar
        // The title and up button are set only when an action bar is attached.
        if (actionBar != null) {
            title = getString(R.string.edit_business__dialog_delete_business_title)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    private fun setupDeleteButton() {
        binding.btnDeleteBusiness.setDebouncedClickListener({ null }) {
            showDeleteMenu()
        }
    }

    private fun showDeleteMenu() {
        // The menu holds exactly one item, so it arrives in onSelect as index 0. itemColors pairs
        // textError with that item by position.
        val items = arrayListOf(getString(R.string.edit_business__dialog_delete_business_alert_ok))
        MenuDialogFragment.Factory.newInstance(
            title = getString(R.string.edit_business__dialog_delete_business_alert_2_message),
            showTitle = true,
            items = items.toTypedArray(),
            listener = deleteListener,
            showCancel = true,
            titleMaxLines = 10,
            titleHeader = getString(R.string.edit_business__dialog_delete_business_alert_2_header),
            itemColors = arrayListOf(R.color.textError)
        ).show(supportFragmentManager, "Delete Business Menu")
    }

    // endregion

    // region: Methods

    private fun confirmDelete() {
        // Result code 128 tells the caller that the business was deleted
        val deleteSuccess = { _: Any? -> setResult(128); finish() }

        // businessId is first read here, so a missing DELETE_BUSINESS_ID extra throws
        // NullPointerException at this point. Results are observed on the main thread because
        // setResult, finish and the error dialog act on the activity.
        val disposable = businessUtil.fetchWalletFragment(businessId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(deleteSuccess, { error ->
                bditErrorDialog.handleError(
                    this, ErrorMapper.toErrorInfo(error), false
                )
            })

        getStopDisposable().add(disposable)
    }

    // endregion

    // region: Listener

    private inner class DeleteConfirmListener : MenuDialogFragment.MenuItemListener {
        override fun onSelect(which: Int) {
            // Only index 0 triggers anything; other indices are ignored. Deletion starts only from
            // the alert's positive callback.
            when (which) {
                0 -> bditAlertDialog.createActivityAlertWithAction(
                    context = this@BusinessDeleteActivity,
                    buttonNameTag = "business_delete_show_business_delete_confirmation",
                    title = getString(R.string.edit_business__dialog_delete_business_alert_1_header),
                    message = getString(R.string.edit_business__dialog_delete_business_alert_1_message),
                    positiveButton = getString(R.string.edit_business__dialog_delete_business_alert_ok),
                    negativeButton = getString(R.string.edit_business__dialog_delete_business_alert_cancel),
                    buttonType = ButtonType.ButtonPositive
                ).setPositiveCallback { confirmDelete() }
                 .show()
            }
        }
    }

    // endregion

    companion object {

        /**
         * Launch through this so the extra key matches the one businessId reads.
         */
        fun createIntent(context: Context, businessId: String): Intent {
            return Intent(context, BusinessDeleteActivity::class.java).apply {
                putExtra("DELETE_BUSINESS_ID", businessId)
            }
        }
    }
}
