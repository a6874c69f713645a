/*
 * Adapts a sponsored-article feed fragment to FeedItemArticle. It exposes the article fragment,
 * the outer stat target as the section id, the feed item id and the sponsor purchase CTA fragment,
 * all captured at construction.
 */
package app.feed5

import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.ArticleFragment
import app.feed12.FeedItemArticleSponsorFeedItemFragment
import app.feed12.SponsorPurchaseFeedCtaFragment

class ArticleCoverSection(
    private val fragment: FeedItemArticleSponsorFeedItemFragment,
    articleManager: ArticleCommentRepository
) : FeedItemArticle(articleManager) {

    private val cover =
        fragment.onFeedItemArticleSponsor.article.articleFragment
    private val statsInfo = fragment.stat_target
    private val fragmentId = fragment.id
    private val sponsorCta = fragment.onFeedItemArticleSponsor.sponsor_purchase.sponsorPurchaseFeedCtaFragment
    /**
     * Re-reads the sponsor id on each call and returns an empty string instead of null when the
     * CTA has no sponsor.
     */
    override fun getStatus(): String =
        fragment.onFeedItemArticleSponsor.sponsor_purchase.sponsorPurchaseFeedCtaFragment.sponsor?.id
            ?: ""

    override fun getFeedSource(): ArticleFragment = cover

    override fun getSectionId(): String = statsInfo

    override val itemId: String
        get() = fragmentId

    override fun getCta(): SponsorPurchaseFeedCtaFragment = sponsorCta

}
