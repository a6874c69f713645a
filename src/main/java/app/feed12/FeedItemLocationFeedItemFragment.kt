package app.feed12

/**
 * Location variant of FeedItem4. Only onFeedItemLocation is non-null, so a value of this class
 * always carries location data. Every other on-branch is nullable and may be null here. The
 * constructor has no defaults, so adding a branch to FeedItem4 means adding a parameter here and
 * at every call site.
 */
data class FeedItemLocationFeedItemFragment(
  public val __typename: String,
  override val id: String,
  override val stat_target: String,
  public val onFeedItemAccountSuggest: FeedItem4.FeedItemAccountSuggest?,
  public val onFeedItemArticle: FeedItem4.FeedItemArticle?,
  public val onFeedItemArticleTopic: FeedItem4.FeedItemArticleTopic?,
  public val onFeedItemQuestionTopic: FeedItem4.FeedItemQuestionTopic?,
  public val onFeedItemArticleSponsor: FeedItem4.FeedItemArticleSponsor?,
  public val onFeedItemArticlePinned: FeedItem4.FeedItemArticlePinned?,
  public val onFeedItemNorteVia: FeedItem4.FeedItemNorteVia?,
  public val onFeedItemSeriesSuggest: FeedItem4.FeedItemSeriesSuggest?,
  public val onFeedItemAction: FeedItem4.FeedItemAction?,
  public val onFeedItemArticleShare: FeedItem4.FeedItemArticleShare?,
  public val onFeedItemArticleShareGroup: FeedItem4.FeedItemArticleShareGroup?,
  public val onFeedItemPageSponsor: FeedItem4.FeedItemPageSponsor?,
  public val onFeedItemPopularPremium: FeedItem4.FeedItemPopularPremium?,
  public val onFeedItemRemnantSponsor: FeedItem4.FeedItemRemnantSponsor?,
  public val onFeedItemRecentPodcaster: FeedItem4.FeedItemRecentPodcaster?,
  public val onFeedItemPopularTopPick: FeedItem4.FeedItemPopularTopPick?,
  public val onFeedItemPopularTopic: FeedItem4.FeedItemPopularTopic?,
  public val onFeedItemQuestionPreview: FeedItem4.FeedItemQuestionPreview?,
  public val onFeedItemPopularQuestion: FeedItem4.FeedItemPopularQuestion?,
  public val onFeedItemQuestion: FeedItem4.FeedItemQuestion?,
  public val onFeedItemTopic: FeedItem4.FeedItemTopic?,
  public val onFeedItemArticleSuggest: FeedItem4.FeedItemArticleSuggest?,
  public val onFeedItemBillboardArticle: FeedItem4.FeedItemBillboardArticle?,
  public val onFeedItemIxdeRex: FeedItem4.FeedItemIxdeRex?,
  public val onFeedItemLocation: FeedItem4.FeedItemLocation,
  public val onFeedItemVoucherSuggest: FeedItem4.FeedItemVoucherSuggest?,
  public val onFeedItemVoucher: FeedItem4.FeedItemVoucher?,
  public val onFeedItemInvestSecurity: FeedItem4.FeedItemInvestSecurity?,
  public val onFeedItemInvestFollowSecurity: FeedItem4.FeedItemInvestFollowSecurity?,
  public val onFeedItemInvestExploreSuggest: FeedItem4.FeedItemInvestExploreSuggest?,
  public val onFeedItemGoogleSponsor: FeedItem4.FeedItemGoogleSponsor?,
  public val onFeedItemAnswer: FeedItem4.FeedItemAnswer?,
  public val onFeedItemAnswerTop: FeedItem4.FeedItemAnswerTop?,
  public val onFeedItemInvestSuggest: FeedItem4.FeedItemInvestSuggest?,
) : FeedItem4
