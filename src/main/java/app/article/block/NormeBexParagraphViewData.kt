/*
 * Holds a paragraph block's view data with a border flag and a paragraph type; the border flag
 * picks the block type, and the paragraph type carries a truncation setting.
 */
package app.article.block

import app.feed.util.TextTruncator
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView

data class NormeBexParagraphViewData(
    private val viewData: NormeBexView.BlockViewData,
    private val hasBorder: Boolean,
    private val paragraphType: ParagraphType
) : NormeBexViewData() {

    /**
     * With a border the type is BLOCK_PARAGRAPH, and without one it is
     * BLOCK_PARAGRAPH_WITHOUT_BORDER.
     */
    override fun getBlockType() = if (hasBorder)
        NormeBexType.BLOCK_PARAGRAPH
    else NormeBexType.BLOCK_PARAGRAPH_WITHOUT_BORDER

    fun hasBorder() = hasBorder
    fun getParagraphType() = paragraphType
    override fun isActive() = active
    override fun getViewData() = viewData
    private val active = true

    /**
     * Each paragraph type maps one-to-one to the truncation type of the same name, exposed as
     * textConfig.
     */
    enum class ParagraphType(val textConfig: TextTruncator.TruncationType) {
        Paragraph(TextTruncator.TruncationType.Paragraph),
        ShareParagraph(TextTruncator.TruncationType.ShareParagraph),
        BlockListing(TextTruncator.TruncationType.BlockListing),
        ShareBlockListing(TextTruncator.TruncationType.ShareBlockListing)
    }
}
