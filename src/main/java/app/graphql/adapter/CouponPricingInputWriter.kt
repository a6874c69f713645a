/*
 * Writes a CouponSaveMutation's only variable, couponProducPricingId, under that exact spelled
 * name.
 */
package app.graphql.adapter

import app.graphql3.CouponSaveMutation

object CouponPricingInputWriter {
    fun write(writer: r4.h_2, value: CouponSaveMutation, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        writer.p0("couponProducPricingId")
        n4.b_2.a.b(writer, customScalarAdapters, value.couponProducPricingId)
    }

}
