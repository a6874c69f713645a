/*
 * Holds one popular premium child feed item with value semantics: equality and hashing both cover
 * all five properties, so instances built from the same fields compare and hash alike. The article
 * part is always present, while the sponsor part may be null.
 */
package app.feed12

class FeedItemPopularPremiumChild(
    val typename: String,
    val id: String,
    val statTarget: String,
    val onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle,
    val onFeedItemArticleSponsor: FeedItemArticleTypes.OnFeedItemArticleSponsor?,
) : FeedItemArticleTypes {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this type check accepts only instances of exactly this class.
        if (other !is FeedItemPopularPremiumChild) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        if (statTarget != other.statTarget) return false
        if (onFeedItemArticle != other.onFeedItemArticle) return false
        if (onFeedItemArticleSponsor != other.onFeedItemArticleSponsor) return false
        return true
    }

    /**
     * Folds each field in with the multiply-by-31 step; a null sponsor adds 0, which matches
     * equals, where two null sponsors count as equal.
     */
    override fun hashCode(): Int {
        var h0 = typename.hashCode()
        h0 = 31 * h0 + id.hashCode()
        h0 = 31 * h0 + statTarget.hashCode()
        h0 = 31 * h0 + onFeedItemArticle.hashCode()
        h0 = 31 * h0 + (onFeedItemArticleSponsor?.hashCode() ?: 0)
        return h0
    }

    /**
     * The printed label and the stat_target key are spelled as written here, not after the Kotlin
     * class and property names.
     */
    override fun toString(): String {
        return "FeedItemArticleFeedItemPopularPremiumChildFragment(__typename=" +
            "$typename, id=$id, stat_target=" +
            "$statTarget, onFeedItemArticle=" +
            "$onFeedItemArticle, onFeedItemArticleSponsor=" +
            "$onFeedItemArticleSponsor)"
    }
}
