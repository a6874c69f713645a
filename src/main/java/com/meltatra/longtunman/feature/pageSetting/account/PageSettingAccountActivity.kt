/*
 * Shows page account settings with entries for banned users and deleting the page. On each onStart
 * it reads the account id from the intent and fetches a page summary. Both entries stay hidden and
 * loading is shown until the result arrives, after which their visibility follows the page's
 * isPinned and isLocked flags. The subscription goes into the stop disposable, and any error goes
 * to the error dialog. Deletion runs through an activity-result launcher, so a specific result
 * code from the delete screen finishes this screen with its own code.
 */
package com.meltatra.longtunman.feature.pageSetting.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics5.ClickTracker
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.accountList.solneTec.activity.SolneTecActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsAccountDeleteActivity
import app.binding.PageSettingAccountBinding
import app.error.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.feed12.PageFragment
import app.profile.mapping.isLocked
import app.profile.mapping.isPinned
import app.screen.startActivityWithAnimations

class PageSettingAccountActivity : PageSettingAccountBaseActivity() {

    companion object {
        fun createIntent(context: Context, accountId: String): Intent {
            return Intent(context, PageSettingAccountActivity::class.java).apply {
                putExtra("IN_EX_ACCOUNT_ID", accountId)
            }
        }
    }

    override val screenName: String = "page_setting:account"

    private lateinit var binding: PageSettingAccountBinding

    /**
     * Stays null until onStart reads the extra; both click handlers do nothing while it is null.
     */
    private var accountId: String? = null

    // Launcher for the delete-page screen; its result may finish this screen too.
    private val deleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleDeleteResult(result)
        }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PageSettingAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        bindClickListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.let {
            setTitle(getString(R.string.edit_page__title))
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun bindClickListeners() {
        // Each entry is given a subtitle supplier that returns null, along with its click action,
        // through ClickTracker's debounced listener.
        ClickTracker.setDebouncedClickListener(binding.vBannedUser, { getBannedSubtitle() }, { v -> openBannedAccounts(v) })
        ClickTracker.setDebouncedClickListener(binding.vDeletePage, { getDeleteSubtitle() }, { v -> openDeleteAccount(v) })
    }

    private fun getBannedSubtitle(): String? = null

    private fun openBannedAccounts(view: View) {
        accountId?.let { id ->
            startActivityWithAnimations(SolneTecActivity.pageIntent(this, id))
        }
    }

    private fun getDeleteSubtitle(): String? = null

    private fun openDeleteAccount(view: View) {
        accountId?.let { id ->
            val intent = AccountSettingsAccountDeleteActivity.createIntent(this, id)
            // Launched for a result rather than started plainly, so handleDeleteResult can react
            // to the delete screen's outcome.
            deleteLauncher.launch(intent)
        }
    }

    /**
     * Handle the result from the delete account activity.
     * If its result code is 1100, set result 1101 and finish.
     */
    private fun handleDeleteResult(result: ActivityResult) {
        if (result.resultCode == 1100) {
            setResult(1101)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back from the banned or delete screens fetches the
        // summary again.
        val data = intent.extras

        accountId = data?.getString("IN_EX_ACCOUNT_ID")

        accountId?.let { loadPage(it) }
    }

    private fun loadPage(pageId: String) {
        // Both entries are hidden before the fetch so no earlier state shows until updateButtons
        // sets them from the new page.
        binding.vBannedUser.visibility = View.GONE
        binding.vDeletePage.visibility = View.GONE

        setLoading(true)

        // Results are observed on the main thread because the handlers change views and loading
        // state.
        val disposable = userManager.fetchPageSummary(pageId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { page -> page?.let { onPageLoaded(it) } },
                { throwable -> onLoadError(throwable) }
            )

        getStopDisposable().add(disposable)
    }

    private fun onPageLoaded(page: PageFragment) {
        setLoading(false)
        updateButtons(page)
    }

    private fun onLoadError(throwable: Throwable) {
        setLoading(false)
        // ErrorMapper turns the throwable into the error info the dialog expects.
        bditErrorDialog.handleError(this, ErrorMapper.toErrorInfo(throwable))
    }

    private fun updateButtons(page: PageFragment) {
        // A pinned but unlocked page, for example, shows only the banned-users entry.
        binding.vBannedUser.visibility = if (page.isPinned()) View.VISIBLE else View.GONE
        binding.vDeletePage.visibility = if (page.isLocked()) View.VISIBLE else View.GONE
    }

}
