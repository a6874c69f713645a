/*
 * Holds a feed item with its id and stat_target, plus optional article and article sponsor
 * variants.
 */
package app.feed12

public data class OtherFeedItemPopularTopPickChildFragment(
  val __typename: String,
  public val id: String,
  public val stat_target: String,
  val onFeedItemArticle: FeedItemFragments.OnFeedItemArticle?,
  val onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor?,
) : FeedItemFragments
