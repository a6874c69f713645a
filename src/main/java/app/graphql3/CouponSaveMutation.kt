/*
 * Defines the GraphQL mutation that saves a coupon for one coupon product pricing and reads back
 * the saved coupon through CouponFragment. CouponPricingInputWriter serializes the single id
 * variable. The response parses into Data holding a CouponSaveResult.
 */
package app.graphql3

import app.feed12.CouponFragment
import app.graphql.adapter.CouponPricingInputWriter
import app.graphql.adapter.CouponSaveAdapter
import app.schema.MutationType
import app.coroutine.context.d

/**
 * couponProducPricingId fills `$couponProducPricingId`, which the document declares as ID! and
 * passes as the coupon_product_pricing argument.
 */
data class CouponSaveMutation(val couponProducPricingId: String) : n4.r0_2<CouponSaveMutation.Data> {
  // response adapter
  override fun a() = adapter
  // persisted operation id
  override fun b() = "ed1942cf52f42903e798ba8eb509b79d941ccfbdf8368da87775996ba6547276"
  // operation document
  override fun c() = document()
  // writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    CouponPricingInputWriter.write(writer, this, customScalarAdapters, withDefaults)
  }
  // root response field
  override fun e() = responseFields
  override fun name() = "CouponSave"

  /**
   * __typename records the concrete type returned by coupon_save, next to the fields read through
   * CouponFragment.
   */
  data class CouponSaveResult(
   val __typename: String, val couponFragment: CouponFragment
  )
  data class Data(
   val couponSave: CouponSaveResult
  ) : n4.r0_2.a_2

  companion object {
    private val adapter = CouponSaveAdapter.d()
    private val responseFields = n4.r_2.a_2("data", MutationType.type)
     .e(app.graphql2.CouponSaveMutation.instance.selections)
     .c()

    fun document(): String {
      // The server field coupon_save maps to Data.couponSave. The fragment returns the price
      // before and after the discount together with the discount percent.
      return "mutation CouponSave(\$couponProducPricingId: ID!) { coupon_save(coupon_product_pricing: \$couponProducPricingId) { __typename ...CouponFragment } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }"
    }
  }
}
