/*
 * Reads and writes CouponSaveMutation.Data, whose only field coupon_save is handed to
 * TypenameAdapter4 wrapped by n4.b_2.c with true.
 */
package app.graphql.adapter

import app.graphql3.CouponSaveMutation

object CouponSaveAdapter : n4.a_2<CouponSaveMutation.Data> {
  /**
   * The response name coupon_save differs from the Kotlin property couponSave. This list and the
   * name written in b must both keep the underscore form.
   */
  private val RESPONSE_NAMES = listOf("coupon_save")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CouponSaveMutation.Data {
    var couponSave: CouponSaveMutation.CouponSaveResult? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // a and b both build the wrapper as n4.b_2.c(TypenameAdapter4, true).
        0 -> couponSave = n4.b_2.c(TypenameAdapter4, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return CouponSaveMutation.Data(
        couponSave = couponSave ?: n4.f_2.a(reader, "coupon_save")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: CouponSaveMutation.Data,
  ) {
    writer.p0("coupon_save")
    n4.b_2.c(TypenameAdapter4, true).b(writer, customScalarAdapters, value.couponSave)
  }
}
