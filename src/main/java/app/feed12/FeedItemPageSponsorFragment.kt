package app.feed12

/**
 * pageSponsor is the only variant slot that cannot be null. Every other variant slot is nullable,
 * so callers must null-check them. id and statTarget satisfy the FeedQueryData contract. As a data
 * class, equals, hashCode and copy cover every property. Two items with the same id but different
 * variant contents therefore compare unequal. The text form names the class
 * FeedItemPageSponsorFeedItemFragment and prefixes each variant with "on". Searches over logged
 * output must use those names, for example onFeedItemPageSponsor, not the Kotlin property names.
 */
data class FeedItemPageSponsorFragment(
    override val typename: String,
    override val id: String,
    val statTarget: String,
    val accountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
    val article: FeedQueryData.OnFeedItemArticle?,
    val articleTopic: FeedQueryData.OnFeedItemArticleTopic?,
    val questionTopic: FeedQueryData.OnFeedItemQuestionTopic?,
    val articleSponsor: FeedQueryData.OnFeedItemArticleSponsor?,
    val articlePinned: FeedQueryData.OnFeedItemArticlePinned?,
    val norteVia: FeedQueryData.OnFeedItemNorteVia?,
    val seriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest?,
    val action: FeedQueryData.OnFeedItemAction?,
    val articleShare: FeedQueryData.OnFeedItemArticleShare?,
    val articleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup?,
    val pageSponsor: FeedQueryData.OnFeedItemPageSponsor,
    val popularPremium: FeedQueryData.OnFeedItemPopularPremium?,
    val remnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor?,
    val recentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster?,
    val popularTopPick: FeedQueryData.OnFeedItemPopularTopPick?,
    val popularTopic: FeedQueryData.OnFeedItemPopularTopic?,
    val questionPreview: FeedQueryData.OnFeedItemQuestionPreview?,
    val popularQuestion: FeedQueryData.OnFeedItemPopularQuestion?,
    val question: FeedQueryData.OnFeedItemQuestion?,
    val topic: FeedQueryData.OnFeedItemTopic?,
    val articleSuggest: FeedQueryData.OnFeedItemArticleSuggest?,
    val billboardArticle: FeedQueryData.OnFeedItemBillboardArticle?,
    val ixdeRex: FeedQueryData.OnFeedItemIxdeRex?,
    val location: FeedQueryData.OnFeedItemLocation?,
    val voucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest?,
    val voucher: FeedQueryData.OnFeedItemVoucher?,
    val investSecurity: FeedQueryData.OnFeedItemInvestSecurity?,
    val investFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?,
    val investExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
    val googleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
    val answer: FeedQueryData.OnFeedItemAnswer?,
    val answerTop: FeedQueryData.OnFeedItemAnswerTop?,
    val investSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData {
    override val stat_target: String get() = statTarget

    // Keeps the schema's field names in the text form.
    override fun toString(): String =
        "FeedItemPageSponsorFeedItemFragment(__typename=" + typename + ", id=" + id + ", stat_target=" + statTarget +
            ", onFeedItemAccountSuggest=" + accountSuggest + ", onFeedItemArticle=" + article +
            ", onFeedItemArticleTopic=" + articleTopic + ", onFeedItemQuestionTopic=" + questionTopic +
            ", onFeedItemArticleSponsor=" + articleSponsor + ", onFeedItemArticlePinned=" + articlePinned +
            ", onFeedItemNorteVia=" + norteVia + ", onFeedItemSeriesSuggest=" + seriesSuggest +
            ", onFeedItemAction=" + action + ", onFeedItemArticleShare=" + articleShare +
            ", onFeedItemArticleShareGroup=" + articleShareGroup + ", onFeedItemPageSponsor=" + pageSponsor +
            ", onFeedItemPopularPremium=" + popularPremium + ", onFeedItemRemnantSponsor=" + remnantSponsor +
            ", onFeedItemRecentPodcaster=" + recentPodcaster + ", onFeedItemPopularTopPick=" + popularTopPick +
            ", onFeedItemPopularTopic=" + popularTopic + ", onFeedItemQuestionPreview=" + questionPreview +
            ", onFeedItemPopularQuestion=" + popularQuestion + ", onFeedItemQuestion=" + question +
            ", onFeedItemTopic=" + topic + ", onFeedItemArticleSuggest=" + articleSuggest +
            ", onFeedItemBillboardArticle=" + billboardArticle + ", onFeedItemIxdeRex=" + ixdeRex +
            ", onFeedItemLocation=" + location + ", onFeedItemVoucherSuggest=" + voucherSuggest +
            ", onFeedItemVoucher=" + voucher + ", onFeedItemInvestSecurity=" + investSecurity +
            ", onFeedItemInvestFollowSecurity=" + investFollowSecurity +
            ", onFeedItemInvestExploreSuggest=" + investExploreSuggest +
            ", onFeedItemGoogleSponsor=" + googleSponsor + ", onFeedItemAnswer=" + answer +
            ", onFeedItemAnswerTop=" + answerTop + ", onFeedItemInvestSuggest=" + investSuggest + ")"
}
