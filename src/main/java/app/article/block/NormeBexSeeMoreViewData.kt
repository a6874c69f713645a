/*
 * Wraps see-more view data as a block of the SEE_MORE type whose isActive always returns true,
 * because active is a fixed val.
 */
package app.article.block

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexMoreView

data class NormeBexSeeMoreViewData(
        private val viewData: NormeBexMoreView.Data
) : NormeBexViewData() {
    override fun getBlockType() = blockType
    override fun getViewData(): NormeBexMoreView.Data = viewData
    override fun isActive() = active
    private val blockType = NormeBexType.SEE_MORE
    private val active = true
}
