package seriesarticles

/**
 * What the post picker's list (SeriesArticlesPresenter, behind the boost's article choice) does
 * for its teasers: the page whose posts it shows, a teaser seen or picked, and the host's detach.
 */
interface SeriesArticlesListener {
    fun onDetach()

    /** The posts of another page are shown; the same page keeps its list. */
    fun onAuthorChanged(authorId: String)

    fun onArticleViewed(articleId: String, viewTag: String)

    /** A picked teaser is handed to the screen as the article to boost. */
    fun onArticleSelected(daoId: String, articleId: String, seriesId: String)
}
