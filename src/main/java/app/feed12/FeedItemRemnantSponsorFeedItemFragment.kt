package app.feed12

/**
 * Implementation of FeedItemFragment for the remnant sponsor case. Unlike every other onFeedItem*
 * branch, onFeedItemRemnantSponsor is non-nullable, so an instance can only be built when that
 * branch is present. All other branches may be null and are stored as given. id and stat_target
 * override FeedItemFragment members, and __typename keeps the response type name unchanged. As a
 * data class, equality and copy cover every field listed here.
 */
internal data class FeedItemRemnantSponsorFeedItemFragment(
    val __typename: String,
    override val id: String,
    override val stat_target: String,
    val onFeedItemAccountSuggest: FeedItemFragment.OnFeedItemAccountSuggest?,
    val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle?,
    val onFeedItemArticleTopic: FeedItemFragment.OnFeedItemArticleTopic?,
    val onFeedItemQuestionTopic: FeedItemFragment.OnFeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor?,
    val onFeedItemArticlePinned: FeedItemFragment.OnFeedItemArticlePinned?,
    val onFeedItemNorteVia: FeedItemFragment.OnFeedItemNorteVia?,
    val onFeedItemSeriesSuggest: FeedItemFragment.OnFeedItemSeriesSuggest?,
    val onFeedItemAction: FeedItemFragment.OnFeedItemAction?,
    val onFeedItemArticleShare: FeedItemFragment.OnFeedItemArticleShare?,
    val onFeedItemArticleShareGroup: FeedItemFragment.OnFeedItemArticleShareGroup?,
    val onFeedItemPageSponsor: FeedItemFragment.OnFeedItemPageSponsor?,
    val onFeedItemPopularPremium: FeedItemFragment.OnFeedItemPopularPremium?,
    val onFeedItemRemnantSponsor: FeedItemFragment.OnFeedItemRemnantSponsor,
    val onFeedItemRecentPodcaster: FeedItemFragment.OnFeedItemRecentPodcaster?,
    val onFeedItemPopularTopPick: FeedItemFragment.OnFeedItemPopularTopPick?,
    val onFeedItemPopularTopic: FeedItemFragment.OnFeedItemPopularTopic?,
    val onFeedItemQuestionPreview: FeedItemFragment.OnFeedItemQuestionPreview?,
    val onFeedItemPopularQuestion: FeedItemFragment.OnFeedItemPopularQuestion?,
    val onFeedItemQuestion: FeedItemFragment.OnFeedItemQuestion?,
    val onFeedItemTopic: FeedItemFragment.OnFeedItemTopic?,
    val onFeedItemArticleSuggest: FeedItemFragment.OnFeedItemArticleSuggest?,
    val onFeedItemBillboardArticle: FeedItemFragment.OnFeedItemBillboardArticle?,
    val onFeedItemIxdeRex: FeedItemFragment.OnFeedItemIxdeRex?,
    val onFeedItemLocation: FeedItemFragment.OnFeedItemLocation?,
    val onFeedItemVoucherSuggest: FeedItemFragment.OnFeedItemVoucherSuggest?,
    val onFeedItemVoucher: FeedItemFragment.OnFeedItemVoucher?,
    val onFeedItemInvestSecurity: FeedItemFragment.OnFeedItemInvestSecurity?,
    val onFeedItemInvestFollowSecurity: FeedItemFragment.OnFeedItemInvestFollowSecurity?,
    val onFeedItemInvestExploreSuggest: FeedItemFragment.OnFeedItemInvestExploreSuggest?,
    val onFeedItemGoogleSponsor: FeedItemFragment.OnFeedItemGoogleSponsor?,
    val onFeedItemAnswer: FeedItemFragment.OnFeedItemAnswer?,
    val onFeedItemAnswerTop: FeedItemFragment.OnFeedItemAnswerTop?,
    val onFeedItemInvestSuggest: FeedItemFragment.OnFeedItemInvestSuggest?,
) : FeedItemFragment
