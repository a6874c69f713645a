/*
 * Holds one feed item as an immutable value. It carries its __typename, the id and stat_target
 * that FeedQueryData requires, and one field for each possible feed-item branch, each typed by a
 * class nested in FeedQueryData. Only onFeedItemRemnantSponsor is non-nullable, so every instance
 * carries that branch, while any other branch may be null.
 */
package app.feed12

/**
 * As a data class, its equality, hashCode and copy cover every property, including the branch
 * fields. Two instances with the same id but a different __typename or a different branch object
 * are unequal. Its type also stops copy from setting onFeedItemRemnantSponsor to null. Code that
 * reads a branch must null-check every on-field except onFeedItemRemnantSponsor.
 */
data class FeedItemRemnantSponsorFeedItemFragment(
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
    val onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor,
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
    val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
    val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?,
    val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
    val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData
