/*
 * Sponsored variant of the feed article item. It gives the base class the article nested in the
 * sponsor fragment, and takes itemId, title and sponsor data from that fragment.
 */
package app.feed5

import app.article.preview.buildCoverCta
import app.feed12.FeedItemArticleSponsorFeedItemFragment
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

class FeedSponsoredArticleItem(
    private val fragment: FeedItemArticleSponsorFeedItemFragment,
    articleManager: ArticleCommentRepository
) : FeedArticleItem(articleManager, fragment.onFeedItemArticleSponsor.article.articleFragment) {

    private var grouped = false
    override val itemId = fragment.id
    override val title = fragment.stat_target
    override val isHighlighted = true
    override val hasSeparator = true
    /**
     * This is the id that onStatusChanged in the base class compares against.
     */
    override val sponsorId = fragment.onFeedItemArticleSponsor.sponsor_purchase
        .sponsorPurchaseFeedCtaFragment.sponsor?.id ?: ""
    /**
     * Built with title, which the base class also returns as targetId.
     */
    override val sponsorCta: FeedCoverSponsorCTAView.CoverData? = fragment.onFeedItemArticleSponsor.sponsor_purchase.sponsorPurchaseFeedCtaFragment.buildCoverCta(
        title
    )
    override val isGrouped: Boolean
        get() = grouped
}
