/*
 * Holds a feed item's type name, id and stat target, with optional article or sponsored-article
 * parts.
 */
package app.feed12

data class OtherFeedItemPopularPremiumChildFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle?,
  val onFeedItemArticleSponsor: FeedItemArticleTypes.OnFeedItemArticleSponsor?,
) : FeedItemArticleTypes
