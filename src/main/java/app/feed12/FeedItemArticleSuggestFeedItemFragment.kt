package app.feed12

/**
 * Implements FeedItem5 for one item with every variant branch as a property.
 * onFeedItemArticleSuggest is the only branch typed non-null, so code holding this type can read
 * it without a null check. Every other on* branch is nullable and may be null. __typename is kept
 * as a plain string alongside id and stat_target, which override FeedItem5. As a data class,
 * equality and copy cover all of these fields.
 */
data class FeedItemArticleSuggestFeedItemFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onFeedItemAccountSuggest: FeedItem5.FeedItemAccountSuggest?,
  val onFeedItemArticle: FeedItem5.FeedItemArticle?,
  val onFeedItemArticleTopic: FeedItem5.FeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedItem5.FeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedItem5.FeedItemArticleSponsor?,
  val onFeedItemArticlePinned: FeedItem5.FeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedItem5.FeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedItem5.FeedItemSeriesSuggest?,
  val onFeedItemAction: FeedItem5.FeedItemAction?,
  val onFeedItemArticleShare: FeedItem5.FeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedItem5.FeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedItem5.FeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedItem5.FeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedItem5.FeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedItem5.FeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedItem5.FeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedItem5.FeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedItem5.FeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedItem5.FeedItemPopularQuestion?,
  val onFeedItemQuestion: FeedItem5.FeedItemQuestion?,
  val onFeedItemTopic: FeedItem5.FeedItemTopic?,
  val onFeedItemArticleSuggest: FeedItem5.FeedItemArticleSuggest,
  val onFeedItemBillboardArticle: FeedItem5.FeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedItem5.FeedItemIxdeRex?,
  val onFeedItemLocation: FeedItem5.FeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedItem5.FeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedItem5.FeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedItem5.FeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedItem5.FeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedItem5.FeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedItem5.FeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedItem5.FeedItemAnswer?,
  val onFeedItemAnswerTop: FeedItem5.FeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedItem5.FeedItemInvestSuggest?
) : FeedItem5
