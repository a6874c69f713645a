/*
 * Holds one feed item as a FeedQueryData value. It carries the raw GraphQL __typename, the id and
 * stat_target that FeedQueryData declares, and a property for each FeedQueryData.OnFeedItem… type
 * condition. The property for a type condition holds that condition's data, and it can be null
 * when the condition does not apply to the item. Code that uses this value can branch on which of
 * these properties are present.
 */
package app.feed12

/**
 * Every onFeedItem… property here is nullable except onFeedItemInvestFollowSecurity. Building this
 * class therefore always needs that condition's data, while the others may each be null. Because
 * this is a data class, equals, hashCode and copy cover every property, __typename included.
 */
data class FeedItemInvestFollowSecurityFeedItemFragment(
  val __typename: String,
  public override val id: String,
  public override val stat_target: String,
  val onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
  val onFeedItemArticle: FeedQueryData.OnFeedItemArticle?,
  val onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor?,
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
  val onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity,
  val onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?,
  val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData
