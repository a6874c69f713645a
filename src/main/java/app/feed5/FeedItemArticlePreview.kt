/*
 * Wraps one article feed fragment as a section that produces exactly one preview row, keyed by the
 * fragment id plus "||" and the ARTICLE_PREVIEW type. It starts no subscriptions and keeps no
 * mutable state, so every createItems call gives the same row. The fragment's stat_target serves
 * as the target id, and the token is the article id derived from the same article fragment.
 */
package app.feed5

import app.article.preview.ArticleFeedStats
import app.feature.contract.TokenProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemArticleFragment
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

internal class FeedItemArticlePreview(
    private val fragment: FeedItemArticleFragment
) : FeedItemSection(), TokenProvider {

    /**
     * Both ids are copied from the fragment once, at construction.
     */
    private val itemIdValue: String = fragment.id
    private val sourceId: String = fragment.stat_target

    private val visible: Boolean = true
    private val enabled = true
    private val selected = false

    override val itemId: String get() = itemIdValue

    override val isHighlighted: Boolean get() = selected

    override val hasSeparator: Boolean get() = enabled

    override val isGrouped: Boolean get() = visible

    override val targetId: String get() = sourceId

    override fun loadSubItems(): List<Disposable> = emptyList()

    override fun createItems(): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        list.add(
            FeedSingleDao(
                itemId + "||" + FeedItemType.ARTICLE_PREVIEW,
                FeedItemType.ARTICLE_PREVIEW,
                ArticleFeedStats.buildPreviewItem(
                    fragment.onFeedItemArticle.article.articleFragment,
                    targetId,
                    false
                ),
                itemId
            )
        )
        return list
    }

    override fun getToken(): String = ArticleFeedStats.getArticleId(fragment.onFeedItemArticle.article.articleFragment)
}
