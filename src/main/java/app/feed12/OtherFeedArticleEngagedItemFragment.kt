package app.feed12

/**
 * onFeedItemArticle comes from FeedItem2 and may be null.
 */
data class OtherFeedArticleEngagedItemFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  override val onFeedItemArticle: FeedItem2.OnFeedItemArticle?,
) : FeedItem2
