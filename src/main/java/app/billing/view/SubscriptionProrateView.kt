/*
 * Shows a payment summary for a one-time or subscription order. The view has a title chosen by
 * order type and formatted with meldeTra, the billing id, the billing amount, an optional prorate
 * discount, an optional coupon discount and the total. updateData hands its arguments to bindAll.
 * bindAll looks up the currency symbol once and shares it with every amount binder. Each discount
 * row is visible only when its Data field is non-null, yet its texts are still written with empty
 * or zero fallbacks, so a reused view keeps no stale values.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.PaymentMeldeTraDescBinding
import app.locale.thai.ThailandCurrencies
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Currency

class SubscriptionProrateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<SubscriptionProrateView.Data, Any> {

    /**
     * The two discounts are separate nullable fields, so any mix of prorate and coupon rows can
     * appear. totalPayment is used as given and is not computed from the amount and the discounts.
     */
    data class Data(
        val billingId: String,
        val billingAmount: Double,
        val discountByCoupon: Double?,
        val discountByProrate: DiscountProrate?,
        val totalPayment: Double,
        val currency: Currency,
        val meldeTra: Int,
        val type: OrderType,
        override val statTarget: String,
    ) : ViewData {
        /**
         * Chooses which string resource bindOrderType formats for the title.
         */
        enum class OrderType {
            ONE_TIME,
            SUBSCRIPTION
        }
    }

    /**
     * day fills the format argument of the prorate title and falls back to 0 when there is no
     * prorate. discountAmount is the amount shown in the prorate row.
     */
    data class DiscountProrate(
        val day: Int,
        val discountAmount: Double,
    )

    private val binding =
        PaymentMeldeTraDescBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Any? = null
    override var data: Data? = null
    override var daoId = ""

    override fun onViewRecycled() {}

    override fun updateData(daoId: String, data: Data) {
        this.bindAll(daoId, data)
    }

    /**
     * Each binder writes separate views, so the call order does not matter. The symbol is looked
     * up once and reused by the four amount binders.
     */
    fun bindAll(daoId: String?, data: Data) {
        val currencySymbol = ThailandCurrencies.getCurrencySymbol(data.currency)
        bindOrderType(data)
        bindBillingId(data)
        bindBillingAmount(data, currencySymbol)
        bindProrateDiscount(data, currencySymbol)
        bindCouponDiscount(data, currencySymbol)
        bindTotalPayment(data, currencySymbol)
    }

    private fun bindOrderType(data: Data) {
        // Both branches show the title and pass meldeTra as the format argument; only the
        // string resource differs.
        when (data.type) {
            Data.OrderType.ONE_TIME -> {
                binding.tvBillingTitle.isVisible = true
                binding.tvBillingTitle.text = context.getString(
                    R.string.startime__payment_order_one_time,
                    data.meldeTra
                )
            }
            Data.OrderType.SUBSCRIPTION -> {
                binding.tvBillingTitle.isVisible = true
                binding.tvBillingTitle.text = context.getString(
                    R.string.startime__payment_order_subscription,
                    data.meldeTra
                )
            }
        }
    }

    private fun bindBillingId(data: Data) {
        binding.billingIdText.text = data.billingId
    }

    private fun bindBillingAmount(data: Data, currencySymbol: String) {
        binding.billingAmountText.text = context.getString(
            R.string.sponsor__boost_amount_with_currency_symbol,
            formatCurrency(data.billingAmount),
            currencySymbol
        )
    }

    private fun bindProrateDiscount(data: Data, currencySymbol: String) {
        // For a null prorate, the row is hidden, the title gets a day of 0 and the amount gets "".
        // For DiscountProrate(5, 30.0), the row is shown with 5 in the title and
        // formatCurrency(30.0) as the amount.
        binding.vBillingDiscountByProrate.isVisible = data.discountByProrate != null
        binding.prorateDiscountTitleText.text =
            resources.getString(
                R.string.sponsor__payment_startime_subscription_prorate_discount,
                data.discountByProrate?.day ?: 0
            )
        binding.prorateDiscountText.text = context.getString(
            R.string.sponsor__boost_discount_amount_with_currency_symbol,
            data.discountByProrate?.discountAmount?.run {
                formatCurrency(this)
            } ?: "",
            currencySymbol
        )
    }

    private fun bindCouponDiscount(data: Data, currencySymbol: String) {
        // The coupon row works independently of the prorate row. Both rows can be visible at once,
        // and each falls back to an empty amount when its discount is null.
        binding.vBillingDiscountByCoupon.isVisible = data.discountByCoupon != null
        binding.billingCouponDiscountText.text = context.getString(
            R.string.sponsor__boost_discount_amount_with_currency_symbol,
            data.discountByCoupon?.run { formatCurrency(this) }
                ?: "",
            currencySymbol
        )
    }

    private fun bindTotalPayment(data: Data, currencySymbol: String) {
        // Here the total is formatted with withSeparator = false, while CouponDiscountView passes
        // true for its total.
        binding.billingTotalAmountText.text = context.getString(
            R.string.sponsor__boost_amount_with_currency_symbol,
            formatCurrency(data.totalPayment, withSeparator = false),
            currencySymbol
        )
    }
}
