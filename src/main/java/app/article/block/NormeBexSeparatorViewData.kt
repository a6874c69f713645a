/*
 * Wraps separator view data as a block of the separator type; active is a private var that starts
 * false and is never assigned here, so isActive returns false.
 */
package app.article.block

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexSeparatorView

data class NormeBexSeparatorViewData(
        private val viewData: NormeBexSeparatorView.Data
) : NormeBexViewData() {
    override fun getBlockType() = blockType
    override fun getViewData(): NormeBexSeparatorView.Data = viewData
    override fun isActive() = active
    private val blockType = NormeBexType.BLOCK_SEPARATOR
    private var active = false
}
