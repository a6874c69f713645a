package app.feed12

/**
 * Every on* member except onFeedItemGoogleSponsor is nullable, so an instance always carries the
 * Google sponsor part, while any of the other parts may be absent. Making that member nullable
 * would allow an instance with none of its parts set.
 */
data class FeedItemGoogleSponsorFeedItemFragment(
    val __typename: kotlin.String, 
    
    override val id: kotlin.String, 
    
    val stat_target: kotlin.String, 
    val onFeedItemAccountSuggest: FeedQueryData.FeedItemAccountSuggest?, 
    val onFeedItemArticle: FeedQueryData.FeedItemArticle?, 
    val onFeedItemArticleTopic: FeedQueryData.FeedItemArticleTopic?, 
    val onFeedItemQuestionTopic: FeedQueryData.FeedItemQuestionTopic?, 
    val onFeedItemArticleSponsor: FeedQueryData.FeedItemArticleSponsor?, 
    val onFeedItemArticlePinned: FeedQueryData.FeedItemArticlePinned?, 
    val onFeedItemNorteVia: FeedQueryData.FeedItemNorteVia?, 
    val onFeedItemSeriesSuggest: FeedQueryData.FeedItemSeriesSuggest?, 
    val onFeedItemAction: FeedQueryData.FeedItemAction?, 
    val onFeedItemArticleShare: FeedQueryData.FeedItemArticleShare?, 
    val onFeedItemArticleShareGroup: FeedQueryData.FeedItemArticleShareGroup?, 
    val onFeedItemPageSponsor: FeedQueryData.FeedItemPageSponsor?, 
    val onFeedItemPopularPremium: FeedQueryData.FeedItemPopularPremium?, 
    val onFeedItemRemnantSponsor: FeedQueryData.FeedItemRemnantSponsor?, 
    val onFeedItemRecentPodcaster: FeedQueryData.FeedItemRecentPodcaster?, 
    val onFeedItemPopularTopPick: FeedQueryData.FeedItemPopularTopPick?, 
    val onFeedItemPopularTopic: FeedQueryData.FeedItemPopularTopic?, 
    val onFeedItemQuestionPreview: FeedQueryData.FeedItemQuestionPreview?, 
    val onFeedItemPopularQuestion: FeedQueryData.FeedItemPopularQuestion?, 
    val onFeedItemQuestion: FeedQueryData.FeedItemQuestion?, 
    val onFeedItemTopic: FeedQueryData.FeedItemTopic?, 
    val onFeedItemArticleSuggest: FeedQueryData.FeedItemArticleSuggest?, 
    val onFeedItemBillboardArticle: FeedQueryData.FeedItemBillboardArticle?, 
    val onFeedItemIxdeRex: FeedQueryData.FeedItemIxdeRex?, 
    val onFeedItemLocation: FeedQueryData.FeedItemLocation?, 
    val onFeedItemVoucherSuggest: FeedQueryData.FeedItemVoucherSuggest?, 
    val onFeedItemVoucher: FeedQueryData.FeedItemVoucher?, 
    val onFeedItemInvestSecurity: FeedQueryData.FeedItemInvestSecurity?, 
    val onFeedItemInvestFollowSecurity: FeedQueryData.FeedItemInvestFollowSecurity?, 
    val onFeedItemInvestExploreSuggest: FeedQueryData.FeedItemInvestExploreSuggest?, 
    val onFeedItemGoogleSponsor: FeedQueryData.FeedItemGoogleSponsor, 
    val onFeedItemAnswer: FeedQueryData.FeedItemAnswer?, 
    val onFeedItemAnswerTop: FeedQueryData.FeedItemAnswerTop?, 
    val onFeedItemInvestSuggest: FeedQueryData.FeedItemInvestSuggest?
) : FeedQueryData {
    // The typename seen through FeedQueryData is whatever stat_target holds; __typename is kept
    // separately and is not consulted here.
    public override val typename: kotlin.String
    public get() = stat_target
}
