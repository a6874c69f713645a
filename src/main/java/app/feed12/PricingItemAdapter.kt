/*
 * Pairs CouponProductFragment with the reader and writer. b emits id, amount and pricing in that
 * order, and a collects them in a reader.a1 loop, using n4.f_2.a for any value left null.
 */
package app.feed12

object PricingItemAdapter : n4.a_2<CouponProductFragment> {
	/**
	 * The when in a maps 0, 1 and 2 to id, amount and pricing in this list's order, so the list
	 * and those branches must be reordered together.
	 */
	private val RESPONSE_NAMES = listOf("id", "amount", "pricing")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CouponProductFragment) {
		writer.p0("id")
		n4.b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("amount")
		n4.b_2.c.b(writer, customScalarAdapters, value.amount)
		writer.p0("pricing")
		n4.b_2.d(DiscountAdapter, false, 1, null).b(writer, customScalarAdapters, value.pricing)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CouponProductFragment {
		var id: String? = null
		var amount: Double? = null
		var pricing: CouponProductFragment.Pricing? = null
		loop@ while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
				1 -> amount = n4.b_2.c.a(reader, customScalarAdapters)
				2 -> pricing = n4.b_2.d(DiscountAdapter, false, 1, null).a(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		return CouponProductFragment(
			id = id ?: n4.f_2.a(reader, "id"),
			amount = amount ?: n4.f_2.a(reader, "amount"),
			pricing = pricing ?: n4.f_2.a(reader, "pricing"),
		)
	}
}
