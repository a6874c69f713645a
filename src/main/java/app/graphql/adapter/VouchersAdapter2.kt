/*
 * Converts Location2 to and from "__typename", an optional "vouchers" and a fragment handled by
 * SecurityReviewsAdapter. a fills the two fields in a loop and then lets SecurityReviewsAdapter
 * parse the same object. b writes the two fields in RESPONSE_NAMES order and then the fragment's
 * unnamed fields.
 */
package app.graphql.adapter

import app.feed12.SecurityReviewsAdapter
import app.graphql3.LocationSectionHeaderQuery.Location2
import app.graphql3.LocationSectionHeaderQuery.Vouchers2

object VouchersAdapter2 : n4.a_2<Location2> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Location2 {
        var __typename: String? = null
        var vouchers: Vouchers2? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                // vouchers uses the same RangeWrapperAdapter14 chain as b and, unlike __typename,
                // may stay null.
                1 -> vouchers = n4.b_2.b(n4.b_2.c(RangeWrapperAdapter14)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        val locationFragment = reader.m().run {
            SecurityReviewsAdapter.a(reader, customScalarAdapters)
        }
        // The response name __typename is stored in the property typename, and the fragment lands
        // in locationWithReviewsFragment.
        return Location2(
            typename = __typename ?: n4.f_2.a(reader, "__typename"),
            vouchers = vouchers,
            locationWithReviewsFragment = locationFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Location2) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.p0("vouchers")
        n4.b_2.b(n4.b_2.c(RangeWrapperAdapter14)).b(writer, customScalarAdapters, value.vouchers)
        SecurityReviewsAdapter.b(writer, customScalarAdapters, value.locationWithReviewsFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename", "vouchers")
}
