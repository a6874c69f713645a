package app.feed5

import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.FeedItemArticleFragment

/**
 * Hands the shared article fragment to the base class. The title is the typename and sponsorId
 * is always null.
 */
class ArticleSummarySection(
    private val fragment: FeedItemArticleFragment,
    articleManager: ArticleCommentRepository
) : FeedArticleItem(articleManager, fragment.onFeedItemArticle.article.articleFragment) {

    private val fragmentId = fragment.id
    private val statsInfo = fragment.stat_target
    override val isHighlighted = false
    /**
     * Grouped, but drawn without a separator line.
     */
    override val hasSeparator = false
    override val isGrouped = true
    override val title: String
        get() = statsInfo
    override val sponsorId: String? = null

    override val itemId: String
        get() = fragmentId
}
