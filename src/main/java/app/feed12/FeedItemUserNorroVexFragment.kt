/*
 * Holds one feed item with a required user part and optional article, page, series and question
 * parts, compared by value over all eight fields. Its FeedItem typename is served from
 * stat_target, not __typename. equals and hashCode read the same fields, so equal items always
 * hash alike.
 */
package app.feed12

class FeedItemUserNorroVexFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val onFeedItemArticle: FeedItem.OnFeedItemArticle?,
  val onFeedItemPage: FeedItem.OnFeedItemPage?,
  val onFeedItemUser: FeedItem.OnFeedItemUser,
  val onFeedItemSeries: FeedItem.OnFeedItemSeries?,
  val onFeedItemQuestion: FeedItem.OnFeedItemQuestion?,
) : FeedItem {
  override val typename: String
    get() = stat_target

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedItemUserNorroVexFragment) return false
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

  /**
   * Each step computes 31 * result + field hash, and a null part counts as 0. For example, hashes
   * 1 for __typename and 2 for id give 31 * 1 + 2 = 33 before stat_target is folded in.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + stat_target.hashCode()
    result = 31 * result + (onFeedItemArticle?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPage?.hashCode() ?: 0)
    result = 31 * result + onFeedItemUser.hashCode()
    result = 31 * result + (onFeedItemSeries?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemQuestion?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FeedItemUserFeedItemNorroVexFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemArticle=$onFeedItemArticle, onFeedItemPage=$onFeedItemPage, onFeedItemUser=$onFeedItemUser, onFeedItemSeries=$onFeedItemSeries, onFeedItemQuestion=$onFeedItemQuestion)"
  }
}
