/*
 * Wraps a notification's Article, itself a __typename plus a NotificationArticleInfoFragment, in a
 * ContextStatus.Key with value-based equality at both levels.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class QuarantinedArticleFragment(val article: Article) : ContextStatus.Key {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuarantinedArticleFragment) return false

    if (article != other.article) return false

    return true
  }

  /**
   * Delegates to Article, so two wrappers of equal articles compare equal and share a hash.
   */
  override fun hashCode(): Int {
    return article.hashCode()
  }

  override fun toString(): String {
    return "NotificationQuarantinedArticleFragment(article=$article)"
  }

  class Article(val typename: String, val notificationArticleInfoFragment: NotificationArticleInfoFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Article) return false

      if (typename != other.typename) return false
      if (notificationArticleInfoFragment != other.notificationArticleInfoFragment) return false

      return true
    }

    /**
     * Combines the two fields with the usual 31 multiplier: h(typename)*31 + h(fragment), wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + notificationArticleInfoFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "Article(__typename=$typename, notificationArticleInfoFragment=$notificationArticleInfoFragment)"
    }
  }
}
