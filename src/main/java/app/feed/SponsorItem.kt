/*
 * Describes a sponsor feed item as an interface with a nullable stat target. It holds nested
 * immutable classes: three sponsor variants, plus wrappers that pair a __typename with fragment
 * data.
 */
package app.feed

import app.coroutine.context.ContextStatus
import app.feed12.ArticleMonetizedFragment
import app.feed12.SponsorPurchaseFeedCtaFragment

public interface SponsorItem : ContextStatus.Key {
    public val statTarget: String?

    public data class Article(
        public val __typename: String,
        public val articleMonetizedFragment: ArticleMonetizedFragment,
    )

    /**
     * Has the same fields as Article but is a distinct type, used in this interface only by
     * OnSponsorItemArticleHouse. Its generated equals never treats it as equal to an Article with
     * the same values.
     */
    public data class Article1(
        public val __typename: String,
        public val articleMonetizedFragment: ArticleMonetizedFragment,
    )

    public data class OnSponsorItemArticle(
        public val sponsor_purchase: Sponsor_purchase,
        public val article: Article,
    )

    public data class OnSponsorItemArticleHouse(
        public val article: Article1,
    )

    public data class OnSponsorItemGoogle(
        public val stat_target: String,
    )

    public data class Sponsor_purchase(
        public val __typename: String,
        public val sponsorPurchaseFeedCtaFragment: SponsorPurchaseFeedCtaFragment,
    )
}
