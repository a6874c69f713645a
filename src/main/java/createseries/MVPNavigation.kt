package createseries

/**
 * What the series-creation list asks of its host: finishing the flow, skipping a step, and the
 * article rows' report and share actions.
 */
interface MVPNavigation {
    fun onFinishRequested()

    fun onDaoArticleReported(daoId: String, articleId: String, urlLink: String?)

    fun onSkip()

    fun showShareOptions(articleId: String, viewTag: String)
}
