/*
 * Holds an InterfaceType, not an ObjectType, named SponsorReview.
 */
package app.schema

import app.coroutine.context.InterfaceType

public abstract class SponsorReviewType {
    public companion object {
		public val type: InterfaceType = InterfaceType.Builder("SponsorReview").build()
	}
}
