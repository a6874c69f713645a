package app.feed5

import app.article.preview.ArticleFeedStats
import app.feature.contract.TokenProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemArticleFragment
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

/**
 * A section with exactly one preview row and no subscriptions.
 */
internal class FeedItemArticlePreview(
    private val fragment: FeedItemArticleFragment
) : FeedItemSection(), TokenProvider {

    private val itemId: String = fragment.id
    private val sourceId: String = fragment.typename

    private val visible: Boolean = true
    private val enabled = true
    private val selected = false

    override fun getItemId(): String = itemId

    override fun isHighlighted(): Boolean = selected

    override fun hasSeparator(): Boolean = enabled

    override fun isGrouped(): Boolean = visible

    override fun getTargetId(): String = sourceId

    override fun loadSubItems(): List<ii0.b_2> = emptyList()

    override fun createItems(): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        list.add(
            FeedSingleDao(
                getItemId() + "||" + FeedItemType.ARTICLE_PREVIEW,
                FeedItemType.ARTICLE_PREVIEW,
                ArticleFeedStats.buildPreviewItem(
                    fragment.onFeedItemArticle.article.articleFragment,
                    getTargetId(),
                    false
                ),
                getItemId()
            )
        )
        return list
    }

    /**
     * The token is the article's id, unlike getItemId, which is the fragment id.
     */
    override fun getToken(): String = ArticleFeedStats.getArticleId(fragment.onFeedItemArticle.article.articleFragment)
}
