/*
 * Adapts a sponsored-article feed fragment to ArticleFeedModel. There is no feed entry, and every
 * display flag is fixed at construction. It also supplies a sponsor cover CTA, built from the
 * purchase CTA fragment and the feed item's outer stat target.
 */
package app.feed5

import app.article.preview.buildCoverCta
import app.menu.ArticleMenu
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.ArticleFragment
import app.feed12.FeedItem
import app.feed12.FeedItemArticleSponsorFeedItemFragment

class SponsoredArticleSection(
    private val fragment: FeedItemArticleSponsorFeedItemFragment,
    articleManager: ArticleCommentRepository
) :
    ArticleFeedModel(articleManager) {

    private val cover =
        fragment.onFeedItemArticleSponsor.article.articleFragment
    private val stats: FeedItem? = null
    private val articleId = fragment.id
    private val articleMenu: ArticleMenu.ArticleMenuData.Topic? = null
    private val sponsorCta = fragment.onFeedItemArticleSponsor.sponsor_purchase.sponsorPurchaseFeedCtaFragment
    /**
     * Re-reads the sponsor id on each call. It returns an empty string when the purchase has no
     * sponsor, so this status is never null.
     */
    override fun getStatus(): String =
        fragment.onFeedItemArticleSponsor.sponsor_purchase.sponsorPurchaseFeedCtaFragment.sponsor?.id
            ?: ""
    private val statsInfo = fragment.stat_target
    override val isHighlighted = false
    private val showHeader = false
    private val showFooter = false
    override val isGrouped = true

    override val feedConfig: ArticleFragment
        get() = cover

    override val feedEntry: FeedItem?
        get() = stats

    override val itemId: String
        get() = articleId

    override val engagementStyle: ArticleMenu.ArticleMenuData.Topic?
        get() = articleMenu
    override fun isReady(): Boolean = showFooter
    /**
     * Always true through isGrouped; both author flags below resolve to false.
     */
    override val hasQuestion: Boolean
        get() = isGrouped
    override val showsAuthorFollow: Boolean
        get() = showHeader
    override val showsAuthorBadge: Boolean
        get() = isHighlighted
    /**
     * feedId is the feed item's stat target.
     */
    override val feedId: String
        get() = statsInfo

    /**
     * Builds a new CTA on each call from the fragment captured at construction and the stat
     * target; the declared type allows a null result.
     */
    override fun getSponsorCta(): FeedCoverSponsorCTAView.CoverData? {
        return sponsorCta.buildCoverCta(statsInfo)
    }
}
