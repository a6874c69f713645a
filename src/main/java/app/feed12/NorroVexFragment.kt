/*
 * Holds a feed item's __typename, id, statTarget and five nullable type-specific parts. It gives
 * them value-based equality, hashing and a readable toString.
 */
package app.feed12

import app.feed12.FeedItem.OnFeedItemArticle
import app.feed12.FeedItem.OnFeedItemQuestion
import app.feed12.FeedItem.OnFeedItemSeries


import app.feed12.FeedItem.OnFeedItemPage
import app.feed12.FeedItem.OnFeedItemUser
class NorroVexFragment(
  val __typename: String,
  val id: String,
  private val statTarget: String,
  val onFeedItemArticle: OnFeedItemArticle?,
  val onFeedItemPage: OnFeedItemPage?,
  val onFeedItemUser: OnFeedItemUser?,
  val onFeedItemSeries: OnFeedItemSeries?,
  val onFeedItemQuestion: OnFeedItemQuestion?,
) : FeedItem {
  override val typename: String
    get() = statTarget

  /**
   * Compares all eight constructor fields; a nullable part matches when both sides are null or
   * equal by their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NorroVexFragment) return false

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
   * Uses the same eight fields as equals, so equal objects hash alike, and each null part adds 0.
   * For example, with all five parts null the result is ((h(__typename)*31 + h(id))*31 +
   * h(statTarget)) * 31^5, with Int overflow wrapping around.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + statTarget.hashCode()
    result = 31 * result + (onFeedItemArticle?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPage?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemUser?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemSeries?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemQuestion?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OtherFeedItemNorroVexFragment(__typename=$__typename, id=$id, stat_target=$statTarget, " +
      "onFeedItemArticle=$onFeedItemArticle, onFeedItemPage=$onFeedItemPage, onFeedItemUser=$onFeedItemUser, " +
      "onFeedItemSeries=$onFeedItemSeries, onFeedItemQuestion=$onFeedItemQuestion)"
  }
}
