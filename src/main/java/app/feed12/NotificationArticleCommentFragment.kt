/*
 * Wraps an Article that holds a __typename and a NotificationArticleInfoFragment, and serves as a
 * ContextStatus.ContextStatusKey. Both classes define value equality by hand. The outer class
 * defers entirely to article, while Article compares and hashes its two properties, so equal
 * articles give equal wrappers.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class NotificationArticleCommentFragment(
  val article: Article,
) : ContextStatus.ContextStatusKey {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationArticleCommentFragment) return false

    if (article != other.article) return false

    return true
  }

  /**
   * Reuses the article's hash unchanged, which matches equals, since equals looks only at article.
   */
  override fun hashCode(): Int = article.hashCode()

  override fun toString(): String = "NotificationArticleCommentFragment(article=$article)"

  class Article(
    val typename: String,
    val notificationArticleInfoFragment: NotificationArticleInfoFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Article) return false

      if (typename != other.typename) return false
      if (notificationArticleInfoFragment != other.notificationArticleInfoFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + notificationArticleInfoFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Article(__typename=$typename, notificationArticleInfoFragment=$notificationArticleInfoFragment)"
  }
}
