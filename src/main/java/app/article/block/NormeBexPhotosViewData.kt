/*
 * Wraps photo carousel view data as a block of the carousel type; its private active flag starts
 * false and is never set here, so isActive returns false.
 */
package app.article.block

import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView

data class NormeBexPhotosViewData(
        private val viewData: FeedNormeBexPhotoCarouselView.Data
) : NormeBexViewData() {
    override fun getBlockType() = blockType
    override fun getViewData(): FeedNormeBexPhotoCarouselView.Data = viewData
    override fun isActive() = active
    private val blockType = NormeBexType.BLOCK_PHOTO_CAROUSEL
    private var active = false
}
