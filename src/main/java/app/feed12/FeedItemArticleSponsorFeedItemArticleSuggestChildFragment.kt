/*
 * Models a feed item as a FeedItemFragment with an optional article part and a required sponsor
 * part.
 */
package app.feed12

data class FeedItemArticleSponsorFeedItemArticleSuggestChildFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle?,
  val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor
) : FeedItemFragment
