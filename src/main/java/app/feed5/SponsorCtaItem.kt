/*
 * Reuses the feed article section but adds a sponsor call-to-action cover supplied by the caller,
 * which may be null. The title, sponsor id and item id are fixed to constant strings. The section
 * is highlighted and grouped, with no separator.
 */
package app.feed5

import app.feed12.ArticleFragment
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

class SponsorCtaItem internal constructor(
        private val ctaConfig: FeedCoverSponsorCTAView.CoverData?,
        fragment : ArticleFragment,
        articleManager: ArticleCommentRepository
) : FeedArticleItem(articleManager, fragment) {

    /**
     * The getter returns the constructor value on each read, and a null config is passed on as
     * null.
     */
    override val sponsorCta: FeedCoverSponsorCTAView.CoverData?
        get() = ctaConfig

    override val title = "::NoStatTarget::"

    override val sponsorId: String = "sponsorId"

    override val itemId: String = "feedId"

    override val isHighlighted: Boolean = true

    override val hasSeparator: Boolean = false

    override val isGrouped: Boolean = true
}
