/*
 * Adapts a photo carousel block to the share-block interface, reading its view data once and
 * always reporting the carousel share type.
 */
package app.article.block

data class ArticleShareBlockPhotosViewData(
    private val blockData: NormeBexPhotosViewData

) : ArticleShareBlockViewData {

    override fun getViewData() = viewData
    override fun getShareBlockType() = shareBlockType
    private val viewData = blockData.getViewData()
    private val shareBlockType = ArticleShareBlockType.SHARE_BLOCK_PHOTO_CAROUSEL
}
