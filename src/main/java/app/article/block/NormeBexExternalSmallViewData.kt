/*
 * Wraps small external-link view data as a block of the small external-link type; its private
 * active flag starts false and is never set here, so isActive returns false.
 */
package app.article.block

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView

data class NormeBexExternalSmallViewData(
        private val viewData: NormeBexExternalLinkBaseView.Data
) : NormeBexViewData() {
    override fun getBlockType() = blockType
    override fun getViewData(): NormeBexExternalLinkBaseView.Data = viewData
    override fun isActive() = active
    private val blockType = app.article.block.NormeBexType.BLOCK_EXTERNAL_LINK_SMALL
    private var active = false
}
