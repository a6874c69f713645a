/*
 * Shows a coupon purchase summary: a title with the coupon amount, the billing id, the billing
 * amount, an optional percentage discount row and the total. updateData hands its arguments to
 * bindAll. bindAll looks up the currency symbol once and passes it to the four amount binders,
 * while the coupon title uses formatNumber with no symbol. The percentage row is visible only when
 * discountPercent is present, but its texts are written in every case, with fallbacks when it is
 * absent.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.PaymentCouponDescBinding
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import format.formatNumber
import java.util.Currency

class CouponDiscountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<CouponDiscountView.Data, Any> {

    /**
     * Keeping discountPercent as one nullable object means the percent and its amount are present
     * or absent together, so the row's title and amount always agree on whether a discount exists.
     */
    data class Data(
        val billingId: String,
        val billingAmount: Double,
        val discountPercent: DiscountPercent?,
        val totalPayment: Double,
        val currency: Currency,
        val couponAmount: Double,
        override val statTarget: String,
    ) : ViewData

    /**
     * Holds a percentage and the money it takes off the bill. This class does not check the two
     * values against each other.
     */
    data class DiscountPercent(
        val percent: Double,
        val discountAmount: Double,
    )

    private val binding = PaymentCouponDescBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Any? = null
    override var data: Data? = null
    override var daoId = ""

    override fun onViewRecycled() {}

    override fun updateData(daoId: String, data: Data) {
        this.bindAll(daoId, data)
    }

    fun bindAll(daoId: String?, data: Data) {
        val currencySymbol = ThailandCurrencies.getCurrencySymbol(data.currency)
        bindCouponAmount(data)
        bindBillingId(data)
        bindBillingAmount(data, currencySymbol)
        bindCouponDiscount(data, currencySymbol)
        bindTotalPayment(data, currencySymbol)
    }

    private fun bindCouponAmount(data: Data) {
        // The title is made visible on every bind, so a reused view always shows it no matter what
        // its earlier visibility was.
        binding.tvBillingTitle.isVisible = true
        binding.tvBillingTitle.text = context.getString(
            R.string.coupon__payment_coupon_amount,
            formatNumber(data.couponAmount, true),
        )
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
        binding.vBillingDiscountPercent.isVisible = data.discountPercent != null
        // toInt truncates toward zero, so a percent of 12.9 shows as 12. When there is no
        // discount, the hidden title is given 0.
        binding.discountPercentTitle.text =
            resources.getString(
                R.string.coupon__purchase_review_discount,
                data.discountPercent?.percent?.toInt() ?: 0
            )
        // A null discount passes an empty string as the amount, so the hidden row does not keep an
        // amount from an earlier bind.
        binding.discountPercent.text = context.getString(
            R.string.sponsor__boost_discount_amount_with_currency_symbol,
            data.discountPercent?.run { formatCurrency(discountAmount) }
                ?: "",
            currencySymbol
        )
    }

    private fun bindTotalPayment(data: Data, currencySymbol: String) {
        // Unlike the billing amount and the discount, the total is formatted with withSeparator =
        // true.
        binding.billingTotalAmount.text = context.getString(
            R.string.sponsor__boost_amount_with_currency_symbol,
            formatCurrency(data.totalPayment, withSeparator = true),
            currencySymbol
        )
    }
}
