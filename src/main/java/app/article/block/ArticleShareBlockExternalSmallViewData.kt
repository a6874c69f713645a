/*
 * Adapts a small external-link block to the share-block interface, with view data read once at
 * construction and a fixed small external-link share type.
 */
package app.article.block

data class ArticleShareBlockExternalSmallViewData(
    private val blockViewData: NormeBexExternalSmallViewData
) : ArticleShareBlockViewData {

    override fun getViewData() = viewData
    override fun getShareBlockType() = shareBlockType
    private val viewData = blockViewData.getViewData()
    private val shareBlockType = ArticleShareBlockType.SHARE_BLOCK_EXTERNAL_LINK_SMALL
}
