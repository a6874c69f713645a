/*
 * Shows a text label for a page's official-account type, or collapses the whole view when the type
 * is unknown or null. updateData routes each bind to bindAccount, which sets the container and
 * both labels together. onViewRecycled leaves the last bound state in place.
 */
package com.meltatra.longtunman.common.officialAccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.OfficialAccountBinding
import app.schema.PageOfficialAccountTypeEnum
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class OfficialAccountView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<OfficialAccountView.Data, Any> {

    data class Data(
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    private val binding = OfficialAccountBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindAccount(id: String, data: Data) {
        when (data.pageOfficialAccount) {
            // Financial types (bank, broker and insurance) map to one label, and listed_company
            // maps to the other. Each visible branch sets both labels, so a reused view cannot
            // show both at once.
            PageOfficialAccountTypeEnum.bank, PageOfficialAccountTypeEnum.broker, PageOfficialAccountTypeEnum.insurance -> {
                visibility = View.VISIBLE
                binding.tvPageFinancialInstitution.visibility = View.VISIBLE
                binding.tvPageListedCompany.visibility = View.GONE
            }
            PageOfficialAccountTypeEnum.listed_company -> {
                visibility = View.VISIBLE
                binding.tvPageFinancialInstitution.visibility = View.GONE
                binding.tvPageListedCompany.visibility = View.VISIBLE
            }
            // GONE rather than INVISIBLE frees the space the labels would take. The labels keep
            // whatever visibility the previous bind left until a visible branch resets them.
            PageOfficialAccountTypeEnum.UNKNOWN__, null -> {
                visibility = View.GONE
            }
        }
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun updateData(id: String, data: Data) {
        bindAccount(id, data)
    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Any) {
        bindListener(this, listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }
}
