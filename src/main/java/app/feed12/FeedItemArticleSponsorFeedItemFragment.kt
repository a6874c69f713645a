package app.feed12

/**
 * Variant of FeedItem4 in which onFeedItemArticleSponsor is declared non-null while every other
 * on* branch stays nullable, so code holding this type can read the sponsor branch without a null
 * check. id and stat_target are the members FeedItem4 requires. __typename is kept as received.
 */
data class FeedItemArticleSponsorFeedItemFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onFeedItemAccountSuggest: FeedItem4.FeedItemAccountSuggest?,
  val onFeedItemArticle: FeedItem4.FeedItemArticle?,
  val onFeedItemArticleTopic: FeedItem4.FeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedItem4.FeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedItem4.FeedItemArticleSponsor,
  val onFeedItemArticlePinned: FeedItem4.FeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedItem4.FeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedItem4.FeedItemSeriesSuggest?,
  val onFeedItemAction: FeedItem4.FeedItemAction?,
  val onFeedItemArticleShare: FeedItem4.FeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedItem4.FeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedItem4.FeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedItem4.FeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedItem4.FeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedItem4.FeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedItem4.FeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedItem4.FeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedItem4.FeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedItem4.FeedItemPopularQuestion?,
  val onFeedItemQuestion: FeedItem4.FeedItemQuestion?,
  val onFeedItemTopic: FeedItem4.FeedItemTopic?,
  val onFeedItemArticleSuggest: FeedItem4.FeedItemArticleSuggest?,
  val onFeedItemBillboardArticle: FeedItem4.FeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedItem4.FeedItemIxdeRex?,
  val onFeedItemLocation: FeedItem4.FeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedItem4.FeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedItem4.FeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedItem4.FeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedItem4.FeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedItem4.FeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedItem4.FeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedItem4.FeedItemAnswer?,
  val onFeedItemAnswerTop: FeedItem4.FeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedItem4.FeedItemInvestSuggest?,
) : FeedItem4
