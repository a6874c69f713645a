/*
 * Holds one feed item with five type-specific variants, where only the page variant is required
 * and the other four may be null. Equality and hashing cover every property. Two instances match
 * only when the identifiers, the type names, the private statTarget and each variant all match.
 */
package app.feed12


import app.feed12.FeedItem.OnFeedItemPage
import app.feed12.FeedItem.OnFeedItemUser
import app.feed12.FeedItem.OnFeedItemArticle
import app.feed12.FeedItem.OnFeedItemSeries
import app.feed12.FeedItem.OnFeedItemQuestion
class FeedItemPageFragment(
  val __typename: String,
  val id: String,
  private val statTarget: String,
  val onFeedItemArticle: OnFeedItemArticle?,
  val onFeedItemPage: OnFeedItemPage,
  val onFeedItemUser: OnFeedItemUser?,
  val onFeedItemSeries: OnFeedItemSeries?,
  val onFeedItemQuestion: OnFeedItemQuestion?
) : FeedItem {
  /**
   * The FeedItem typename is answered from statTarget, not from __typename; both are kept and both
   * take part in equality.
   */
  override val typename: String
    get() = statTarget

  /**
   * Combines the fields in declaration order with the multiply-by-31 step, counting a null variant
   * as 0. It must keep covering the same fields that equals compares, or equal objects could hash
   * differently.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + id.hashCode()
    result = result * 31 + statTarget.hashCode()
    result = result * 31 + (onFeedItemArticle?.hashCode() ?: 0)
    result = result * 31 + onFeedItemPage.hashCode()
    result = result * 31 + (onFeedItemUser?.hashCode() ?: 0)
    result = result * 31 + (onFeedItemSeries?.hashCode() ?: 0)
    result = result * 31 + (onFeedItemQuestion?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedItemPageFragment) return false

    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (statTarget != other.statTarget) return false
    if (onFeedItemArticle != other.onFeedItemArticle) return false
    if (onFeedItemPage != other.onFeedItemPage) return false
    if (onFeedItemUser != other.onFeedItemUser) return false
    if (onFeedItemSeries != other.onFeedItemSeries) return false
    if (onFeedItemQuestion != other.onFeedItemQuestion) return false
    return true
  }

  /**
   * Prints statTarget under the key stat_target, alongside every other property.
   */
  override fun toString(): String =
      "FeedItemPageFeedItemNorroVexFragment(__typename=$__typename, id=$id, stat_target=$statTarget, onFeedItemArticle=$onFeedItemArticle, onFeedItemPage=$onFeedItemPage, onFeedItemUser=$onFeedItemUser, onFeedItemSeries=$onFeedItemSeries, onFeedItemQuestion=$onFeedItemQuestion)"
}
