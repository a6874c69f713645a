package app.feed12

/**
 * One concrete FeedItemBasicFragment in which onFeedItemArticleShare is non-null, while every
 * other on... branch is nullable. Code holding this type can read the article-share data without a
 * null check. The other branches may still be filled or null independently of it. Both id and
 * stat_target override members of FeedItemBasicFragment, whereas __typename is declared here as a
 * plain property. As a data class, equality and copy cover every branch field, so two items
 * differing only in an unused branch are not equal.
 */
public data class FeedItemArticleShareFeedItemFragment(
  public val __typename: String,
  override val id: String,
  override val stat_target: String,
  public val onFeedItemAccountSuggest: FeedItemBasicFragment.OnFeedItemAccountSuggest?,
  public val onFeedItemArticle: FeedItemBasicFragment.OnFeedItemArticle?,
  public val onFeedItemArticleTopic: FeedItemBasicFragment.OnFeedItemArticleTopic?,
  public val onFeedItemQuestionTopic: FeedItemBasicFragment.OnFeedItemQuestionTopic?,
  public val onFeedItemArticleSponsor: FeedItemBasicFragment.OnFeedItemArticleSponsor?,
  public val onFeedItemArticlePinned: FeedItemBasicFragment.OnFeedItemArticlePinned?,
  public val onFeedItemNorteVia: FeedItemBasicFragment.OnFeedItemNorteVia?,
  public val onFeedItemSeriesSuggest: FeedItemBasicFragment.OnFeedItemSeriesSuggest?,
  public val onFeedItemAction: FeedItemBasicFragment.OnFeedItemAction?,
  public val onFeedItemArticleShare: FeedItemBasicFragment.OnFeedItemArticleShare,
  public val onFeedItemArticleShareGroup: FeedItemBasicFragment.OnFeedItemArticleShareGroup?,
  public val onFeedItemPageSponsor: FeedItemBasicFragment.OnFeedItemPageSponsor?,
  public val onFeedItemPopularPremium: FeedItemBasicFragment.OnFeedItemPopularPremium?,
  public val onFeedItemRemnantSponsor: FeedItemBasicFragment.OnFeedItemRemnantSponsor?,
  public val onFeedItemRecentPodcaster: FeedItemBasicFragment.OnFeedItemRecentPodcaster?,
  public val onFeedItemPopularTopPick: FeedItemBasicFragment.OnFeedItemPopularTopPick?,
  public val onFeedItemPopularTopic: FeedItemBasicFragment.OnFeedItemPopularTopic?,
  public val onFeedItemQuestionPreview: FeedItemBasicFragment.OnFeedItemQuestionPreview?,
  public val onFeedItemPopularQuestion: FeedItemBasicFragment.OnFeedItemPopularQuestion?,
  public val onFeedItemQuestion: FeedItemBasicFragment.OnFeedItemQuestion?,
  public val onFeedItemTopic: FeedItemBasicFragment.OnFeedItemTopic?,
  public val onFeedItemArticleSuggest: FeedItemBasicFragment.OnFeedItemArticleSuggest?,
  public val onFeedItemBillboardArticle: FeedItemBasicFragment.OnFeedItemBillboardArticle?,
  public val onFeedItemIxdeRex: FeedItemBasicFragment.OnFeedItemIxdeRex?,
  public val onFeedItemLocation: FeedItemBasicFragment.OnFeedItemLocation?,
  public val onFeedItemVoucherSuggest: FeedItemBasicFragment.OnFeedItemVoucherSuggest?,
  public val onFeedItemVoucher: FeedItemBasicFragment.OnFeedItemVoucher?,
  public val onFeedItemInvestSecurity: FeedItemBasicFragment.OnFeedItemInvestSecurity?,
  public val onFeedItemInvestFollowSecurity: FeedItemBasicFragment.OnFeedItemInvestFollowSecurity?,
  public val onFeedItemInvestExploreSuggest: FeedItemBasicFragment.OnFeedItemInvestExploreSuggest?,
  public val onFeedItemGoogleSponsor: FeedItemBasicFragment.OnFeedItemGoogleSponsor?,
  public val onFeedItemAnswer: FeedItemBasicFragment.OnFeedItemAnswer?,
  public val onFeedItemAnswerTop: FeedItemBasicFragment.OnFeedItemAnswerTop?,
  public val onFeedItemInvestSuggest: FeedItemBasicFragment.OnFeedItemInvestSuggest?,
) : FeedItemBasicFragment
