/*
 * Holds quote view data as an always-active quote block, plus a quote type whose textConfig gives
 * the truncation setting for plain or shared quotes.
 */
package app.article.block

import app.feed.util.TextTruncator
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView

data class NormeBexQuoteViewData(
        private val viewData: NormeBexQuoteView.Data,
        private val quoteType: QuoteType
) : NormeBexViewData() {
    override fun getBlockType() = blockType
    fun getQuoteType() = quoteType
    override fun isActive() = active
    override fun getViewData(): NormeBexQuoteView.Data = viewData
    private val blockType = NormeBexType.BLOCK_QUOTE
    private val active = true

    /**
     * Each constant maps to the truncation type of the same name.
     */
    enum class QuoteType(val textConfig: TextTruncator.TruncationType) {
        Quote(TextTruncator.TruncationType.Quote),
        ShareQuote(TextTruncator.TruncationType.ShareQuote)
    }
}
