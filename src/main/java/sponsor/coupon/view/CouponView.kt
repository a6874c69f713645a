package sponsor.coupon.view

import dealcallback.ViewListener

/**
 * The coupon purchase screen as its rows (DealAdapter) report to it: a product's buy button picks
 * its pricing, its terms button opens the terms link, and the page can be refreshed.
 */
interface CouponView : ViewListener {
    fun onPricingSelected(pricingId: String)

    fun onViewTagClicked(viewTag: String)

    fun onUrlClicked(url: String)

    fun onPageRefresh()

    override fun onBuyCouponClicked(productId: String) = onPricingSelected(productId)

    override fun onTermsClicked(paymentMethod: String) = onUrlClicked(paymentMethod)

    override fun onBusinessNameClicked() {}

    override fun onActionClicked(actionTag: String) = onViewTagClicked(actionTag)
}
