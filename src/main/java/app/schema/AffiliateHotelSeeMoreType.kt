/*
 * Holds one ObjectType named AffiliateHotelSeeMore, built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class AffiliateHotelSeeMoreType {
    public companion object {
		public val type: ObjectType = ObjectType.Builder("AffiliateHotelSeeMore").build()
	}
}
