/*
 * Holds one feed item together with its optional article, page, user and series variants and its
 * required question variant, and gives it value semantics. Equality and hashing both use all eight
 * constructor properties, so two instances that compare equal always hash alike.
 */
package app.feed12


import app.feed12.FeedItem.OnFeedItemPage
import app.feed12.FeedItem.OnFeedItemUser
import app.feed12.FeedItem.OnFeedItemArticle
import app.feed12.FeedItem.OnFeedItemSeries
import app.feed12.FeedItem.OnFeedItemQuestion
class FeedItemQuestionFragmentImpl(
  val __typename: kotlin.String,
  val id: kotlin.String,
  val stat_target: kotlin.String,
  val onFeedItemArticle: OnFeedItemArticle?,
  val onFeedItemPage: OnFeedItemPage?,
  val onFeedItemUser: OnFeedItemUser?,
  val onFeedItemSeries: OnFeedItemSeries?,
  val onFeedItemQuestion: OnFeedItemQuestion,
) : FeedItem {
  /**
   * The typename exposed through the FeedItem interface comes from stat_target, not from
   * __typename, so callers of the interface see the stat_target value.
   */
  override val typename: String
    get() = stat_target

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is FeedItemQuestionFragmentImpl) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (stat_target != other.stat_target) return false
    if (onFeedItemArticle != other.onFeedItemArticle) return false
    if (onFeedItemPage != other.onFeedItemPage) return false
    if (onFeedItemUser != other.onFeedItemUser) return false
    if (onFeedItemSeries != other.onFeedItemSeries) return false
    if (onFeedItemQuestion != other.onFeedItemQuestion) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + stat_target.hashCode()
    // A null variant adds 0 to the 31-multiplier fold, so when the article is missing and the
    // running value is r, this step gives 31 * r + 0.
    result = 31 * result + (onFeedItemArticle?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPage?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemUser?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemSeries?.hashCode() ?: 0)
    result = 31 * result + onFeedItemQuestion.hashCode()
    return result
  }

  /**
   * Lists every property in constructor order, and each nested variant is rendered by its own
   * toString.
   */
  override fun toString(): kotlin.String {
    return "FeedItemQuestionFeedItemNorroVexFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemArticle=$onFeedItemArticle, onFeedItemPage=$onFeedItemPage, onFeedItemUser=$onFeedItemUser, onFeedItemSeries=$onFeedItemSeries, onFeedItemQuestion=$onFeedItemQuestion)"
  }
}
