/*
 * Holds one feed item as a data class implementing FeedQueryData. It carries the __typename
 * string, the overridden id and stat_target, and one property per feed item kind, each typed with
 * the matching FeedQueryData.OnFeedItem class. Every kind property except onFeedItemTopic is
 * nullable. So a value of this class always carries its topic part, while any of the other parts
 * may be absent. As a data class, its equality, hashing and copy cover every constructor property,
 * including the nullable ones.
 */
package app.feed12

/**
 * onFeedItemTopic is the only kind property declared without a question mark, so building this
 * class requires a topic value, while null is passed for each other kind the item lacks. id and
 * stat_target carry the override modifier because FeedQueryData declares them.
 */
data class FeedItemTopicFeedItemFragment(
        val __typename: String, 
        override val id: String, 
        override val stat_target: String, 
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
        val onFeedItemTopic: FeedQueryData.OnFeedItemTopic, 
        val onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest?, 
        val onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle?, 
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
        val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) : FeedQueryData
