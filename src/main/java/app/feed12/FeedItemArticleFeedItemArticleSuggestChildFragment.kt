package app.feed12

/**
 * onFeedItemArticle is non-null here, while the sponsor part may still be null.
 */
data class FeedItemArticleFeedItemArticleSuggestChildFragment(
  override val __typename: String,
  override val id: String,
  override val stat_target: String,
  override val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle,
  override val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor?,
) : FeedItemFragment
