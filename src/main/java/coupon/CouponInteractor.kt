package coupon

/** What the coupon offer dialog's buttons do: buying opens the business's coupons. */
interface CouponInteractor {
    fun buyCoupon(businessId: String)
}
