/*
 * Adapts a large external-link block to the share-block interface, pairing its view data with a
 * fixed large external-link share type.
 */
package app.article.block

data class ArticleShareBlockExternalLargeViewData(
    private val blockViewData: NormeBexExternalLargeViewData

) : ArticleShareBlockViewData {

    override fun getViewData() = viewData
    override fun getShareBlockType() = shareBlockType
    private val viewData = blockViewData.getViewData()
    private val shareBlockType = ArticleShareBlockType.SHARE_BLOCK_EXTERNAL_LINK_LARGE
}
