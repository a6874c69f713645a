package app.feed12

/**
 * Only onFeedItemNorteVia is non-null; every other on* branch may be null. As a data class,
 * equals, hashCode and copy also include the private statTarget.
 */
data class FeedItemNorteViaFragment(
    val typename30: String,
    override val id: String,
    private val statTarget: String,
    val onFeedItemAccountSuggest: FeedItem4.FeedItemAccountSuggest?,
    val onFeedItemArticle: FeedItem4.FeedItemArticle?,
    val onFeedItemArticleTopic: FeedItem4.FeedItemArticleTopic?,
    val onFeedItemQuestionTopic: FeedItem4.FeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedItem4.FeedItemArticleSponsor?,
    val onFeedItemArticlePinned: FeedItem4.FeedItemArticlePinned?,
    val onFeedItemNorteVia: FeedItem4.FeedItemNorteVia,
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
    val onFeedItemInvestSuggest: FeedItem4.FeedItemInvestSuggest?
) : FeedItem4 {

    // FeedItem4.typename returns statTarget, not typename30, so callers reading typename through
    // the interface get the stat_target value.
    override val typename: String
        get() = statTarget

    // This labels the class FeedItemNorteViaFeedItemFragment, prints typename30 as __typename
    // and prints statTarget as stat_target.
    override fun toString(): String =
        "FeedItemNorteViaFeedItemFragment(__typename=$typename30, id=$id, stat_target=$statTarget" +
            ", onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle" +
            ", onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic" +
            ", onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned" +
            ", onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest" +
            ", onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare" +
            ", onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor" +
            ", onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor" +
            ", onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick" +
            ", onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview" +
            ", onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion" +
            ", onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest" +
            ", onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex" +
            ", onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest" +
            ", onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity" +
            ", onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity" +
            ", onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest" +
            ", onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer" +
            ", onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
}
