/*
 * Shows a small icon badge for a page's official-account type, or hides itself entirely when the
 * type is unknown or absent. Binding reaches bindAccount through updateData. onViewRecycled does
 * nothing, so the badge keeps its last bound state until the next update.
 */
package com.meltatra.longtunman.common.officialAccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.OfficialAccountShortBinding
import app.schema.PageOfficialAccountTypeEnum
import app.stat2.StatTracker
import app.brarenix.DataBindable
import dao.DaoDataHolder
import app.brarenix.ViewData
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class OfficialAccountShortView @JvmOverloads constructor (
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<OfficialAccountShortView.Data, Any> {

   data class Data(
      val pageOfficialAccount: PageOfficialAccountTypeEnum?,
      override val statTarget: String = "::NoStatTarget::"
   ) : ViewData

   override var listener: Any? = null
   override var data: Data? = null
   override var daoId: String = ""

   private val binding = OfficialAccountShortBinding.inflate(LayoutInflater.from(context), this, true)

   private fun bindAccount(id: String, data: Data) {
      // Bank, broker and insurance share the financial-institution icon, and listed_company gets
      // its own icon. Each visible branch sets both icons, so a view reused for a different type
      // never shows two badges.
      when (data.pageOfficialAccount) {
         PageOfficialAccountTypeEnum.bank, PageOfficialAccountTypeEnum.broker, PageOfficialAccountTypeEnum.insurance -> {
            visibility = View.VISIBLE
            binding.ivFinancialInstitution.visibility = View.VISIBLE
            binding.ivListedCompany.visibility = View.GONE
         }
         PageOfficialAccountTypeEnum.listed_company -> {
            visibility = View.VISIBLE
            binding.ivFinancialInstitution.visibility = View.GONE
            binding.ivListedCompany.visibility = View.VISIBLE
         }
         // Hiding only the container leaves the icons' own visibility from the last bind. The next
         // visible branch overwrites it.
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
