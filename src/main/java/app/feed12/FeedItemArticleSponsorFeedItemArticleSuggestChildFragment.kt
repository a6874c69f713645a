package app.feed12

/**
 * onFeedItemArticleSponsor is non-null here, unlike onFeedItemArticle.
 */
data class FeedItemArticleSponsorFeedItemArticleSuggestChildFragment(
  override val __typename: String,
  override val id: String,
  override val stat_target: String,
  override val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle?,
  override val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor
) : FeedItemFragment
