package sponsor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import app.binding.PaymentDetailBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import format.formatNumber
import java.util.Calendar
import java.util.Currency
import timeformat.formatDateAndTime

/**
 * Shows one sponsor purchase: optional id and title, creation time, impressions and budget.
 */
class SponsorPurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<SponsorPurchaseView.Data, Any> {

    override var daoId: String = ""
    override var listener: Any? = null
    override var data: Data? = null

    private val binding = PaymentDetailBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderPurchase(id: String, data: Data) {
        binding.tvDateLabel.text = data.dateLabel

        val sponsorPurchaseId = data.sponsorPurchaseId
        // Each optional field sets visibility in both branches, so a reused view never shows the
        // previous item's id.
        if (sponsorPurchaseId != null) {
            binding.tvSponsorPurchaseId.text = sponsorPurchaseId
            binding.tvSponsorPurchaseId.visibility = View.VISIBLE
        } else {
            binding.tvSponsorPurchaseId.visibility = View.GONE
        }


        val sponsorPurchaseTitle = data.sponsorPurchaseTitle
        if (sponsorPurchaseTitle != null) {
            binding.tvSponsorName.text = sponsorPurchaseTitle
            binding.tvSponsorName.visibility = View.VISIBLE
        } else {
            binding.tvSponsorName.visibility = View.GONE
        }
        binding.tvDate.text = data.createdTime.formatDateAndTime(context, true)
        binding.tvImpression.text = data.impression.formatNumber()

        // The symbol is passed as a separate format argument, so its position comes from the
        // string resource.
        val currencySymbol = ThailandCurrencies.getCurrencySymbol(data.currency)
        // Arguments must stay in this order, amount then symbol, to match the resource's
        // placeholders.
        binding.tvBudget.text = context.getString(
            R.string.sponsor__boost_amount_with_currency_symbol,
            data.amount.formatCurrency(),
            currencySymbol
        )
        // tvImpressionLabel is a string resource id, resolved here against the view's context.
        binding.tvImpressionLabel.text = context.getString(data.viewText.tvImpressionLabel)
    }

    override fun updateData(id: String, data: Data) {
        renderPurchase(id, data)
    }

    override fun onViewRecycled() {
        // no-op

    }

    data class Data(
        val sponsorPurchaseId: String?,
        val sponsorPurchaseTitle: String?,
        val currency: Currency,
        val createdTime: Calendar,
        val impression: Int,
        val amount: Double,
        val dateLabel: String,
        val viewText: ViewText,
        override val statTarget: String,
    ) : ViewData {
        data class ViewText(
            @StringRes val tvImpressionLabel: Int,
        )
    }
}
