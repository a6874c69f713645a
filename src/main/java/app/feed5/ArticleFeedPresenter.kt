package app.feed5

import app.article.preview.ArticleFeedStats
import app.article.preview.getArticleDetail
import app.feed12.ArticleContentFragment
import app.feed12.ArticleFragment
import app.feed12.NorroVexFragment2
import app.config5.RemoteConfigRepository
import app.menu.ArticleMenu
import com.branotix.core.share.NorroVex
import com.branotix.core.share.NorroVex.NorroVexType
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

/**
 * The article of the reading screen (FeedRepositoryImpl.getArticleDetailFeed): its rows, keyed by the
 * article id, and what the reading view model reads of it (author, share origin and link).
 */
class ArticleFeedPresenter(
    private val articleFragment: ArticleFragment,
    articleManager: ArticleCommentRepository,
    private val norroVexFragment: NorroVexFragment2?,
    val topicId: String?,
    val isReact: Boolean,
    private val configProvider: RemoteConfigRepository,
) : ArticleFeedModel(articleManager) {

    override val feedConfig: ArticleFragment get() = articleFragment
    override val feedId: String = ArticleFeedStats.getArticleModel(articleFragment).id

    /** The article id: the reading view model compares it with the article a change is about. */
    override val itemId: String = feedId
    override val feedEntry: app.feed12.FeedItem? = null
    override val hasQuestion: Boolean = true
    override val engagementStyle: ArticleMenu.ArticleMenuData.Topic? = null
    override val showsAuthorFollow: Boolean = true
    override val showsAuthorBadge: Boolean = true
    override fun getStatus(): String? = null
    override fun isReady(): Boolean = false

    val article: ArticleContentFragment get() = articleFragment.articleContentFragment

    /** What a share of this article points at: the shared origin when it is a share, else the article. */
    val norroVex: NorroVex
        get() = norroVexFragment?.let { NorroVex.fromFragmentWrapper(it) } ?: NorroVex(feedId, NorroVexType.ARTICLE)

    val sourceUrl: String? get() = article.getArticleDetail().share?.url

    companion object {
        /**
         * A row of an article is keyed "<article id>||<row type>"; an id of any other form names no
         * row of the article on screen.
         */
        fun isValidDao(daoId: String): Boolean {
            val type = daoId.substringAfterLast("||", "")
            return FeedItemType.entries.any { it.name == type }
        }
    }
}
