package app.feed12

/**
 * onFeedItemArticle and onFeedItemArticleSponsor are nullable, so either or both may be null.
 */
data class OtherFeedItemPopularPremiumChildFragment(
  override val __typename: String,
  override val id: String,
  override val stat_target: String,
  override val onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle?,
  override val onFeedItemArticleSponsor: FeedItemArticleTypes.OnFeedItemArticleSponsor?,
) : FeedItemArticleTypes
