package app.schema

import com.apollographql.apollo.api.InterfaceType

public abstract class SponsorReviewType {
    public companion object {
		/**
		 * Declared as an interface type rather than an object type.
		 */
		public val type: InterfaceType = InterfaceType.Builder("SponsorReview").build()
	}
}
