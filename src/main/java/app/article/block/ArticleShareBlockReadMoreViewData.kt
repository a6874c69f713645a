/*
 * Presents read-more view data as a share block of the read-more bottom type, holding the raw view
 * data rather than a block wrapper.
 */
package app.article.block

import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView

data class ArticleShareBlockReadMoreViewData(
    private val viewData: NormeBexReadMoreView.Data
) : ArticleShareBlockViewData {

    override fun getShareBlockType() = shareBlockType
    override fun getViewData(): NormeBexReadMoreView.Data = viewData
    private val shareBlockType = ArticleShareBlockType.SHARE_READ_MORE_BOTTOM
}
