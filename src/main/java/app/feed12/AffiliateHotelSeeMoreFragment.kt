/*
 * Holds a non-null affiliate hotel source and URL, implementing n4.n0_2.a_2.
 */
package app.feed12

import app.schema.AffiliateHotelSource

data class AffiliateHotelSeeMoreFragment(
    val source: AffiliateHotelSource,
    val url: String,
) : n4.n0_2.a_2
