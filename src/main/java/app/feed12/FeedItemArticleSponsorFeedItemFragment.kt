package app.feed12

/**
 * Variant of FeedQueryData in which onFeedItemArticleSponsor is declared non-null while every other
 * on* branch stays nullable, so code holding this type can read the sponsor branch without a null
 * check. id and stat_target are the members FeedQueryData requires. __typename is kept as received.
 */
data class FeedItemArticleSponsorFeedItemFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
  val onFeedItemArticle: FeedQueryData.OnFeedItemArticle?,
  val onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor,
  val onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest?,
  val onFeedItemAction: FeedQueryData.OnFeedItemAction?,
  val onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion?,
  val onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion?,
  val onFeedItemTopic: FeedQueryData.OnFeedItemTopic?,
  val onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest?,
  val onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex?,
  val onFeedItemLocation: FeedQueryData.OnFeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?,
  val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData
