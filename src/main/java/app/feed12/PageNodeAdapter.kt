/*
 * Reads and writes SponsorPurchaseFeedCtaFragment.OtherCreator, which holds a typename and an
 * optional Page part. readPageNode lets an input __typename replace the one passed in, then reads
 * onPage through ItemIdAdapter only when the type test against Page passes. writePageNode always
 * writes the typename, and writes the Page part only when onPage is non-null.
 */
package app.feed12

object PageNodeAdapter {
	private val RESPONSE_NAMES = listOf("__typename")
	fun readPageNode(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): SponsorPurchaseFeedCtaFragment.OtherCreator {
		var __typename: String? = typename

		while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
				else -> break
			}
		}

		check(__typename != null) { "__typename was not found" }
		var onPage: SponsorPurchaseFeedCtaFragment.OnPage? = null

		if (n4.l_2.b(n4.l_2.e("Page"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
			reader.m()
			// This read goes through ItemIdAdapter.a, while the write below uses
			// ItemIdAdapter.toJson.
			onPage = ItemIdAdapter.a(reader, customScalarAdapters)
		}

		return SponsorPurchaseFeedCtaFragment.OtherCreator(__typename, onPage)
	}

	fun writePageNode(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorPurchaseFeedCtaFragment.OtherCreator) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

		if (value.onPage != null) {
			ItemIdAdapter.toJson(writer, customScalarAdapters, value.onPage)
		}
	}
}
