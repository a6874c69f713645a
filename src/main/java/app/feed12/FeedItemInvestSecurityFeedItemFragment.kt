package app.feed12

/**
 * onFeedItemInvestSecurity is the only non-nullable branch, so this fragment cannot be built
 * without it; every other on... branch may be null. The private id and stat_target still take part
 * in the generated equals, hashCode and copy.
 */
data class FeedItemInvestSecurityFeedItemFragment(
    val __typename: String,
    private val id: String,
    private val stat_target: String,
    val onFeedItemAccountSuggest: FeedItem.FeedItemAccountSuggest?,
    val onFeedItemArticle: FeedItem.OnFeedItemArticle?,
    val onFeedItemArticleTopic: FeedItem.FeedItemArticleTopic?,
    val onFeedItemQuestionTopic: FeedItem.FeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedItem.FeedItemArticleSponsor?,
    val onFeedItemArticlePinned: FeedItem.FeedItemArticlePinned?,
    val onFeedItemNorteVia: FeedItem.FeedItemNorteVia?,
    val onFeedItemSeriesSuggest: FeedItem.FeedItemSeriesSuggest?,
    val onFeedItemAction: FeedItem.FeedItemAction?,
    val onFeedItemArticleShare: FeedItem.FeedItemArticleShare?,
    val onFeedItemArticleShareGroup: FeedItem.FeedItemArticleShareGroup?,
    val onFeedItemPageSponsor: FeedItem.FeedItemPageSponsor?,
    val onFeedItemPopularPremium: FeedItem.FeedItemPopularPremium?,
    val onFeedItemRemnantSponsor: FeedItem.FeedItemRemnantSponsor?,
    val onFeedItemRecentPodcaster: FeedItem.FeedItemRecentPodcaster?,
    val onFeedItemPopularTopPick: FeedItem.FeedItemPopularTopPick?,
    val onFeedItemPopularTopic: FeedItem.FeedItemPopularTopic?,
    val onFeedItemQuestionPreview: FeedItem.FeedItemQuestionPreview?,
    val onFeedItemPopularQuestion: FeedItem.FeedItemPopularQuestion?,
    val onFeedItemQuestion: FeedItem.OnFeedItemQuestion?,
    val onFeedItemTopic: FeedItem.FeedItemTopic?,
    val onFeedItemArticleSuggest: FeedItem.FeedItemArticleSuggest?,
    val onFeedItemBillboardArticle: FeedItem.FeedItemBillboardArticle?,
    val onFeedItemIxdeRex: FeedItem.FeedItemIxdeRex?,
    val onFeedItemLocation: FeedItem.FeedItemLocation?,
    val onFeedItemVoucherSuggest: FeedItem.FeedItemVoucherSuggest?,
    val onFeedItemVoucher: FeedItem.FeedItemVoucher?,
    val onFeedItemInvestSecurity: FeedItem.FeedItemInvestSecurity,
    val onFeedItemInvestFollowSecurity: FeedItem.FeedItemInvestFollowSecurity?,
    val onFeedItemInvestExploreSuggest: FeedItem.FeedItemInvestExploreSuggest?,
    val onFeedItemGoogleSponsor: FeedItem.FeedItemGoogleSponsor?,
    val onFeedItemAnswer: FeedItem.FeedItemAnswer?,
    val onFeedItemAnswerTop: FeedItem.FeedItemAnswerTop?,
    val onFeedItemInvestSuggest: FeedItem.FeedItemInvestSuggest?,
) : FeedItem {
    override fun getTypename(): String {
        return stat_target
    }

    // The constructor keeps id private, so FeedItem callers reach it only through this override.
    override fun getId(): String = id
}
