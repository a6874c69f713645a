/*
 * Adapts a shared-article feed fragment to ArticleFeedModel. It reads every value from the
 * fragment once, at construction, and the overridden members just return those stored values. The
 * cover article comes from the inner shared article and the feed entry from the share's origin.
 * The stat target comes from the inner share fragment, not from the outer feed item. Only
 * showsAuthorBadge varies between instances, following the expanded argument; every other flag and
 * status is constant.
 */
package app.feed5

import app.menu.ArticleMenu
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feed12.ArticleFragment
import app.feed12.FeedItem
import app.feed12.FeedItemArticleShareFeedItemFragment

class ArticleCardSection(
    private val fragment: FeedItemArticleShareFeedItemFragment,
    articleManager: ArticleCommentRepository,
    expanded: Boolean
) : ArticleFeedModel(articleManager) {

    private val cover = fragment.onFeedItemArticleShare.article.feedItemShareArticleFragment.article.articleFragment
    private val stats = fragment.onFeedItemArticleShare.origin.feedItemNorroVexFragment
    private val articleId = fragment.id
    private val articleMenu: ArticleMenu.ArticleMenuData.Topic? = null
    override fun getStatus(): String? = null
    /**
     * Read from the nested share fragment, so feedId ignores any stat target carried by the
     * wrapping feed item.
     */
    private val statsInfo = fragment.onFeedItemArticleShare.article.feedItemShareArticleFragment.stat_target
    override val isHighlighted = false
    private val showFooter = false
    private val showHeader = expanded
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
     * Backed by isGrouped, so it is always true; showsAuthorFollow below mirrors isHighlighted and
     * is always false.
     */
    override val hasQuestion: Boolean
        get() = isGrouped
    override val showsAuthorFollow: Boolean
        get() = isHighlighted
    override val showsAuthorBadge: Boolean
        get() = showHeader
    /**
     * feedId is the article's statTarget.
     */
    override val feedId: String
        get() = statsInfo
}
