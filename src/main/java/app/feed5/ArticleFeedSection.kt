package app.feed5

import app.article.preview.ArticleFeedStats
import app.feed5.NormeBex
import app.feed12.ArticleFragment
import app.menu.ArticleMenu
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

class ArticleFeedSection(
    private val articleFragment: ArticleFragment,
    articleManager: ArticleCommentRepository,
    override val hasQuestion: Boolean = true,
    override val isStockPriceVisible: Boolean = true,
    customId: String? = null
) : ArticleFeedModel(articleManager) {

    /**
     * feedId below is computed from this once, at construction.
     */
    override val feedConfig: ArticleFragment get() = articleFragment
    override val feedId: String = ArticleFeedStats.getArticleModel(feedConfig).id
    /**
     * With no customId this is just token. Otherwise the customId is prefixed, e.g. "home||"
     * followed by the token.
     */
    override val itemId: String = when (customId) {
        null -> token
        else -> "$customId||$token"
    }
    override val feedEntry: app.feed12.FeedItem? = null
    override val sponsorId: String? = null
    override fun isReady(): Boolean = false
    override val engagementStyle: ArticleMenu.ArticleMenuData.Topic? = null
    override val showsAuthorFollow: Boolean = false
    override val showsAuthorBadge: Boolean = false
}
