/*
 * Wraps read-more view data as an always-active READ_MORE block; ArticleShareBlockReadMoreViewData
 * takes the raw view data rather than this wrapper.
 */
package app.article.block

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView

data class NormeBexReadMoreViewData(
        private val viewData: NormeBexReadMoreView.Data
) : NormeBexViewData() {
    override fun getBlockType() = blockType
    override fun getViewData(): NormeBexReadMoreView.Data = viewData
    override fun isActive() = active
    private val blockType = NormeBexType.READ_MORE
    private val active = true
}
