/*
 * A ConstraintLayout item that inflates its layout into itself and fills it from a Data value.
 * updateData hands off to bindItem, which looks up the currency symbol once and passes it to the
 * total and fee binders. Each binder writes one group of views and hides optional sections when
 * their text is null or blank.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PaymentVoucherDescBinding
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import format.formatNumber
import java.util.Currency

class BillingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle),
    DaoDataHolder<BillingItemView.Data, Any> {

    /**
     * Passing this with attachToParent true makes the inflated views children of this layout, so
     * no separate addView call is needed.
     */
    private val binding = PaymentVoucherDescBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var listener: Any? = null
    override var data: Data? = null

    override fun updateData(daoId: String, data: Data) {
        bindItem(daoId, data)
    }

    override fun onViewRecycled() {

    }

    private fun bindVoucherDetails(data: Data) {
        // A non-null discount puts both name and discount into the review format string; a null
        // discount shows the bare name.
        binding.billingTitle.text = data.discount?.let {
            resources.getString(R.string.voucher__review_name, data.name, it)
        } ?: data.name
        // A null limitation makes the safe call return null rather than true, so the description
        // stays GONE for both null and blank text.
        binding.tvBillingDescription1.visibility = if (data.limitation?.isNotBlank() == true) VISIBLE else GONE
        binding.tvBillingDescription1.text = data.limitation
        binding.validPeriod.text = data.validPeriod
        binding.vValidTimeContainer.visibility = if (data.validPeriod.isNotBlank()) VISIBLE else GONE
    }

    private fun bindBillingId(data: Data) {
        binding.vBillingIdLayout.visibility =
            if (data.billingId?.isNotBlank() == true) VISIBLE else GONE
        binding.billingId.text = data.billingId
    }

    private fun bindAmount(data: Data) {
        binding.billingAmount.text = data.amount.formatNumber(true)
    }

    private fun bindTotalPayment(data: Data, currencySymbol: String) {
        binding.billingTotalAmount.text =
            context.getString(R.string.sponsor__boost_amount_with_currency_symbol, data.totalPayment.formatCurrency(), currencySymbol)
    }

    private fun bindFee(data: Data, currencySymbol: String) {
        // A null fee sets empty text but leaves the fee view visible.
        binding.reserveFee.text = data.fee?.let {
            context.getString(R.string.sponsor__boost_amount_with_currency_symbol, it.formatCurrency(), currencySymbol)
        } ?: ""
    }

    fun bindItem(id: String, data: Data) {
        // The symbol is resolved once here so the total and the fee show the same currency.
        val currencySymbol = ThailandCurrencies.getCurrencySymbol(data.currency)
        bindVoucherDetails(data)
        bindBillingId(data)
        bindAmount(data)
        bindTotalPayment(data, currencySymbol)
        bindFee(data, currencySymbol)
    }

    /**
     * statTarget is required by ViewData; the binders in this view never read it.
     */
    data class Data(
        val billingId: String?,
        val amount: Int,
        val fee: Double?,
        val totalPayment: Double,
        val currency: Currency,
        val name: String,
        val discount: String?,
        val limitation: String?,
        val validPeriod: String,
        override val statTarget: String
    ) : ViewData
}
