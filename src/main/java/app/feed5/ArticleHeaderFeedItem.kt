package app.feed5

import app.article.preview.ArticleFeedStats
import app.feed12.ArticleFragment
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

class ArticleHeaderFeedItem(
    private val articleFragment: ArticleFragment,
    articleManager: ArticleCommentRepository
) : FeedItemArticle(articleManager) {

    /**
     * The id and title come from the same article model. getFeedConfig works this early because
     * constructor properties are set before body initializers run.
     */
    override val itemId: String = ArticleFeedStats.getArticleModel(getFeedConfig()).id
    override val sectionTitle: String? = ArticleFeedStats.getArticleModel(getFeedConfig()).title
    override var status: String? = null

    override fun getFeedConfig(): ArticleFragment {
        return articleFragment
    }
}
