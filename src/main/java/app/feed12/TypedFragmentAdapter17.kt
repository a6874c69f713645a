/*
 * Reads and writes PayFor, a __typename plus an embedded paymentPayForFragment. Both directions
 * delegate the fragment to CouponBenefitsAdapter on the same writer or reader, after the typename
 * key is handled.
 */
package app.feed12

internal object TypedFragmentAdapter17 : n4.a_2<PayFor> {
	private val RESPONSE_KEYS = listOf("__typename")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PayFor) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
		CouponBenefitsAdapter.b(writer, customScalarAdapters, value.paymentPayForFragment)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PayFor {
		var __typename: String? = null
		// The loop runs while a1 returns 0, so a repeated __typename key leaves the last value
		// read.
		while (reader.a1(RESPONSE_KEYS) == 0) __typename = n4.b_2.a.a(reader, customScalarAdapters)
		// Back to the start of the object so the fragment adapter reads it too
		reader.m()
		val paymentPayForFragment = CouponBenefitsAdapter.a(reader, customScalarAdapters)
		if (__typename == null) {
			n4.f_2.a(reader, "__typename")
		}
		return PayFor(__typename, paymentPayForFragment)
	}
}
