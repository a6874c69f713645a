package app.feed12

import app.schema.CouponStatus

/**
 * coupon_product_pricing may be null, but whenever it is present all four of its fields are
 * required.
 */
data class CouponFragment(
    val id: String,
    val status: CouponStatus,
    val amount: Double,
    val coupon_product_pricing: Coupon_product_pricing?,
) : n4.n0_2.a_2 {
    data class Coupon_product_pricing(
        val id: String,
        /**
         * Price of the item before applying the discount
         */
        val price_before_discount: Double,
        /**
         * Discount value in percent
         */
        val discount_percent: Double,
        /**
         * Price of the item after applying the discount
         */
        val price: Double,
    )
}
