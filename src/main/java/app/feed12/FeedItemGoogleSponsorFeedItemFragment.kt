/*
 * Holds one decoded feed item as FeedQueryData: a type name, an id, a stat_target and one field
 * per inline variant of the item. Every variant field is nullable except onFeedItemGoogleSponsor,
 * so every instance carries that variant, while the others may be null. The id and stat_target
 * properties override FeedQueryData members, and typename is derived from stat_target rather than
 * stored.
 */
package app.feed12

/**
 * As a data class, it derives equals, hashCode, copy and componentN from all constructor
 * properties in order. Adding or reordering a parameter therefore shifts the componentN numbering
 * and breaks positional destructuring.
 */
data class FeedItemGoogleSponsorFeedItemFragment(
    val __typename: kotlin.String, 
    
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
    val onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle?, 
    val onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex?, 
    val onFeedItemLocation: FeedQueryData.OnFeedItemLocation?, 
    val onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest?, 
    val onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher?, 
    val onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity?, 
    val onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?, 
    val onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?, 
    val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor, 
    val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?, 
    val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?, 
    val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) : FeedQueryData {
    // The getter returns stat_target, not __typename, so the two can differ, and callers of
    // typename see whatever stat_target holds.
    public override val typename: kotlin.String
    public get() = stat_target
}
