/*
 * Shows one coupon product in a list, with the coupon amount, the original price struck through,
 * the discount and a buy button. The list binds each Data entry through updateData. The buy and
 * terms clicks go to the listener, and each click carries an analytics key built from viewTag and
 * the row offset. The click handlers read data when they fire, so they always act on the most
 * recently bound entry.
 */
package coupon.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.adapter3.ListEntry
import app.injection2.ApplicationHolder
import app.brarenix.ViewData
import app.binding.CouponProductItemBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatNumber

class CouponPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<CouponPriceView.Data, CouponPriceView.CouponPriceListener> {
    override var data: Data? = null
    override var daoId: String = ""
    override var listener: CouponPriceListener? = null
    /**
     * The click key lambdas read this when a click happens, so replacing it changes the keys for
     * later clicks.
     */
    var viewTag = ViewTag()
    /**
     * Declared before the init block so that it is inflated before setupClickListeners runs, since
     * Kotlin runs initializers in declaration order.
     */
    private val binding = CouponProductItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupClickListeners()
    }

    /**
     * Keys are built at click time, for example offset 3 gives "coupon:buy:product:3", and with no
     * data bound the offset becomes the text "null".
     */
    private fun setupClickListeners() {
        // Click keys combine the view tag with the item offset
        binding.btnDiscountedPrice.setDebouncedClickListener(viewTag = {
            viewTag.buyCoupon + data?.offset
        }) {
            // A click before any data is bound does nothing.
            data?.let {
                listener?.onBuyCouponClicked(it.pricingId)
            }
        }
        binding.btnTermsAndCondition.setDebouncedClickListener(viewTag = {
            viewTag.termsProduct + data?.offset
        }) {
            // The terms link comes from the application-wide URL paths, not from the bound
            // product.
            val termsUrl = ApplicationHolder.application.bditUrlPaths.termsUrl()
            listener?.onTermsClicked(termsUrl)
        }
    }

    fun bindPrices(id: String, data: Data) {
        binding.tvCoupon.text = data.couponAmount.formatNumber(true)

        binding.tvPrice.text = SpannableStringBuilder().apply {
            append(context.getString(R.string.coupon__amount, data.price.formatNumber(true)))
            // The span covers the whole text from 0 to its length, so the full price label is
            // struck through.
            setSpan(StrikethroughSpan(), 0, length, 0)
        }

        binding.tvDiscountPercent.text =
            context?.getString(R.string.coupon__discount, data.discountPercent.formatNumber(true))

        binding.btnDiscountedPrice.text =
            context?.getString(R.string.coupon__price, data.discountedPrice.formatNumber(true))
    }

    // Implementation for DaoDataHolder
    override fun onViewRecycled() {
        // No specific implementation needed
    }

    override fun updateData(pos: String, data: Data) {
        bindPrices(pos, data)
    }

    data class Data(
        override val id: String,
        val offset: Int,
        val pricingId: String,
        val price: Double,
        val discountedPrice: Double,
        val discountPercent: Double,
        val couponAmount: Double,
        override val statTarget: String
    ) : ViewData, ListEntry

    interface CouponPriceListener {
        fun onBuyCouponClicked(productId: String)
        fun onTermsClicked(paymentMethod: String)
    }

    /**
     * Prefixes for the click analytics keys; the row offset is appended to each one.
     */
    data class ViewTag(
        val termsProduct: String = "coupon:terms:product:",
        val buyCoupon: String = "coupon:buy:product:",
    )
}
