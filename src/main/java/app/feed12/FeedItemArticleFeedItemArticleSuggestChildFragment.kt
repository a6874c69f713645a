/*
 * Immutable feed item value with a typename, id, stat target, a required article part and an
 * optional sponsor part.
 */
package app.feed12

data class FeedItemArticleFeedItemArticleSuggestChildFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle,
  val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor?,
) : FeedItemFragment
