/*
 * Holds an id, a stat_target and an Article pairing its __typename with ArticleFragment data.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class FeedItemShareArticleFragment(
  val id: String,
  val stat_target: String,
  val article: Article
) : ContextStatus.ContextStatusKey {
  data class Article(
    val __typename: String,
    val articleFragment: ArticleFragment
  )
}
