/*
 * Builds the SponsorReviewPage object type, declaring SponsorReviewType's descriptor as its
 * interface.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class SponsorReviewPageType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("SponsorReviewPage").interfaces(listOf(SponsorReviewType.type)).build()
    }
}
