/*
 * Converts a location-with-reviews object to and from LocationWithReviewsFragment. a reads
 * __typename, reviews and review by their index in RESPONSE_NAMES, then always reads the location
 * fragment from the same object, with no typename test. b writes the three keys and then lets
 * PlaceFragmentAdapter add that fragment's fields to the same object.
 */
package app.feed12

object SecurityReviewsAdapter : n4.a_2<LocationWithReviewsFragment> {
	private val RESPONSE_NAMES = listOf("__typename", "reviews", "review")
	override fun a(reader: r4.f_2,
				   customScalarAdapters: n4.a0_2): LocationWithReviewsFragment {
		var reviews: LocationWithReviewsFragment.Reviews? = null
		var review: LocationWithReviewsFragment.Review? = null

		var typename: String? = null

		loop@ while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
				1 -> reviews = n4.b_2.d(CountRangeAdapter6, false).a(reader, customScalarAdapters)
				// review is the only field passed through the n4.b_2.b(...) call, and the only one
				// of the three with no missing-field check below.
				2 -> review = n4.b_2.b(n4.b_2.c(OwnerFragmentAdapter, true)).a(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// The fragment is read from the start of the same object.
		reader.m()

		val locationFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)
		// These checks run only after PlaceFragmentAdapter.a has read the fragment, unlike the
		// __typename check in InvestSecurityAdapter7, which runs before its fragment reads.
		if (typename == null) {
			n4.f_2.a(reader, "__typename")
		}
		if (reviews == null) {
			n4.f_2.a(reader, "reviews")
		}
		return LocationWithReviewsFragment(typename, reviews, review, locationFragment)
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
						value: LocationWithReviewsFragment) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
		writer.p0("reviews")
		n4.b_2.d(CountRangeAdapter6, false).b(writer, customScalarAdapters, value.reviews)
		writer.p0("review")
		n4.b_2.b(n4.b_2.c(OwnerFragmentAdapter, true)).b(writer, customScalarAdapters, value.review)
		PlaceFragmentAdapter.toJson(writer, customScalarAdapters, value.locationFragment)
	}
}
