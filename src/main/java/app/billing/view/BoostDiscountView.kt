/*
 * Shows a boost payment summary in an inflated invoice layout: the billing id, the billing amount,
 * an optional coupon discount and the total payment. updateData hands its arguments to bindAll.
 * bindAll looks up the currency symbol once from the Data's Currency and passes it to every amount
 * binder, so all amounts carry the same symbol. Each binder writes only its own views, so their
 * call order does not matter.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.PaymentSponsorInvoiceDescBinding
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Currency

class BoostDiscountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<BoostDiscountView.Data, Any> {

    /**
     * One invoice snapshot. A null discountByCoupon means the coupon row is hidden, and the Double
     * amounts are formatted only when bound.
     */
    data class Data(
        val billingId: String,
        val billingAmount: Double,
        val discountByCoupon: Double?,
        val totalPayment: Double,
        val currency: Currency,
        override val statTarget: String,
    ) : ViewData

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * ConstraintLayout during construction.
     */
    private val binding =
        PaymentSponsorInvoiceDescBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Any? = null
    override var data: Data? = null
    override var daoId = ""

    override fun onViewRecycled() {}

    override fun updateData(daoId: String, data: Data) {
        this.bindAll(daoId, data)
    }

    /**
     * Every call rewrites every text field, so a reused view bound with new Data keeps no values
     * from the previous invoice.
     */
    fun bindAll(daoId: String?, data: Data) {
        val currencySymbol = ThailandCurrencies.getCurrencySymbol(data.currency)
        bindBillingId(data)
        bindBillingAmount(data, currencySymbol)
        bindCouponDiscount(data, currencySymbol)
        bindTotalPayment(data, currencySymbol)
    }

    private fun bindBillingId(data: Data) {
        binding.billingId.text = data.billingId
    }

    private fun bindBillingAmount(data: Data, currencySymbol: String) {
        binding.billingAmount.text = context.getString(
            R.string.sponsor__boost_amount_with_currency_symbol,
            formatCurrency(data.billingAmount),
            currencySymbol
        )
    }

    private fun bindCouponDiscount(data: Data, currencySymbol: String) {
        // The text is set even when the discount is null, using an empty amount argument, so the
        // hidden row does not keep an old amount. For example, null gives "" while 12.5 is passed
        // through formatCurrency.
        binding.vBillingDiscountByCoupon.isVisible = data.discountByCoupon != null
        binding.discountByCoupon.text = context.getString(
            R.string.sponsor__boost_discount_amount_with_currency_symbol,
            data.discountByCoupon?.run { formatCurrency(this) }
                ?: "",
            currencySymbol
        )
    }

    private fun bindTotalPayment(data: Data, currencySymbol: String) {
        binding.totalAmount.text = context.getString(
            R.string.sponsor__boost_amount_with_currency_symbol,
            formatCurrency(data.totalPayment),
            currencySymbol
        )
    }
}
