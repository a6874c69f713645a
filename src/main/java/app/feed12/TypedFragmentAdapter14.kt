/*
 * Converts LocationFeedFragment.SizeS, which holds only __typename plus a photo fragment.
 * PhotoAdapter8 reads that fragment from the same object and writes it back after the __typename
 * key.
 */
package app.feed12

object TypedFragmentAdapter14 : n4.a_2<LocationFeedFragment.SizeS> {
	private val RESPONSE_NAMES = listOf("__typename")

	override fun a(reader: r4.f_2,
				   customScalarAdapters: n4.a0_2): LocationFeedFragment.SizeS {
		var typename: String? = null
		// The loop repeats only while index 0 comes back, and any other result ends it; a repeated
		// __typename keeps the last value.
		while (reader.a1(RESPONSE_NAMES) == 0) {
			typename = n4.b_2.a.a(reader, customScalarAdapters)
		}
		// The fragment is read from the start of the same object.
		reader.m()
		val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
		if (typename == null) {
			n4.f_2.a(reader, "__typename")
		}
		return LocationFeedFragment.SizeS(typename, photoFragment)
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
						value: LocationFeedFragment.SizeS) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
		PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
	}
}
