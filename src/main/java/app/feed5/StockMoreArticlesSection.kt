/*
 * Makes a single STOCK_DETAIL_MORE_ARTICLE row from the remaining count and the security code,
 * with no stat target.
 */
package app.feed5

import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import stockdetail.StockDetailMoreArticleView

/**
 * The stock detail feed's "more articles" row: the count of the security's articles beyond the
 * first page.
 */
class StockMoreArticlesSection(
    private val countRemaining: Long,
    private val code: String
) : FeedItemSection() {
    /**
     * For code "XYZ" this gives "FEED_ITEM_STOCK_MORE_ARTICLES||XYZ".
     */
    override val itemId: String = "FEED_ITEM_STOCK_MORE_ARTICLES||$code"
    override val targetId: String = "::NoStatTarget::"
    override val isHighlighted: Boolean = false
    override val isGrouped: Boolean = true
    override val hasSeparator: Boolean = true

    /**
     * The arguments are positional: the row id (the section id plus
     * "||STOCK_DETAIL_MORE_ARTICLE"), then the type and the view data, and last the section id as
     * the row's feed id.
     */
    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            "$itemId||${FeedItemType.STOCK_DETAIL_MORE_ARTICLE}",
            FeedItemType.STOCK_DETAIL_MORE_ARTICLE,
            StockDetailMoreArticleView.Data(countRemaining, code, targetId),
            itemId
        )
    )
}
