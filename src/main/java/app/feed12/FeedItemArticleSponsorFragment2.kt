/*
 * Holds one feed item as a FeedItemArticleTypes: three strings, an optional onFeedItemArticle and
 * a required onFeedItemArticleSponsor. Equality and hashing are value-based over all five fields.
 */
package app.feed12

class FeedItemArticleSponsorFragment2(
  private val __typename: String,
  private val id: String,
  private val stat_target: String,
  private val onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle?,
  private val onFeedItemArticleSponsor: FeedItemArticleTypes.OnFeedItemArticleSponsor,
) : FeedItemArticleTypes {
  public fun getOnFeedItemArticle(): FeedItemArticleTypes.OnFeedItemArticle? = onFeedItemArticle

  public fun getOnFeedItemArticleSponsor(): FeedItemArticleTypes.OnFeedItemArticleSponsor = onFeedItemArticleSponsor

  public fun getTypename(): String = __typename

  public fun getStat_target(): String = stat_target

  /**
   * Two instances are equal only when all five fields match, and a null onFeedItemArticle equals
   * only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedItemArticleSponsorFragment2) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (stat_target != other.stat_target) return false
    if (onFeedItemArticle != other.onFeedItemArticle) return false
    if (onFeedItemArticleSponsor != other.onFeedItemArticleSponsor) return false
    return true
  }

  public fun getId(): String = id

  /**
   * Combines the field hashes with the 31 multiplier, and a null onFeedItemArticle adds 0. Example
   * with field hashes 1, 2, 3, null, 4: ((1*31+2)*31+3)*31+0 = 31806, then 31806*31+4 = 986990.
   * Larger values wrap on Int overflow.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + stat_target.hashCode()
    result = 31 * result + (onFeedItemArticle?.hashCode() ?: 0)
    result = 31 * result + onFeedItemArticleSponsor.hashCode()
    return result
  }

  override fun toString(): String =
      "FeedItemArticleSponsorFeedItemPopularPremiumChildFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleSponsor=$onFeedItemArticleSponsor)"
}
