/*
 * Builds the SponsorReviewArticle object type, declaring SponsorReviewType's descriptor as its
 * interface.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class SponsorReviewArticleType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("SponsorReviewArticle").interfaces(listOf(SponsorReviewType.type)).build()
    }
}
