package seriesarticles

import app.article2.ArticlePreviewContainer

/**
 * A list of a page's articles to pick one from (the boost's post selection): a tapped teaser
 * picks its article, its options button reports the article viewed, and a changed author
 * reloads the list.
 */
interface SeriesArticlesListener : ArticlePreviewContainer.ArticleListener {
    fun onDetach()

    fun onAuthorChanged(authorId: String)

    fun onArticleViewed(articleId: String, viewTag: String)

    fun onArticleSelected(daoId: String, articleId: String, seriesId: String)

    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) =
        onArticleSelected(daoId, articleId, seriesId.orEmpty())

    override fun onOptionClicked(articleId: String, viewTag: String) = onArticleViewed(articleId, viewTag)
}
