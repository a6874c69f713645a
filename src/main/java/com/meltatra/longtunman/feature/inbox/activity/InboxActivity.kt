/*
 * Hosts the inbox fragment for one account and keeps the toolbar's title and account selector in
 * step with it. setupContent reads the extras written by createIntent. When editing is not allowed
 * it shows an alert; otherwise it loads the account data and adds the fragment. Toolbar clicks
 * open either the inbox filter menu or the account switch sheet. The menu result (request 123)
 * changes the fragment's inbox type and the title, and a chosen account reloads the account data
 * and pushes the new identity into the fragment. Account loads share one CompositeDisposable that
 * is replaced once disposed, so each reload cancels the previous one.
 */
package com.meltatra.longtunman.feature.inbox.activity

import data.account.AccountSelectorSource
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import app.binding.InboxActivityBinding
import app.base.ErrorDialog
import app.error.ErrorInfo
import app.base6.InboxFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import app.menu.InboxFilterMenuProvider
import app.presenter.InboxPresenter
import app.schema.PageOfficialAccountTypeEnum

class InboxActivity : InboxBaseActivity(), InboxFragment.Listener, SwitchAccountBottomSheetDialogFragment.SwitchAccountListener, ToolbarListener {

    override var screenName: String? = null

    lateinit var errorDialog: ErrorDialog

    /**
     * Set only when account data arrives, so the switch sheet receives null until the first load
     * succeeds.
     */
    private var accountId: String? = null
    private var accountType: AuthorType? = null

    /**
     * A var because getDisposables replaces it after it has been disposed.
     */
    private var disposables = CompositeDisposable()
    lateinit var inboxOptionDialog: InboxFilterMenuProvider
    lateinit var accountSelectorHelper: AccountSelectorSource
    private lateinit var binding: InboxActivityBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = InboxActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // All three extras written by createIntent are required, and a missing one makes the !!
        // throw.
        val canEdit: Boolean = intent.extras?.getBoolean("IN_EX_CAN_EDIT")!!

        if (!canEdit) {
            val title = getString(R.string.notifications__alert_inbox_title)
            val message = getString(R.string.notifications__alert_inbox_description)
            errorDialog.handleError(ErrorInfo(message, title), true)
            // Returning here leaves the screen with a toolbar but with no fragment and no account
            // load.
            return
        }

        val accountId: String = intent.extras?.getString("IN_EX_ACCOUNT_ID")!!
        // The type travels as its ordinal and is mapped back through entries, so the enum order
        // must be the same when the extra is written and when it is read.
        val accountType: AuthorType = AuthorType.entries[intent.extras?.getInt("IN_EX_ACCOUNT_TYPE")!!]

        loadAccount(accountId, accountType, false)

        // On recreation the fragment manager restores the existing fragment, so adding it is
        // skipped, while loadAccount still runs to refill the toolbar.
        if (savedInstanceState == null) {
            showInboxFragment(accountId, accountType)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        binding.toolbar.toolbarView.setupViewListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title and filter items carry the ids that setTitle2 switches on.
        val list: List<ToolbarInnerView.Data.Item> = listOf(
            createTitleItem(InboxFilterMenuProvider.InboxType.INBOX),
            ToolbarInnerView.Data.StandardIconButtonItem("TOOLBAR_FILTER_ID", null, "", 2131231243),
        )
        // createAccountItem(null) returns null, so the end group starts empty until
        // updateAccountItem adds the selector.
        val accountItem: List<ToolbarInnerView.Data.Item> = createAccountItem(null)
            ?.let { listOf(it) } ?: emptyList()
        binding.toolbar.toolbarView.bindData("", BditToolbarData(list, accountItem))
    }

    private fun loadAccount(accountId: String, accountType: AuthorType, updateInboxFragment: Boolean) {
        // Disposing first cancels any earlier account subscription, so a slower earlier result
        // cannot overwrite a newer account. getDisposables then supplies a fresh container for the
        // add below.
        getDisposables().dispose()
        // The accounts are observed on the io scheduler and delivered on the main thread, because
        // the handler touches views and the fragment.
        val disposable = accountSelectorHelper.observeAccounts(accountId, accountType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ accountData ->
                this.accountId = accountId
                this.accountType = accountType
                updateAccountItem(accountData)
                // This is false on the first load because the fragment was just created with this
                // identity, and true after a switch.
                if (updateInboxFragment) {
                    getInboxFragment()?.setIdentity(accountId, accountType)
                }
            }, { error ->

            })
        getDisposables().add(disposable)
    }

    private fun updateAccountItem(accountData: AccountSelectorSource.AccountSelectorData) {
        // Nothing changes while the toolbar has no bound data yet, or when no item can be built.
        val existingData = binding.toolbar.toolbarView.data ?: return
        val existingItem: ToolbarInnerView.Data.Item = createAccountItem(accountData) ?: return
        val accountDataList = existingData.endGroup.toMutableList()
        // The selector is replaced in place if present, otherwise appended. Example: on the first
        // load the end group is empty, the index is -1, and the item is appended; on later loads
        // the index is 0 and the item is replaced.
        val index: Int = existingData.endGroup.indexOfFirst { it.id == "TOOLBAR_ACCOUNT_SELECTOR_ID" }
        if (index >= 0) {
            accountDataList[index] = existingItem
        } else {
            accountDataList.add(existingItem)
        }
        val newData = existingData.copy(endGroup = accountDataList)
        binding.toolbar.toolbarView.bindData("", newData)
    }

    private fun createAccountItem(accountData: AccountSelectorSource.AccountSelectorData?): ToolbarInnerView.Data.Item? {
        // A null result means no selector item, which is what setupToolbar relies on.
        if (accountData == null) return null
        val viewData = AccountSelectorView.AccountSelectorViewData(
            AccountSelectorView.Account(
                accountData.accountId,
                accountData.accountType,
                accountData.accountName ?: "",
                accountData.accountPhotoS
            ),
            "",
            accountData.pageOfficialAccount,
            accountData.accountVerifiedTime
        )
        // The item uses the same id that setTitle2 matches to open the switch sheet.
        return ToolbarInnerView.Data.AccountItem("TOOLBAR_ACCOUNT_SELECTOR_ID", null, "", viewData, { ignoreAccountSelection(it) }, 2131231201)
    }

    private fun ignoreAccountSelection(accountData: AccountSelectorView.AccountSelectorViewData) {

    }

    /**
     * Only an existing item with "TOOLBAR_TITLE_ID" is replaced; without one, the toolbar stays
     * unchanged.
     */
    private fun updateTitleItem(selectedType: InboxFilterMenuProvider.InboxType) {
        val existingData = binding.toolbar.toolbarView.data ?: return
        val titleGroupList = existingData.titleGroup.toMutableList()
        val index: Int = existingData.titleGroup.indexOfFirst { it.id == "TOOLBAR_TITLE_ID" }
        if (index >= 0) {
            titleGroupList[index] = createTitleItem(selectedType)
            val newData = existingData.copy(
                titleGroup = titleGroupList)
            binding.toolbar.toolbarView.bindData("", newData)
        }
    }

    private fun createTitleItem(selectedType: InboxFilterMenuProvider.InboxType): ToolbarInnerView.Data.Item {
        // SPAM gets the spam title, and every other type gets the inbox title.
        val titleId: String = when (selectedType) {
            InboxFilterMenuProvider.InboxType.SPAM -> {
                getString(R.string.inbox__spam_title)
            }
            else -> {
                getString(R.string.inbox__inbox_title)
            }
        }
        return ToolbarInnerView.Data.StandardTextItem("TOOLBAR_TITLE_ID", null, text = titleId)
    }

    private fun showInboxFragment(accountId: String, authorType: AuthorType) {
        val fragment = InboxFragment.newInstance(accountId, authorType)
        val supportFragmentManager = this.supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace keeps a single fragment in the container, which getInboxFragment depends on.
        beginTransaction.replace(R.id.fragment_container, fragment)
        beginTransaction.commit()
    }

    /**
     * Handles toolbar clicks by item id, and unknown ids do nothing.
     */
    override fun setTitle2(id: String) {
        when (id) {
            "TOOLBAR_FILTER_ID", "TOOLBAR_TITLE_ID" -> {
                // onResultIgnored checks for this same request code, so the two values must stay
                // equal.
                val request = 123
                val bundle = Bundle()
                val selectedType: InboxFilterMenuProvider.InboxType = getSelectedInboxType()
                val filterData = InboxFilterMenuProvider.FilterData(selectedType)
                inboxOptionDialog.showMenu(this, request, bundle, filterData)
            }
            "TOOLBAR_ACCOUNT_SELECTOR_ID" -> {
                // The current accountId and accountType are passed and may still be null before
                // the first load completes.
                val data = SwitchAccountBottomSheetDialogFragment.Data(
                    getString(R.string.inbox_option__select_inbox_title),
                    accountId,
                    accountType,
                    false,
                    true
                )
                val fragment = SwitchAccountBottomSheetDialogFragment.newInstance(data, this)
                fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
            }
        }


    }

    /**
     * Falls back to INBOX when there is no fragment or when its presenter is not an
     * InboxPresenter.
     */
    private fun getSelectedInboxType(): InboxFilterMenuProvider.InboxType {
        val fragment: InboxFragment? = getInboxFragment()
        return (fragment?.presenter as? InboxPresenter)?.getSelectedType()
            ?: InboxFilterMenuProvider.InboxType.INBOX
    }

    override fun onResultIgnored(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResultIgnored(requestCode, resultCode, data)
        // Other request codes go only to the superclass. A resultCode outside the enum's ordinal
        // range makes the entries lookup throw.
        if (requestCode == 123) {
            // the result code carries the ordinal of the chosen inbox type
            val selectedInboxType: InboxFilterMenuProvider.InboxType = InboxFilterMenuProvider.InboxType.entries[resultCode]

            getInboxFragment()?.setSelectedType(selectedInboxType)

            updateTitleItem(selectedInboxType)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it right away, so a new container
     * is created after each dispose done by loadAccount.
     */
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun onDestroy() {
        // Uses the field directly so that no fresh container is created during teardown.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Returns null before the transaction has committed or when the container holds some other
     * fragment.
     */
    private fun getInboxFragment(): InboxFragment? {
        return supportFragmentManager.findFragmentById(R.id.fragment_container) as? InboxFragment
    }

    override fun onCommunityChosen(
        id: String?,
        type: AuthorType?,
        name: String?,
        photoS: PhotoInfo?,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?
    ) {
        // A null id or type ends the call without reloading; otherwise the reload also pushes the
        // new identity into the fragment.
        loadAccount(id ?: return, type ?: return, true)
    }

    override fun onAccountIdChanged(id: String) {
    }

    override fun onDataReady() {
        // Syncs the title with the type the fragment's presenter reports once its data is ready.
        val selectedInboxType: InboxFilterMenuProvider.InboxType = getSelectedInboxType()
        updateTitleItem(selectedInboxType)
    }

    companion object {

        /**
         * Writes the extras that setupContent reads, with the type stored as its ordinal.
         */
        fun createIntent(context: Context, accountId: String, accountType: AuthorType, canEdit: Boolean): Intent {
            val intent = Intent(context, InboxActivity::class.java)
            intent.putExtra("IN_EX_ACCOUNT_ID", accountId)
            intent.putExtra("IN_EX_ACCOUNT_TYPE", accountType.ordinal)
            intent.putExtra("IN_EX_CAN_EDIT", canEdit)
            return intent
        }

    }


}
