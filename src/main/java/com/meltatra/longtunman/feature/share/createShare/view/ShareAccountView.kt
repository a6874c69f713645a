/*
 * Shows the account a share will be posted as and lets the user pick another identity. The layout
 * is inflated into this view during construction, and updateData copies the account's name,
 * description and badges into it. Clicks on the selected account are debounced through
 * ClickTracker and forwarded to the listener only when the stored data allows changing identity.
 */
package com.meltatra.longtunman.feature.share.createShare.view

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.binding.CreateShareAccountBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class ShareAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ShareAccountView.Data, ShareAccountView.OnAccountClickListener> {
    interface OnAccountClickListener {
        fun onAccountClicked(accountId: String?, authorType: AuthorType)
    }

    data class Data(
        val accountData: AccountSelectorView.AccountSelectorViewData,
        val canChangeIdentity: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var listener: OnAccountClickListener? = null
    override var data: Data? = null
    override var daoId: String = ""

    override fun onViewRecycled() {
    }

    /**
     * Only the views are filled here; the data and daoId properties are left unchanged, and the
     * click handler reads the data property rather than this argument.
     */
    override fun updateData(daoId: String, data: Data) {
        val accountData = data
        binding.ivFinancialInstitution.isVisible = accountData.accountData.pageOfficialAccount != null
        binding.selectedAccountView.bindAccount(
            accountData.accountData,
            ::ignoreSelection,
            if (accountData.canChangeIdentity) R.drawable.ic_change_page else null
        )
        binding.displayName.text = accountData.accountData.author.name
        binding.date.text = accountData.accountData.description
        binding.vVerified.isVisible = accountData.accountData.accountVerifiedTime != null
    }

    /**
     * Passed as the selection callback so that picking inside the selected account view has no
     * effect here; clicks are handled by setupSelectedAccountClick instead.
     */
    private fun ignoreSelection(accountData: AccountSelectorView.AccountSelectorViewData) {
    }

    private fun setupSelectedAccountClick() {
        val account = binding.selectedAccountView
        ClickTracker.setDebouncedClickListener(account, ::clickStatTarget, ::onAccountClick)
    }

    // The account click reports no stat target of its own.
    private fun clickStatTarget(): String? {
        return null
    }

    private fun onAccountClick(view: View) {
        val data = this.data
        // With no data yet, or when canChangeIdentity is false, the click is dropped and the
        // listener is not called.
        if (data != null && data.canChangeIdentity) {
            this.listener?.onAccountClicked(data.accountData.author.id, data.accountData.author.type!!)
        }
    }

    /**
     * This must stay declared above the init block, because initializers run in source order and
     * setupSelectedAccountClick needs the inflated binding.
     */
    private val binding = CreateShareAccountBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupSelectedAccountClick()
    }
}
