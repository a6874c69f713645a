/*
 * Adapts a quote block to the share-block interface, with its share type settled at construction
 * by whether it is the last block.
 */
package app.article.block

import app.brarenix.ViewData

data class ArticleShareBlockQuoteViewData(
        private val blockViewData: NormeBexQuoteViewData,
        private val isLastBlock: Boolean
) : ArticleShareBlockViewData {

    override fun getShareBlockType() = shareBlockType
    override fun getViewData() = viewData
    private val viewData: ViewData = blockViewData.getViewData()
    /**
     * Evaluated once: the last block gets QUOTE_BOTTOM, and any other block gets QUOTE.
     */
    private val shareBlockType = (if (isLastBlock)
        ArticleShareBlockType.SHARE_BLOCK_QUOTE_BOTTOM else
        ArticleShareBlockType.SHARE_BLOCK_QUOTE
    )
    private val active = true
}
