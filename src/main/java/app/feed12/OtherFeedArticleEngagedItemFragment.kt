package app.feed12

/**
 * onFeedItemArticle comes from FeedItem8 and may be null.
 */
data class OtherFeedArticleEngagedItemFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  override val onFeedItemArticle: FeedItem8.FeedItemArticle?,
) : FeedItem8
