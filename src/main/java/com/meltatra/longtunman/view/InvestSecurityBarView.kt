/*
 * Binds a Data record to a sentiment row: an impression count label, two percentage labels and an
 * InvestSecurityBar whose progress is the bearish share, all set in updateData.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.InvestSecurityBarBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.feed.util.formatCountWithFormat
import app.brarenix.ViewData
import kotlin.math.roundToInt

class InvestSecurityBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<InvestSecurityBarView.Data, Any> {

    private val binding = InvestSecurityBarBinding.inflate(LayoutInflater.from(context), this, true)

    data class Data(val impression: Int, val securityInvestBearishToBullish: Double, override val statTarget: String) : ViewData
    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    override fun onViewRecycled() = Unit

    /**
     * securityInvestBearishToBullish is used as a fraction from 0 to 1; e.g. 0.37 gives bearish
     * "37", bullish "63" and bar progress 37. Each percentage is rounded on its own, so the two
     * labels are not forced to sum to 100.
     */
    override fun updateData(id: String, data: Data) = with(binding) {
        tvImpression.apply {
            text = data.impression.formatCountWithFormat(
                this@InvestSecurityBarView.context,
                R.string.invest__stat_view_one,
                R.string.invest__stat_view
            )
            // Hidden for counts of 0 or 1, so the label appears only when there is more than one
            // impression.
            isVisible = data.impression > 1
        }
        tvBearish.text = context.getString(
            R.string.invest__sentiment_percent,
            (data.securityInvestBearishToBullish * 100).roundToInt().toString()
        )
        tvBullish.text = context.getString(
            R.string.invest__sentiment_percent,
            ((1 - data.securityInvestBearishToBullish) * 100).roundToInt().toString()
        )
        vBearishToBullish.progress = (data.securityInvestBearishToBullish * 100).roundToInt()
    }
}
