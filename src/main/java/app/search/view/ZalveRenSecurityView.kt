/*
 * Shows one investment security (symbol, name, type label and an optional country flag). A tap
 * records a profile stat and then reports the security's id to a ProfileClickListener. The
 * group-position callback sets top and bottom padding from values captured just after inflation,
 * so rows in a group read as one block. Binding goes from updateData to bindInvestSecurity to
 * setupInvestSecurity, and the id argument is not used.
 */
package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import app.adapter3.InternalDao
import app.feed.util.FlagEmojiHelper
import app.invest.summary.InvestSummary
import app.stat.recordStat
import app.ui.grouped.ClickListener
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.ZalveRenSecurityBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import java.util.Locale

class ZalveRenSecurityView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<ZalveRenSecurityView.InvestSecurityData, ZalveRenSecurityView.ProfileClickListener>, ClickListener {

	data class InvestSecurityData(
		val investSecurityId: String,
		val investSecuritySymbol: String,
		val investSecurityName: String,
		val investSecurityType: InvestSummary,
		override val statTarget: String
	) : ViewData

	/**
	 * Holds the label given to the debounced click listener. The default applies until an owner
	 * assigns viewTag.
	 */
	data class ViewTag(
		val profile: String = "default_ZalveRenSecurityView:profile",
	)

	/**
	 * Interface implemented by owners of [ZalveRenSecurityView] in order to pass events caused by user interaction
	 * with a [ZalveRenSecurityView].
	 */
	interface ProfileClickListener {
		fun onProfileClicked(profile: String)
	}

	private val binding: ZalveRenSecurityBinding

	override var data: InvestSecurityData? = null
	override var listener: ProfileClickListener? = null
	var viewTag: ViewTag = ViewTag()

	init {
		binding = ZalveRenSecurityBinding.inflate(LayoutInflater.from(context), this, true)
		setupRootClick()
	}

	/**
	 * These are declared after init, and Kotlin runs initializers in declaration order, so binding
	 * is already assigned here. The inflated padding is stored once and never changed, so repeated
	 * onItemClick calls do not add up.
	 */
	private val rootPaddingTop = binding.vRoot.paddingTop
	private val rootPaddingBottom = binding.vRoot.paddingBottom

	private fun setupRootClick() {
		// viewTag.profile is read inside the lambda, so replacing viewTag later changes the label
		// for later clicks.
		binding.vRoot.setDebouncedClickListener({ viewTag.profile }, ::handleRootClick)
	}

	private fun handleRootClick(view: View) {
		data?.let {
			this@ZalveRenSecurityView.recordStat(it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
			// The security id is passed as the profile argument. Taps made before any data is
			// bound do nothing.
			listener?.onProfileClicked(it.investSecurityId)
		}
	}

	private fun setupInvestSecurity(securityData: InvestSecurityData) {
		binding.tvSymbol.text = securityData.investSecuritySymbol
		binding.tvName.text = securityData.investSecurityName
		binding.tvInfo.text = securityData.investSecurityType.formatLabel(context, false)
		val country = securityData.investSecurityType.findCountry()
		// Visibility is set on every bind, so a reused view hides the flag when the new security
		// has no country. The text is replaced only when a country exists.
		binding.tvCountry.visibility = if (country != null) View.VISIBLE else View.GONE
		country?.let {
			// A Locale with an empty language and this country code gives FlagEmojiHelper a
			// region-only locale to turn into a flag.
			binding.tvCountry.text = FlagEmojiHelper.flagEmojiForLocale(Locale("", it))
		}
	}

	/**
	 * Each edge of a group gets the larger spacing on its outer side, and the other side gets the
	 * padding the root had when it was inflated.
	 */
	override fun onItemClick(type: InternalDao.GroupPosition) {
		when (type) {
			InternalDao.GroupPosition.GROUP_TOP -> {
				binding.vRoot.updatePadding(
					top = resources.getDimensionPixelSize(R.dimen.default_spacing_8),
					bottom = rootPaddingBottom
				)
			}
			InternalDao.GroupPosition.GROUP_BOTTOM -> {
				binding.vRoot.updatePadding(
					top = rootPaddingTop,
					bottom = resources.getDimensionPixelSize(R.dimen.default_spacing_8)
				)
			}
			InternalDao.GroupPosition.GROUP_TOP_AND_BOTTOM -> {
				binding.vRoot.updatePadding(
					top =  resources.getDimensionPixelSize(R.dimen.default_spacing_8),
					bottom = resources.getDimensionPixelSize(R.dimen.default_spacing_8)
				)
			}
			// Middle and ungrouped rows take the inflated top padding and the smaller bottom
			// spacing.
			InternalDao.GroupPosition.GROUP_MIDDLE,
			InternalDao.GroupPosition.NONE -> {
				binding.vRoot.updatePadding(
					top = rootPaddingTop,
					bottom =resources.getDimensionPixelSize(R.dimen.default_spacing_4)
				)
			}
		}
	}

	fun bindInvestSecurity(id: String, data: InvestSecurityData) {
		setupInvestSecurity(data)
	}

	override fun updateData(id: String, data: InvestSecurityData) {
		this.bindInvestSecurity(id, data)
	}

	override var daoId: String = ""

	override fun onViewRecycled() {}
}
