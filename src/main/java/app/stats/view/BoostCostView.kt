/*
 * Shows a boost's performance counts with a cost per unit for each. Five optional counts
 * (engagement, impressions, follows, profile clicks and link clicks) each drive a pair of text
 * views: one holds the formatted count and the other holds the spend divided by that count. A null
 * count hides the pair, and a zero count shows a "not available" string instead of dividing. The
 * currency symbol is worked out once per updateData call and shared by every cost string.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import app.binding.BoostResultPerformanceBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import format.formatNumber
import java.util.Currency
import java.util.Locale

class BoostCostView : FrameLayout, DaoDataHolder<BoostCostView.Data, Any> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each nullable count decides whether its pair of views appears. statTarget defaults to a
     * fixed marker string.
     */
    data class Data(
        val currencyLocale: Locale,
        val spent: Double,
        val impression: Int?,
        val engagement: Int?,
        val follows: Int?,
        val clicks: Int?,
        val links: Int?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""
    override fun bindData(daoId: String, data: ViewData) {
        super.bindData(
            daoId,
            data
        )
    }

    override var data: BoostCostView.Data? = null

    override fun onViewRecycled() {
    }

    override var listener: Any? = null

    override fun setupViewListener(lister: Any) {
        super.setupViewListener(lister)
    }

    override fun updateData(daoId: String, data: Data) {
        // Currency.getInstance throws IllegalArgumentException when the locale's country has no
        // supported ISO currency, so an unusable locale fails here before any view is touched.
        val currencyLocale = Currency.getInstance(data.currencyLocale)
        val localizedString = ThailandCurrencies.getCurrencySymbol(currencyLocale)
        // Every block sets visibility to true explicitly, since an earlier call on the same view
        // may have hidden the pair and onViewRecycled does nothing.
        if (data.engagement != null) {
            binding.engagement.isVisible = true
            binding.vCostPerEngagement.isVisible = true
            binding.engagement.text = formatNumber(data.engagement)
            // The check for zero keeps the Double division from producing Infinity. For example,
            // spent 150.0 with 30 engagements gives 5.0 per engagement.
            binding.vCostPerEngagement.text = if (data.engagement == 0) {
                this.context.getString(R.string.sponsor__boost_estimate_not_available)
            } else {
                // The format string takes the amount first and the symbol second. Engagement,
                // impressions and follows all share this format.
                this.context.getString(
                    R.string.sponsor__boost_detail_cost_per_follow,
                    data.spent.div(data.engagement).formatCurrency(),
                    localizedString
                )
            }
        } else {
            binding.engagement.isVisible = false
            binding.vCostPerEngagement.isVisible = false
        }
        if (data.impression != null) {
            binding.impression.isVisible = true
            binding.vCostPerImpression.isVisible = true
            binding.impression.text = formatNumber(data.impression)
            // Zero impressions would otherwise give Infinity after scaling.
            binding.vCostPerImpression.text = if (data.impression == 0) {
                this.context.getString(R.string.sponsor__boost_estimate_not_available)
            } else {
                // cost per thousand impressions
                this.context.getString(
                    R.string.sponsor__boost_detail_cost_per_follow,
                    data.spent.div(data.impression).times(1000).formatCurrency(),
                    localizedString
                )
            }
        } else {
            binding.impression.isVisible = false
            binding.vCostPerImpression.isVisible = false
        }

        if (data.follows != null) {
            binding.follows.isVisible = true
            binding.vCostPerFollow.isVisible = true
            binding.follows.text = formatNumber(data.follows)
            binding.vCostPerFollow.text = if (data.follows == 0) {
                this.context.getString(R.string.sponsor__boost_estimate_not_available)
            } else {
                this.context.getString(
                    R.string.sponsor__boost_detail_cost_per_follow,
                    data.spent.div(data.follows).formatCurrency(),
                    localizedString
                )
            }
        } else {
            binding.follows.isVisible = false
            binding.vCostPerFollow.isVisible = false
        }
        if (data.clicks != null) {
            binding.vProfileClicks.isVisible = true
            binding.vCostPerProfileClick.isVisible = true
            binding.vProfileClicks.text = formatNumber(data.clicks)
            binding.vCostPerProfileClick.text = if (data.clicks == 0) {
                this.context.getString(R.string.sponsor__boost_estimate_not_available)
            } else {
                // Profile clicks and link clicks use the cost-per-profile format with the same
                // argument order of amount, then symbol.
                this.context.getString(
                    R.string.sponsor__boost_detail_cost_per_profile,
                    data.spent.div(data.clicks).formatCurrency(),
                    localizedString
                )
            }
        } else {
            binding.vProfileClicks.isVisible = false
            binding.vCostPerProfileClick.isVisible = false
        }
        if (data.links != null) {
            binding.vLinkClick.isVisible = true
            binding.vCostPerLinkClick.isVisible = true
            binding.vLinkClick.text = formatNumber(data.links)
            binding.vCostPerLinkClick.text = if (data.links == 0) {
                this.context.getString(R.string.sponsor__boost_estimate_not_available)
            } else {
                this.context.getString(
                    R.string.sponsor__boost_detail_cost_per_profile,
                    data.spent.div(data.links).formatCurrency(),
                    localizedString
                )
            }
        } else {
            binding.vLinkClick.isVisible = false
            binding.vCostPerLinkClick.isVisible = false
        }
    }

    private val binding =
        BoostResultPerformanceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept below binding for the same declaration-order reason as in the other boost views.
     */
    init {
        binding.rootLayout.backgroundColorRes = R.color.containerSecondary
    }

}
