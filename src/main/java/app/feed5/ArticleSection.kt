/*
 * Adapts an article feed fragment to the article base class. It exposes the fragment id, uses the
 * type name as the section id and the nested article fragment as the feed source, and reports no
 * status.
 */
package app.feed5

import app.feed12.ArticleFragment
import app.feed12.FeedItemArticleFragment
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

class ArticleSection(
    fragment: FeedItemArticleFragment,
        articleManager: ArticleCommentRepository,
) : FeedItemArticle(articleManager) {
    override val itemId: String = fragment.id
    override fun getSectionId(): String {
        return sectionTitle
    }
    override fun getStatus(): String? = null
    private val feedSource: ArticleFragment = fragment.onFeedItemArticle.article.articleFragment
    override fun getFeedSource(): ArticleFragment = feedSource
    private val sectionTitle: String = fragment.__typename
}
