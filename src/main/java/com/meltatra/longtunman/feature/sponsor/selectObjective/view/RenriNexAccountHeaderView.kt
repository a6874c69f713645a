/*
 * Renders a sponsor-flow header with the business account, an optional page and an optional
 * objective, and reports taps on the business name. updateData runs three binders, each setting
 * both the content and the visibility of its own views, so rebinding with different data fully
 * resets them. Taps reach the listener only when the data property allows changing business.
 */
package com.meltatra.longtunman.feature.sponsor.selectObjective.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import app.binding.RenriNexAccountHeaderBinding
import app.brarenix.ViewData
import app.sponsor.boost3.SolviZa
import app.schema.PageOfficialAccountTypeEnum
import app.analytics5.setDebouncedClickListener
import java.util.Calendar

class RenriNexAccountHeaderView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<
            RenriNexAccountHeaderView.Data,
            RenriNexAccountHeaderView.Listener,
        > {
        // Inflated with attachToParent true, so the layout's views become children of this
        // LinearLayout at construction.
        private val binding: RenriNexAccountHeaderBinding = RenriNexAccountHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        override var data: Data? = null

        interface Listener {
            fun onBusinessNameClicked()
        }

        override var listener: Listener? = null

        override var daoId: String = ""

        init {
            setupBusinessNameClick()
        }

        private fun setupBusinessNameClick() {
            // The click checks the data property, not the argument last given to updateData, so
            // taps are ignored while the property is null even after binding.
            binding.tvBusinessName.setDebouncedClickListener({ null }) { clickedView ->
                val data = data
                if (data?.canChangeBusiness == true) {
                    val listener = listener
                    listener?.onBusinessNameClicked()
                }
            }
        }

        private fun RenriNexAccountHeaderBinding.bindBusinessText(data: Data) {
            tvBusinessName.text = data.business.businessName

            // Uses the same canChangeBusiness flag that gates clicks, so the name is tinted only
            // when tapping it does something.
            val businessTextColorRes = if (data.canChangeBusiness) R.color.blue1 else R.color.textPrimary
            tvBusinessName.setTextColor(ContextCompat.getColor(context, businessTextColorRes))

            // Label and value are toggled together; the id text is still set when hidden, so it is
            // current if later shown.
            tvBusinessIdLabel.isVisible = data.showBusinessId
            tvBusinessId.isVisible = data.showBusinessId
            tvBusinessId.text = data.business.businessId
        }

        private fun RenriNexAccountHeaderBinding.bindObjective(data: Data) {
            // With a non-null objective, its title resource is resolved through the view's
            // context; otherwise both objective views are hidden.
            data.solviZa?.let { objective ->
                tvObjectiveLabel.isVisible = true
                tvObjective.isVisible = true
                tvObjective.text = context.getString(objective.title)
            } ?: run {
                tvObjectiveLabel.isVisible = false
                tvObjective.isVisible = false
            }
        }

        private fun RenriNexAccountHeaderBinding.bindPageInfo(
            selector: String,
            data: Data,
        ) {
            // A null page hides every page-related view; with a page, the business line appears
            // only if showBusinessId is also true.
            data.page?.let { page ->
                vBusinessLine.isVisible = data.showBusinessId
                vProfilePhoto.isVisible = true
                // The view's id is passed as the selector, together with the page's official
                // account type, which may be null.
                ivInvestInstitution.bindData(selector, OfficialAccountShortView.Data(page.pageOfficialAccount))
                tvPageNameLabel.isVisible = true
                tvPageName.isVisible = true
                vVerified.isVisible = page.accountVerifiedTime != null

                vProfilePhoto.showAccount(
                    photo = page.pageProfileS,
                    displayName = page.displayName,
                    userId = page.pageId,
                )
                tvPageName.text = page.displayName
            } ?: run {
                vBusinessLine.isVisible = false
                tvPageNameLabel.isVisible = false
                vProfilePhoto.isVisible = false
                ivInvestInstitution.isVisible = false
                tvPageName.isVisible = false
                vVerified.isVisible = false
            }
        }

        // The id is forwarded only to the page binder; the call order does not matter because the
        // three binders touch disjoint views.
        override fun updateData(
            id: String,
            data: Data,
        ) {
            binding.bindBusinessText(data)
            binding.bindPageInfo(id, data)
            binding.bindObjective(data)
        }

        override fun onViewRecycled() {
            binding.vProfilePhoto.onViewRecycled()
        }

        data class Data(
            val business: BusinessAccount,
            val page: Page?,
            val showBusinessId: Boolean,
            val canChangeBusiness: Boolean,
            val solviZa: SolviZa?,
            override val statTarget: String,
        ) : ViewData

        data class BusinessAccount(
            val businessId: String,
            val businessName: String,
        )

        data class Page(
            val pageId: String,
            val displayName: String,
            val pageProfileS: PhotoInfo?,
            val pageOfficialAccount: PageOfficialAccountTypeEnum?,
            val accountVerifiedTime: Calendar?,
        )
    }
