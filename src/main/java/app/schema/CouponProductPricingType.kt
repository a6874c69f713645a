/*
 * Holds one shared value, built once from the name "CouponProductPricing" through n4.u0_2.
 */
package app.schema

class CouponProductPricingType {
    companion object {
        val type = n4.u0_2.a_2("CouponProductPricing").a()
    }
}
