/*
 * Exposes one companion u0_2 built from the name "AffiliateHotel".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class AffiliateHotelType {
	companion object {
		val affiliateHotel: u0_2 = u0_2.a_2("AffiliateHotel")
			.a()
	}
}
