package listener

/**
 * The schedule screen's article-list listener: the presenter it casts to this is an
 * [app.view.ArticleListListener].
 */
typealias ActivityScheduleArticleListener = app.view.ArticleListListener
