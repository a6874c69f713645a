package app.feed5

import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.FeedItemAnswerFeedItemFragment

/**
 * An answer in the feed: the answering article, shown as the feed shows any article, keyed by the
 * feed item.
 */
class ArticleInvestItem(
    private val fragment: FeedItemAnswerFeedItemFragment,
    articleManager: ArticleCommentRepository
) : FeedArticleItem(articleManager, fragment.onFeedItemAnswer.article.articleFragment) {

    override val isHighlighted = false
    override val hasSeparator = false
    override val isGrouped = true
    override val title: String
        get() = fragment.stat_target
    override val sponsorId: String? = null

    override val itemId: String
        get() = fragment.id
}
