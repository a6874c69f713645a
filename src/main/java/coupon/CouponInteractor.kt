package coupon

/**
 * What the coupon dialog's buy button hands on to (CouponDialogLauncher.handleMenuAction): the
 * screen's navigator opens the coupon purchase for the business.
 */
interface CouponInteractor {
    fun buyCoupon(businessId: String)
}
