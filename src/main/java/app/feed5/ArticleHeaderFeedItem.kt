package app.feed5

import app.article.preview.ArticleFeedStats
import app.feed12.ArticleFragment
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

class ArticleHeaderFeedItem(
    private val articleFragment: ArticleFragment,
    articleManager: ArticleCommentRepository
) : FeedItemArticle(articleManager) {

    /**
     * The id and section id come from the same article model. getFeedSource works this early because
     * constructor properties are set before body initializers run.
     */
    override val itemId: String = ArticleFeedStats.getArticleModel(getFeedSource()).id
    override fun getSectionId(): String = ArticleFeedStats.getArticleModel(getFeedSource()).stat_target
    override fun getStatus(): String? = null

    override fun getFeedSource(): ArticleFragment {
        return articleFragment
    }
}
