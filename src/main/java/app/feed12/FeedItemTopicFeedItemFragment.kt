package app.feed12

/**
 * Only onFeedItemTopic is non-nullable, so an instance can never be built without a topic payload.
 * Every other on… variant may be null. id and stat_target override members of FeedItemFragment,
 * while __typename is a plain property. Being a data class, equals, hashCode and copy cover all 37
 * constructor properties. Two items with the same id and stat_target are therefore still unequal
 * if any variant payload differs.
 */
data class FeedItemTopicFeedItemFragment(
        val __typename: String, 
        override val id: String, 
        override val stat_target: String, 
        val onFeedItemAccountSuggest: FeedItemFragment.FeedItemAccountSuggest?, 
        val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle?, 
        val onFeedItemArticleTopic: FeedItemFragment.FeedItemArticleTopic?, 
        val onFeedItemQuestionTopic: FeedItemFragment.FeedItemQuestionTopic?, 
        val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor?, 
        val onFeedItemArticlePinned: FeedItemFragment.FeedItemArticlePinned?, 
        val onFeedItemNorteVia: FeedItemFragment.FeedItemNorteVia?, 
        val onFeedItemSeriesSuggest: FeedItemFragment.FeedItemSeriesSuggest?, 
        val onFeedItemAction: FeedItemFragment.FeedItemAction?, 
        val onFeedItemArticleShare: FeedItemFragment.FeedItemArticleShare?, 
        val onFeedItemArticleShareGroup: FeedItemFragment.FeedItemArticleShareGroup?, 
        val onFeedItemPageSponsor: FeedItemFragment.FeedItemPageSponsor?, 
        val onFeedItemPopularPremium: FeedItemFragment.FeedItemPopularPremium?, 
        val onFeedItemRemnantSponsor: FeedItemFragment.FeedItemRemnantSponsor?, 
        val onFeedItemRecentPodcaster: FeedItemFragment.FeedItemRecentPodcaster?, 
        val onFeedItemPopularTopPick: FeedItemFragment.FeedItemPopularTopPick?, 
        val onFeedItemPopularTopic: FeedItemFragment.FeedItemPopularTopic?, 
        val onFeedItemQuestionPreview: FeedItemFragment.FeedItemQuestionPreview?, 
        val onFeedItemPopularQuestion: FeedItemFragment.FeedItemPopularQuestion?, 
        val onFeedItemQuestion: FeedItemFragment.FeedItemQuestion?, 
        val onFeedItemTopic: FeedItemFragment.FeedItemTopic, 
        val onFeedItemArticleSuggest: FeedItemFragment.FeedItemArticleSuggest?, 
        val onFeedItemBillboardArticle: FeedItemFragment.FeedItemBillboardArticle?, 
        val onFeedItemIxdeRex: FeedItemFragment.FeedItemIxdeRex?, 
        val onFeedItemLocation: FeedItemFragment.FeedItemLocation?, 
        val onFeedItemVoucherSuggest: FeedItemFragment.FeedItemVoucherSuggest?, 
        val onFeedItemVoucher: FeedItemFragment.FeedItemVoucher?, 
        val onFeedItemInvestSecurity: FeedItemFragment.FeedItemInvestSecurity?, 
        val onFeedItemInvestFollowSecurity: FeedItemFragment.FeedItemInvestFollowSecurity?, 
        val onFeedItemInvestExploreSuggest: FeedItemFragment.FeedItemInvestExploreSuggest?, 
        val onFeedItemGoogleSponsor: FeedItemFragment.FeedItemGoogleSponsor?, 
        val onFeedItemAnswer: FeedItemFragment.FeedItemAnswer?, 
        val onFeedItemAnswerTop: FeedItemFragment.FeedItemAnswerTop?, 
        val onFeedItemInvestSuggest: FeedItemFragment.FeedItemInvestSuggest?
) : FeedItemFragment
