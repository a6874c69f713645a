/*
 * Turns a sponsored-article feed fragment into a single preview row and also acts as a
 * TokenProvider whose token is the article id. createItems rebuilds that row on each call from the
 * article fragment. The row is tagged with the outer stat target and marked as sponsoring.
 */
package app.feed5

import app.article.preview.buildPreviewItem
import app.article.preview.getArticleId
import app.feature.contract.TokenProvider
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed12.FeedItemArticleSponsorFeedItemFragment
import app.feed9.FeedSingleDao

class ArticlePreviewSection(
    private val fragment: FeedItemArticleSponsorFeedItemFragment
) : FeedItemSection(), TokenProvider {

    private val fragmentId = fragment.id
    private val statsInfo = fragment.stat_target
    override val isHighlighted = false
    override val hasSeparator = true
    override val isGrouped = true

    override val itemId: String
        get() = fragmentId

    override val targetId: String
        get() = statsInfo

    override fun createItems(): List<FeedSingleDao> {
        return mutableListOf<FeedSingleDao>().apply {
            // The row id joins the item id and the ARTICLE_PREVIEW type with "||", keeping it
            // distinct from rows of other types built for the same feed item id; feedId points
            // back to the owning item.
            add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.ARTICLE_PREVIEW}",
                    type = FeedItemType.ARTICLE_PREVIEW,
                    feedId = itemId,
                    data = fragment
                        .onFeedItemArticleSponsor
                        .article
                        .articleFragment
                        .buildPreviewItem(
                            statTarget = targetId,
                            isSponsoring = true
                        )
                )
            )
        }
    }

    /**
     * This section contributes no rows beyond the preview.
     */
    fun createExtraItems(): List<FeedSingleDao> = emptyList()

    /**
     * Derived from the same inner article fragment that feeds the preview row, so token and row
     * always describe one article.
     */
    override fun getToken(): String = fragment
        .onFeedItemArticleSponsor.article.articleFragment.getArticleId()
}
