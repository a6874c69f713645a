/*
 * Binds an investment-security cover card: the symbol and type text, a trend arrow whose tint
 * matches the sentiment, and an optional previous-close price with its update time. Only
 * updateData changes the child views. It runs the sentiment branch first and the remote-config
 * price branch second, so the price branch has the final say on whether the close price is
 * visible. The holder fields daoId, data and listener are declared but never written here.
 */
package com.meltatra.longtunman.common.feed.view.multiColumn

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.FeedMultiArticleInvestCoverBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.abbreviateAmount
import app.injection2.ApplicationHolder
import app.invest.summary.InvestInfo2
import java.util.Calendar
import app.schema.InvestSecurityArticleSentiment
import app.brarenix.ViewData
import timeformat.formatDate

class FeedMultiColumnArticleInvestCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedMultiColumnArticleInvestCoverView.Data, Any> {

    private val binding =
        FeedMultiArticleInvestCoverBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var daoId: String = ""
    override var data: Data? = null

    /**
     * The id argument is not read. Visibility is set explicitly in every branch because this view
     * can be bound again with different data, and a view hidden by an earlier call would otherwise
     * stay hidden.
     */
    override fun updateData(id: String, data: Data) {
        binding.tvInvestSecuritySymbol.text = data.securityInvestSymbol
        binding.tvInfo.text = data.securityInvestType.toInvestInfo(context)

        // Bullish and bearish use the same colour for the arrow tint and the close-price text.
        // UNKNOWN__ hides the arrow and the price but does not change the text colour.
        when (data.investSentiment) {
            InvestSecurityArticleSentiment.bullish -> {
                binding.ivPhoto.visibility = View.VISIBLE
                binding.ivPhoto.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bullish))
                binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_invest_trend_up_20))
                binding.tvInvestSecurityClosePrice.setTextColor(ContextCompat.getColor(context, R.color.bullish))
            }
            InvestSecurityArticleSentiment.bearish -> {
                binding.ivPhoto.visibility = View.VISIBLE
                binding.ivPhoto.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bearish))
                binding.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_invest_trend_down_20))
                binding.tvInvestSecurityClosePrice.setTextColor(ContextCompat.getColor(context, R.color.bearish))
            }
            InvestSecurityArticleSentiment.UNKNOWN__ -> {
                binding.ivPhoto.visibility = View.GONE
                binding.tvInvestSecurityClosePrice.visibility = View.GONE
            }
        }

        // This remote-config flag gates both the price and the time. When the flag is off, both
        // are hidden whatever the data holds.
        if (ApplicationHolder.application.remoteConfigManager.isDisplayInvestPrice) {
            if (data.previousClose != null) {
                binding.tvInvestSecurityClosePrice.visibility = View.VISIBLE
                // Once the flag is on, a non-null previousClose makes the price visible again,
                // even after the UNKNOWN__ branch above hid it.
                binding.tvInvestSecurityClosePrice.text = abbreviateAmount(data.previousClose)
            } else {
                binding.tvInvestSecurityClosePrice.visibility = View.GONE
            }

            // The update time is only shown together with a close price
            if (data.financialsUpdatedTime != null && data.previousClose != null) {
                binding.tvInvestSecurityFinancialsUpdatedTime.visibility = View.VISIBLE
                // The date is formatted with formatDate and inserted into the string resource as
                // its single argument.
                binding.tvInvestSecurityFinancialsUpdatedTime.text = context.getString(
                    R.string.invest__financial_updated_time,
                    data.financialsUpdatedTime.formatDate()
                )
            } else {
                binding.tvInvestSecurityFinancialsUpdatedTime.visibility = View.GONE
            }
        } else {
            binding.tvInvestSecurityClosePrice.visibility = View.GONE
            binding.tvInvestSecurityFinancialsUpdatedTime.visibility = View.GONE
        }
        // The container is re-measured because the children above may have switched between GONE
        // and VISIBLE.
        binding.container.requestLayout()
    }

    /**
     * There is nothing to release; no listener or subscription is held by this view.
     */
    override fun onViewRecycled() {
    }

    /**
     * Immutable input for updateData. securityInvestId is not read by this view. statTarget
     * satisfies ViewData.
     */
    data class Data(
        val securityInvestId: String,
        val securityInvestSymbol: String,
        val securityInvestType: InvestInfo2,
        val investSentiment: InvestSecurityArticleSentiment,
        val financialsUpdatedTime: Calendar?,
        val previousClose: Double?,
        override val statTarget: String
    ) : ViewData
}
