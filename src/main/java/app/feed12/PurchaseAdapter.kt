/*
 * Reads and writes a CouponFragment with an id, a CouponStatus, a Double amount and an optional
 * pricing object handled by PriceInfoAdapter inside two wrappers. The read collects values by
 * field index, then checks the three required fields before construction. The write emits the four
 * names in FIELD_NAMES order. b only forwards to write, so output changes belong in write.
 */
package app.feed12

import app.adapter2.RawKeyAdapter2
import app.schema.CouponStatus

object PurchaseAdapter : n4.a_2<CouponFragment> {
    private val FIELD_NAMES = listOf(
        "id",
        "status",
        "amount",
        "coupon_product_pricing"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): CouponFragment {
        var amount: Double? = null
        var id: String? = null
        var status: CouponStatus? = null
        var couponProductPricing: CouponFragment.Coupon_product_pricing? = null
        while (true) {
            when (reader.a1(FIELD_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> status = RawKeyAdapter2.a(reader, customScalarAdapters)
                2 -> amount = n4.b_2.c.a(reader, customScalarAdapters)
                // The same wrapping of PriceInfoAdapter is built again in write; a change here
                // must be mirrored there to keep both directions matching.
                3 -> couponProductPricing = n4.b_2.b(
                    n4.b_2.d(
                        PriceInfoAdapter,
                        false,
                        1,
                        null as Object?
                    )
                ).a(reader, customScalarAdapters)
                else -> {
                    // Only id, status and amount are checked; couponProductPricing reaches the
                    // constructor as null when index 3 never comes up.
                    if (id == null) {
                        n4.f_2.a(reader, "id")
                    }
                    if (status == null) {
                        n4.f_2.a(reader, "status")
                    }
                    if (amount == null) {
                        n4.f_2.a(reader, "amount")
                    }
                    // Arguments are positional, in id, status, amount order, which differs from
                    // the order the locals are declared in.
                    return CouponFragment(
                        id,
                        status,
                        amount,
                        couponProductPricing
                    )
                }
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: CouponFragment
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: CouponFragment
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("status")
        RawKeyAdapter2.write(writer, customScalarAdapters, value.status)
        writer.p0("amount")
        n4.b_2.c.b(writer, customScalarAdapters, value.amount)
        writer.p0("coupon_product_pricing")
        n4.b_2.b(
            n4.b_2.d(
                PriceInfoAdapter,
                false,
                1,
                null as Object?
            )
        ).b(writer, customScalarAdapters, value.coupon_product_pricing)
    }
}
