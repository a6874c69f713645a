package app.feed12

/**
 * A value of this type always has onFeedItemArticlePinned set, because it is the only non-null on*
 * field; every other variant is nullable and may be absent. The __typename field is stored as
 * given, but the FeedItem4 typename property returns stat_target instead, so the two can hold
 * different strings. Code that switches on typename sees stat_target values.
 */
data class FeedItemArticlePinnedFeedItemFragment(
    val __typename: String,
    override val id: String,
    val stat_target: String,
    val onFeedItemAccountSuggest: FeedItem4.FeedItemAccountSuggest?,
    val onFeedItemArticle: FeedItem4.FeedItemArticle?,
    val onFeedItemArticleTopic: FeedItem4.FeedItemArticleTopic?,
    val onFeedItemQuestionTopic: FeedItem4.FeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedItem4.FeedItemArticleSponsor?,
    val onFeedItemArticlePinned: FeedItem4.FeedItemArticlePinned,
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
) : FeedItem4 {
  // The interface member is backed by the stat_target field
  override val typename: String
    get() = stat_target
}
