package app.view

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView

/**
 * The listener of an article list's rows (article previews, section headers, the empty row), as
 * the schedule presenter implements it: a teaser tap is its article-series click, the empty row's
 * action its retry.
 */
interface ArticleListListener :
    ArticlePreviewView.ArticleListener,
    SectionHeaderView.Listener,
    EmptyUITemplateView.ActionListener {

    fun onArticleSeriesClicked(daoId: String, articleId: String, seriesId: String?)

    fun onRetry()

    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) =
        onArticleSeriesClicked(daoId, articleId, seriesId)

    override fun onAction() = onRetry()
}
