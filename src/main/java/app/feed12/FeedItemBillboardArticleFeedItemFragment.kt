/*
 * Holds one decoded feed item whose billboard-article branch cannot be null:
 * onFeedItemBillboardArticle is the only non-nullable on* field, and every other branch may be
 * null. It implements FeedQueryData, so id and stat_target are the interface's members, and code
 * holding a FeedQueryData can read them without checking which branch is set. As a data class, its
 * equals, hashCode and copy cover every field, each branch included.
 */
package app.feed12

/**
 * A caller with no billboard-article value cannot construct this type. __typename is kept as a
 * plain string, and nothing in the class ties it to which on* fields are set.
 */
data class FeedItemBillboardArticleFeedItemFragment(
  val `__typename`: kotlin.String,
  override val id: kotlin.String,
  override val stat_target: kotlin.String,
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
  val onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle,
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
