package app.feed12

/**
 * Implements FeedQueryData for one item with every variant branch as a property.
 * onFeedItemArticleSuggest is the only branch typed non-null, so code holding this type can read
 * it without a null check. Every other on* branch is nullable and may be null. __typename is kept
 * as a plain string alongside id and stat_target, which override FeedQueryData. As a data class,
 * equality and copy cover all of these fields.
 */
data class FeedItemArticleSuggestFeedItemFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onFeedItemAccountSuggest: FeedQueryData.FeedItemAccountSuggest?,
  val onFeedItemArticle: FeedQueryData.FeedItemArticle?,
  val onFeedItemArticleTopic: FeedQueryData.FeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedQueryData.FeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedQueryData.FeedItemArticleSponsor?,
  val onFeedItemArticlePinned: FeedQueryData.FeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedQueryData.FeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedQueryData.FeedItemSeriesSuggest?,
  val onFeedItemAction: FeedQueryData.FeedItemAction?,
  val onFeedItemArticleShare: FeedQueryData.FeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedQueryData.FeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedQueryData.FeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedQueryData.FeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedQueryData.FeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedQueryData.FeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedQueryData.FeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedQueryData.FeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedQueryData.FeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedQueryData.FeedItemPopularQuestion?,
  val onFeedItemQuestion: FeedQueryData.FeedItemQuestion?,
  val onFeedItemTopic: FeedQueryData.FeedItemTopic?,
  val onFeedItemArticleSuggest: FeedQueryData.FeedItemArticleSuggest,
  val onFeedItemBillboardArticle: FeedQueryData.FeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedQueryData.FeedItemIxdeRex?,
  val onFeedItemLocation: FeedQueryData.FeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedQueryData.FeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedQueryData.FeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedQueryData.FeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedQueryData.FeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedQueryData.FeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedQueryData.FeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedQueryData.FeedItemAnswer?,
  val onFeedItemAnswerTop: FeedQueryData.FeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedQueryData.FeedItemInvestSuggest?
) : FeedQueryData
