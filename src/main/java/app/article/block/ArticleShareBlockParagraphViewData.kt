/*
 * Maps a paragraph block to one of four share types, chosen from its border flag and whether it is
 * the last block.
 */
package app.article.block

data class ArticleShareBlockParagraphViewData(
    private val blockViewData: NormeBexParagraphViewData,
    private val isLastBlock: Boolean

) : ArticleShareBlockViewData {

    override fun getViewData() = viewData
    /**
     * Recomputed on each call from both flags: border and last gives PARAGRAPH_BOTTOM, border only
     * gives PARAGRAPH, last only gives WITHOUT_BORDER_BOTTOM, and neither gives WITHOUT_BORDER.
     */
    override fun getShareBlockType(): ArticleShareBlockType {
        return if (blockViewData.hasBorder() && isLastBlock)
            ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH_BOTTOM
        else if (blockViewData.hasBorder())
            ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH
        else if (!blockViewData.hasBorder() && isLastBlock)
            ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH_WITHOUT_BORDER_BOTTOM
        else ArticleShareBlockType.SHARE_BLOCK_PARAGRAPH_WITHOUT_BORDER
    }
    private val viewData = blockViewData.getViewData()
    private val active = true

}
