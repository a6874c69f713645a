package app.feed5

import context.ContextProvider
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.FeedItemAnswerTopFragment

/**
 * The top answer in the feed: its article, shown as the feed shows any article and set apart by a
 * separator, keyed by the feed item.
 */
class TopAnswerItem(
    articleManager: ArticleCommentRepository,
    contextProvider: ContextProvider,
    private val feedItem: FeedItemAnswerTopFragment
) : FeedArticleItem(articleManager, feedItem.onFeedItemAnswerTop.article.articleFragment) {

    override val isHighlighted = false
    override val hasSeparator = true
    override val isGrouped = true
    override val title: String
        get() = feedItem.stat_target
    override val sponsorId: String? = null

    override val itemId: String
        get() = feedItem.id
}
