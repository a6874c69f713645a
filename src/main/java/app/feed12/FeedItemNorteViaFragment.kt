/*
 * A data class holding one feed item, typed as FeedQueryData, in which the NorteVia branch is
 * required and every other branch may be absent. Both interface properties, stat_target and
 * typename, return the private statTarget. The constructor's typename30 is never returned through
 * the interface; it is read only as its own public property and by toString. For example, with
 * typename30 = "A" and statTarget = "B", typename and stat_target both return "B", while toString
 * shows __typename=A. A caller that needs typename30 must therefore hold the concrete class rather
 * than the interface. Because a data class builds equality from every constructor property, two
 * items that differ only in statTarget are unequal, even though nothing public names statTarget
 * itself.
 */
package app.feed12

/**
 * Only onFeedItemNorteVia is non-null; every other on* branch may be null. As a data class,
 * equals, hashCode and copy also include the private statTarget.
 */
data class FeedItemNorteViaFragment(
    val typename30: String,
    override val id: String,
    private val statTarget: String,
    val onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
    val onFeedItemArticle: FeedQueryData.OnFeedItemArticle?,
    val onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic?,
    val onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor?,
    val onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned?,
    val onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia,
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
    val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
    val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?,
    val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
    val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) : FeedQueryData {
    // Since statTarget is private, stat_target and typename are the only interface properties that
    // expose its value, and both return it unchanged. Two instances with the same statTarget
    // report the same typename even when their typename30 values differ.
    override val stat_target: String get() = statTarget


    // FeedQueryData.typename returns statTarget, not typename30, so callers reading typename through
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
