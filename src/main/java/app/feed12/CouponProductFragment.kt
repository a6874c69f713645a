/*
 * Holds a coupon product's id and amount plus its nested pricing, as immutable fragment data.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class CouponProductFragment(
  val id: String,
  val amount: Double,
  val pricing: Pricing,
) : Fragment.Data {
  data class Pricing(
    val id: String,
    val price: Double,
    val price_before_discount: Double,
    val discount_percent: Double,
  )
}
