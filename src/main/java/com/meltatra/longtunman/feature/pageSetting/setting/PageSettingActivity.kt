/*
 * Shows a page-management screen for one account: onStart reads the account id from the launching
 * intent and reloads the page, and the loaded page decides which rows and the copyable page link
 * are visible. Tapping a row opens the profile editor, the account screen, or a web view for roles
 * or business partners. The account screen and the roles web view report back through result
 * launchers, which can finish this screen with a delete or reload code. ResultContract maps those
 * codes to PageSettingResult for callers, and create builds the launching intent. The row handlers
 * depend on accountId, and copy tracking depends on page.
 */
package com.meltatra.longtunman.feature.pageSetting.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics5.ClickTracker
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import app.error.toErrorInfo
import app.feed12.PageFragment
import app.profile.mapping.ProfileMapper
import app.screen.startActivityWithAnimations
import app.binding.PageSettingBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.DataCopyView
import com.meltatra.longtunman.feature.pageSetting.account.PageSettingAccountActivity
import com.meltatra.longtunman.feature.pageSetting.profile.EditPageProfileActivity
import com.meltatra.longtunman.feature.webview.activity.WebViewWithToolbarActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Page Management activity
 */
class PageSettingActivity : PageSettingBaseActivity(), DataCopyView.CopyListener {

    /**
     * Built on first use. getCollector returns it, and onCopied hands every copied string to it.
     */
    private val tracker: ClipboardCopier by lazy { createTracker() }

    private lateinit var binding: PageSettingBinding

    /**
     * Stays null when the extra is missing. In that case no load happens and every row handler
     * does nothing.
     */
    private var accountId: String? = null
    /**
     * Set only by a successful load. onCopied returns early while it is still null.
     */
    private var page: PageFragment? = null

    override val screenName: String = "page_setting:overview"
    override fun getCollector(): TextConsumer = tracker

    // Launchers for the results of the page account and page roles screens
    private val accountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAccountResult(it) }
    /**
     * Receives the roles web view's result, which onEditResult reads for exit codes.
     */
    private val roleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEditResult(it) }

    override fun onStart() {
        super.onStart()
        // Read here rather than once at creation, so the page reloads each time this screen comes
        // back into view, such as after a child screen closes. loadPage touches binding, so
        // setupContent must already have run.
        accountId = intent.extras?.getString(IN_EX_ACCOUNT_ID)
        accountId?.let {
            loadPage(it)
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRows()
    }

    /**
     * Builds a tracker
     */
    private fun createTracker(): ClipboardCopier =
        ClipboardCopier { this }

    /**
     * Handles the result of the page roles screen
     */
    private fun onEditResult(result: ActivityResult) {
        // Cancelled or non-OK results and results without data are ignored.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return

        // A missing list means nothing happens. A list can hold both codes, and then the sync runs
        // and the dialog is shown too.
        val exitArray = data.getStringArrayListExtra("RESULT_EXIT_CODE")
        exitArray?.let { strings ->
            if (strings.contains("page-role-currentuser-removed")) {
                // Re-syncs the current user after they were removed from the page's roles. Both
                // the success and the error callbacks are empty.
                currentUserProvider.syncCurrentUser()
                    .subscribe(
                        {
                        },
                        { _ ->
                        }
                    )
            }

            // Either a removal or a change of the current user's role shows the dialog.
            if (strings.contains("page-role-currentuser-removed") || strings.contains("page-role-currentuser-changed")) {
                var messageErr = getString(R.string.edit_page__roles_update)
                var titleOk = getString(R.string.all__ok)

                // The dialog has no separate title: the one line is its message.
                bditAlertDialog.confirmDialog(
                    this,
                    "page_role_changed",
                    title = messageErr,
                    message = null,
                    positiveText = titleOk
                ).onDismiss {
                    // Dismissing the dialog in any way ends this screen with the reload code.
                    finishWithReload()
                }.show()
            }
        }
    }

    /**
     * Finishes and asks the caller to reload the current page
     */
    internal fun finishWithReload() {
        // ResultContract parses this code (888) as ReloadCurrentPage.
        setResult(RESULT_RELOAD_PAGE)
        finish()
    }

    /**
     * Finishes with the delete result when the page was deleted from the account screen
     */
    private fun onAccountResult(result: ActivityResult) {
        // Every other code keeps this screen open. A delete is passed up so the caller sees
        // PageDelete.
        if (result.resultCode == RESULT_WITH_DELETE) {
            setResult(RESULT_WITH_DELETE)
            finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // Set up the Activity bar
        val actionBar = supportActionBar
        if (actionBar != null) {
            title = getString(R.string.edit_page__title)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Configures rows
     */
    private fun setupRows() {
        // Each row gets two lambdas: one gives the analytics name for the tap, and the other opens
        // the target screen with the tapped view.
        ClickTracker.setDebouncedClickListener(binding.vEditProfile, { editProfileTag() }) { openEditProfile(it) }
        ClickTracker.setDebouncedClickListener(binding.vPageAccount, { pageAccountTag() }) { openPageAccount(it) }
        ClickTracker.setDebouncedClickListener(binding.vPageRoles, { pageRoleTag() }) { openPageRoles(it) }
        ClickTracker.setDebouncedClickListener(binding.vBusinessPartners, { businessPartnersTag() }) { openBusinessPartners(it) }
        // Copies from the link row call back into onCopied. The view tag supplies the copy event
        // name.
        binding.vPageLinkData.setupViewListener(this)
        binding.vPageLinkData.viewTag = DataCopyView.ViewTag(copy = "page_setting:share_copy")
    }

    /**
     * Called when the edit profile row is tapped
     */
    private fun editProfileTag(): String = "page_setting:edit_profile"
    private fun openEditProfile(button: View) {
        // Without an account id the tap is silently ignored. This applies to all four row
        // handlers.
        accountId?.let {
            EditPageProfileActivity.createIntent(
                this,
                accountId = it
            ).also { intent -> startActivityWithAnimations(intent) }
        }
    }

    /**
     * Called when the edit page account row is tapped
     */
    private fun pageAccountTag(): String = "page_setting:page_account"
    private fun openPageAccount(button: View) {
        accountId?.let {
            // Launched for a result so a page deletion comes back through onAccountResult.
            PageSettingAccountActivity.createIntent(this, it)
                .also { intent -> accountLauncher.launch(intent) }
        }
    }

    /**
     * Called when the edit page role row is tapped
     */
    private fun pageRoleTag(): String = "page_setting:page_role"
    private fun openPageRoles(button: View) {
        accountId?.let {
            // The roles page runs in a web view launched for a result, so its exit codes reach
            // onEditResult.
            bditUrlPaths.pageRolesUrl(it).let { url ->
                WebViewWithToolbarActivity.createIntent(this, url, it).also { intent ->
                    roleLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Called when the edit business partners row is tapped
     */
    private fun businessPartnersTag(): String = "page_setting:business_partners"
    private fun openBusinessPartners(button: View) {
        accountId?.let {
            var url = bditUrlPaths.businessPartnersUrl(it)
            var intent = WebViewWithToolbarActivity.createIntent(this, url, it)
            // Unlike roles, this is not launched for a result. The start goes through the login
            // check helper.
            modalDisplayUtil.startWithLoginCheck(this, intent)
        }
    }

    /**
     * Called to bind the page
     */
    private fun bindPage(page: PageFragment) {
        // Pinned controls two rows, verified the roles row, and featured the partners row. For
        // example, a page that is verified but neither pinned nor featured shows only the roles
        // row.
        binding.vEditProfile.visibility = if (ProfileMapper.isPinned(page)) View.VISIBLE else View.GONE
        binding.vPageAccount.visibility = if (ProfileMapper.isPinned(page)) View.VISIBLE else View.GONE
        binding.vPageRoles.visibility = if (ProfileMapper.isVerified(page)) View.VISIBLE else View.GONE
        binding.vBusinessPartners.visibility = if (ProfileMapper.isFeatured(page)) View.VISIBLE else View.GONE

        val pageLinkString = ProfileMapper.getHandle(page)

        // A null handle hides the link row. Otherwise the row is bound with an empty label and the
        // handle as its copyable data.
        if (pageLinkString != null) {
            binding.vPageLinkData.visibility = View.VISIBLE
            binding.vPageLinkData.bindData("", DataCopyView.Data(pageLinkString))
        } else {
            binding.vPageLinkData.visibility = View.GONE
        }
    }
    /**
     * Loads the page and binds it once it arrives
     */
    private fun loadPage(pageId: String) {
        // Hide controls until page loaded
        binding.vEditProfile.visibility = View.GONE
        binding.vPageAccount.visibility = View.GONE
        binding.vPageRoles.visibility = View.GONE
        binding.vBusinessPartners.visibility = View.GONE

        // Rows stay hidden until pageLoaded or errorPage runs. An error leaves them hidden.
        setLoading(true)
        // forceRefresh bypasses any cached page. Results are observed on the main thread because
        // both callbacks change views.
        getStopDisposable().add(
            userManager.getPage(pageId, forceRefresh = true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user -> pageLoaded(user) },
                    { error -> errorPage(error) }
                )
        )
    }

    /**
     * Sets page information after being loaded from the data provider
     */
    private fun pageLoaded(page: PageFragment) {
        // Kept so onCopied can report the share against this page's stat target.
        this.page = page

        setLoading(false)
        bindPage(page)
    }

    /**
     * Handles an error from record fetch
     */
    private fun errorPage(error: Throwable) {
        // Dismiss progress spinner
        setLoading(false)
        // The throwable is converted and passed to the error dialog. page keeps its previous
        // value.
        var errorInfo = error.toErrorInfo()
        bditErrorDialog.handleError(this, errorInfo)
    }

    /**
     * Handle copied
     */
    override fun onCopied(copyData: String) {
        // Before a page has loaded, a copy is neither collected nor reported.
        var pageTo = page ?: return;
        getCollector().accept(copyData)
        // A copied link counts as a share action on the loaded page.
        sinkManager.trackAction(pageTo.stat_target, StatActionDto.ActionType.ACTION_SHARE)
    }

    /**
     * Activity Result
     */
    sealed class PageSettingResult {
        /**
         * Returned for any code other than the two custom ones, including a plain RESULT_OK.
         */
        data object Cancel : PageSettingResult()
        data object PageDelete : PageSettingResult()
        data object ReloadCurrentPage : PageSettingResult()
    }

    /**
     * Result Contract
     */
    class ResultContract : ActivityResultContract<Intent, PageSettingResult>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // The caller's intent is used as is, normally one built by create.
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): PageSettingResult {
            // For example, 1101 gives PageDelete, 888 gives ReloadCurrentPage, and RESULT_CANCELED
            // (0) or RESULT_OK (-1) gives Cancel.
            return when (resultCode) {
                RESULT_RELOAD_PAGE -> PageSettingResult.ReloadCurrentPage
                RESULT_WITH_DELETE -> PageSettingResult.PageDelete
                else -> PageSettingResult.Cancel
            }
        }
    }

    /**
     * Provides builders to consistently create intents
     */
    companion object {
        internal const val IN_EX_ACCOUNT_ID = "IN_EX_ACCOUNT_ID"

        /**
         * Private, so callers see these codes only through ResultContract.
         */
        private const val RESULT_WITH_DELETE = 1101
        private const val RESULT_RELOAD_PAGE = 888

        /**
         * Creates the intent that opens this screen for the given account
         */
        fun create(context: Context, accountId: String): Intent {
            // The account id goes into the extra that onStart reads back.
            return Intent(context, PageSettingActivity::class.java).apply {
                this.putExtra(IN_EX_ACCOUNT_ID, accountId)
            }
        }
    }
}
