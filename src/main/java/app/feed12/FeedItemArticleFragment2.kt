/*
 * Holds one article feed item as a value type. equals and hashCode use the same five properties,
 * so two instances built from identical data compare equal and hash alike, which keeps them
 * consistent as set or map keys.
 */
package app.feed12

class FeedItemArticleFragment2(
  override val __typename: String,
  override val id: String,
  override val stat_target: String,
  override val onFeedItemArticle: FeedItemData.OnFeedItemArticle,
  override val onFeedItemArticleSponsor: FeedItemData.OnFeedItemArticleSponsor?,
) : FeedItemData {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact-class check means another FeedItemData implementation holding the same values is
    // never equal to this one.
    if (other !is FeedItemArticleFragment2) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (stat_target != other.stat_target) return false
    if (onFeedItemArticle != other.onFeedItemArticle) return false
    if (onFeedItemArticleSponsor != other.onFeedItemArticleSponsor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + stat_target.hashCode()
    result = 31 * result + onFeedItemArticle.hashCode()
    // A null sponsor contributes 0, so the result is then just 31 times the running value.
    result = 31 * result + (onFeedItemArticleSponsor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "FeedItemArticleFeedItemNextFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleSponsor=$onFeedItemArticleSponsor)"
}
