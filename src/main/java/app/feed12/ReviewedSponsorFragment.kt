/*
 * Models a sponsor review as nested classes: a status and a required sponsor purchase, whose
 * optional sponsor is one of three Sponsor implementations. These implementations differ in which
 * of onSponsorArticle and onSponsorPage is declared non-null. The article branch wraps an Article
 * holding a NotificationArticleInfoFragment, and the page branch wraps a Page holding a
 * PageOnAccount. Every class overrides equals, hashCode and toString by hand over all its
 * properties, so instances compare by their property values, and every property is a val.
 */
package app.feed12

import app.schema.SponsorReviewStatusEnum

class ReviewedSponsorFragment(
    val status: SponsorReviewStatusEnum,
    val sponsor_purchase: SponsorPurchase
) : n4.n0_2.a_2 {
    /**
     * Compares status first, then sponsor_purchase through its own equals, and returns false at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewedSponsorFragment) return false
        if (status != other.status) return false
        if (sponsor_purchase != other.sponsor_purchase) return false

        return true
    }

    /**
     * Neither property can be null, so neither needs a null guard: the result is status.hashCode()
     * * 31 + sponsor_purchase.hashCode().
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + sponsor_purchase.hashCode()
        return result
    }

    override fun toString(): String = "NotificationReviewedSponsorFragment(status=$status, sponsor_purchase=$sponsor_purchase)"

    /**
     * A purchase with an id and a title; sponsor is null when absent, and in equals a null sponsor
     * matches only another null sponsor.
     */
    class SponsorPurchase(
        val id: String,
        val title: String,
        val sponsor: Sponsor?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorPurchase) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (sponsor != other.sponsor) return false

            return true
        }

        /**
         * A null sponsor adds 0, giving (id.hashCode() * 31 + title.hashCode()) * 31.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (sponsor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Sponsor_purchase(id=$id, title=$title, sponsor=$sponsor)"
    }

    /**
     * Every implementation exposes both branches, and the concrete class tells which branch is
     * guaranteed: SponsorArticleSponsor makes onSponsorArticle non-null, SponsorPageSponsor makes
     * onSponsorPage non-null, and OtherSponsor guarantees neither.
     */
    interface Sponsor {
        val onSponsorArticle: OnSponsorArticle?

        val onSponsorPage: OnSponsorPage?
    }

    /**
     * Pairs a __typename with a required NotificationArticleInfoFragment; both take part in equals
     * and hashCode.
     */
    class Article(
        val __typename: String,
        val notificationArticleInfoFragment: NotificationArticleInfoFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Article) return false
            if (__typename != other.__typename) return false
            if (notificationArticleInfoFragment != other.notificationArticleInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + notificationArticleInfoFragment.hashCode()
            return result
        }

        override fun toString(): String = "Article(__typename=$__typename, notificationArticleInfoFragment=$notificationArticleInfoFragment)"
    }

    /**
     * The variant with neither branch guaranteed. Because equals requires an OtherSponsor, it
     * never equals a SponsorArticleSponsor or SponsorPageSponsor, even one with identical field
     * values.
     */
    class OtherSponsor(
        val __typename: String,
        val id: String,
        override val onSponsorArticle: OnSponsorArticle?,
        override val onSponsorPage: OnSponsorPage?
    ) : Sponsor {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherSponsor) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (onSponsorArticle != other.onSponsorArticle) return false
            if (onSponsorPage != other.onSponsorPage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (onSponsorArticle?.hashCode() ?: 0)
            result = 31 * result + (onSponsorPage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "OtherSponsor(__typename=$__typename, id=$id, onSponsorArticle=$onSponsorArticle, onSponsorPage=$onSponsorPage)"
    }

    /**
     * Pairs a __typename with a required PageOnAccount, which is compared and hashed through its
     * own equals and hashCode.
     */
    class Page(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false
            if (__typename != other.__typename) return false
            if (pageOnAccountFragment != other.pageOnAccountFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageOnAccountFragment.hashCode()
            return result
        }

        override fun toString(): String = "Page(__typename=$__typename, pageOnAccountFragment=$pageOnAccountFragment)"
    }

    /**
     * Declares onSponsorArticle with a non-null type, so code holding this class can read the
     * article branch without a null check.
     */
    class SponsorArticleSponsor(
        val __typename: String,
        val id: String,
        override val onSponsorArticle: OnSponsorArticle,
        override val onSponsorPage: OnSponsorPage?
    ) : Sponsor {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorArticleSponsor) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (onSponsorArticle != other.onSponsorArticle) return false
            if (onSponsorPage != other.onSponsorPage) return false

            return true
        }

        /**
         * onSponsorArticle is hashed directly because it cannot be null; only onSponsorPage falls
         * back to 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + onSponsorArticle.hashCode()
            result = 31 * result + (onSponsorPage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "SponsorArticleSponsor(__typename=$__typename, id=$id, onSponsorArticle=$onSponsorArticle, onSponsorPage=$onSponsorPage)"
    }

    /**
     * The mirror of SponsorArticleSponsor: here onSponsorPage is non-null and onSponsorArticle
     * stays optional.
     */
    class SponsorPageSponsor(
        val __typename: String,
        val id: String,
        override val onSponsorArticle: OnSponsorArticle?,
        override val onSponsorPage: OnSponsorPage
    ) : Sponsor {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SponsorPageSponsor) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (onSponsorArticle != other.onSponsorArticle) return false
            if (onSponsorPage != other.onSponsorPage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (onSponsorArticle?.hashCode() ?: 0)
            // onSponsorPage is hashed without a null default because its type is non-null.
            result = 31 * result + onSponsorPage.hashCode()
            return result
        }

        override fun toString(): String = "SponsorPageSponsor(__typename=$__typename, id=$id, onSponsorArticle=$onSponsorArticle, onSponsorPage=$onSponsorPage)"
    }

    class OnSponsorArticle(
        val article: Article
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSponsorArticle) return false
            if (article != other.article) return false

            return true
        }

        /**
         * The hash is exactly article's hash, so an OnSponsorArticle and its Article share a hash
         * code, while equals still tells them apart by class.
         */
        override fun hashCode(): Int = article.hashCode()

        override fun toString(): String = "OnSponsorArticle(article=$article)"
    }

    class OnSponsorPage(
        val page: Page
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSponsorPage) return false
            if (page != other.page) return false

            return true
        }

        /**
         * Same as OnSponsorArticle: the hash is the page's own hash, and equals requires an
         * OnSponsorPage.
         */
        override fun hashCode(): Int = page.hashCode()

        override fun toString(): String = "OnSponsorPage(page=$page)"
    }
}
