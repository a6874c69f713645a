package app.feed12

/**
 * One concrete FeedQueryData in which onFeedItemArticleShare is non-null, while every
 * other on... branch is nullable. Code holding this type can read the article-share data without a
 * null check. The other branches may still be filled or null independently of it. Both id and
 * stat_target override members of FeedQueryData, whereas __typename is declared here as a
 * plain property. As a data class, equality and copy cover every branch field, so two items
 * differing only in an unused branch are not equal.
 */
public data class FeedItemArticleShareFeedItemFragment(
  public val __typename: String,
  override val id: String,
  override val stat_target: String,
  public val onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
  public val onFeedItemArticle: FeedQueryData.OnFeedItemArticle?,
  public val onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic?,
  public val onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic?,
  public val onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor?,
  public val onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned?,
  public val onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia?,
  public val onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest?,
  public val onFeedItemAction: FeedQueryData.OnFeedItemAction?,
  public val onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare,
  public val onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup?,
  public val onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor?,
  public val onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium?,
  public val onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor?,
  public val onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster?,
  public val onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick?,
  public val onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic?,
  public val onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview?,
  public val onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion?,
  public val onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion?,
  public val onFeedItemTopic: FeedQueryData.OnFeedItemTopic?,
  public val onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest?,
  public val onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle?,
  public val onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex?,
  public val onFeedItemLocation: FeedQueryData.OnFeedItemLocation?,
  public val onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest?,
  public val onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher?,
  public val onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity?,
  public val onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?,
  public val onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
  public val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
  public val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?,
  public val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
  public val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData
