/*
 * Holds an engaged article feed item and exposes its article part through FeedItem2.
 */
package app.feed12

data class FeedItemArticleFeedArticleEngagedItemFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  override val onFeedItemArticle: FeedItem2.OnFeedItemArticle,
): FeedItem2
