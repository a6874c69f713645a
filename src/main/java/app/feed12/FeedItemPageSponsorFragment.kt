package app.feed12

/**
 * pageSponsor is the only variant slot that cannot be null. Every other variant slot is nullable,
 * so callers must null-check them. id and statTarget satisfy the FeedItem4 contract. As a data
 * class, equals, hashCode and copy cover every property. Two items with the same id but different
 * variant contents therefore compare unequal. The text form names the class
 * FeedItemPageSponsorFeedItemFragment and prefixes each variant with "on". Searches over logged
 * output must use those names, for example onFeedItemPageSponsor, not the Kotlin property names.
 */
data class FeedItemPageSponsorFragment(
    val typename: String,
    override val id: String,
    override val statTarget: String,
    val accountSuggest: FeedItem4.FeedItemAccountSuggest?,
    val article: FeedItem4.FeedItemArticle?,
    val articleTopic: FeedItem4.FeedItemArticleTopic?,
    val questionTopic: FeedItem4.FeedItemQuestionTopic?,
    val articleSponsor: FeedItem4.FeedItemArticleSponsor?,
    val articlePinned: FeedItem4.FeedItemArticlePinned?,
    val norteVia: FeedItem4.FeedItemNorteVia?,
    val seriesSuggest: FeedItem4.FeedItemSeriesSuggest?,
    val action: FeedItem4.FeedItemAction?,
    val articleShare: FeedItem4.FeedItemArticleShare?,
    val articleShareGroup: FeedItem4.FeedItemArticleShareGroup?,
    val pageSponsor: FeedItem4.FeedItemPageSponsor,
    val popularPremium: FeedItem4.FeedItemPopularPremium?,
    val remnantSponsor: FeedItem4.FeedItemRemnantSponsor?,
    val recentPodcaster: FeedItem4.FeedItemRecentPodcaster?,
    val popularTopPick: FeedItem4.FeedItemPopularTopPick?,
    val popularTopic: FeedItem4.FeedItemPopularTopic?,
    val questionPreview: FeedItem4.FeedItemQuestionPreview?,
    val popularQuestion: FeedItem4.FeedItemPopularQuestion?,
    val question: FeedItem4.FeedItemQuestion?,
    val topic: FeedItem4.FeedItemTopic?,
    val articleSuggest: FeedItem4.FeedItemArticleSuggest?,
    val billboardArticle: FeedItem4.FeedItemBillboardArticle?,
    val ixdeRex: FeedItem4.FeedItemIxdeRex?,
    val location: FeedItem4.FeedItemLocation?,
    val voucherSuggest: FeedItem4.FeedItemVoucherSuggest?,
    val voucher: FeedItem4.FeedItemVoucher?,
    val investSecurity: FeedItem4.FeedItemInvestSecurity?,
    val investFollowSecurity: FeedItem4.FeedItemInvestFollowSecurity?,
    val investExploreSuggest: FeedItem4.FeedItemInvestExploreSuggest?,
    val googleSponsor: FeedItem4.FeedItemGoogleSponsor?,
    val answer: FeedItem4.FeedItemAnswer?,
    val answerTop: FeedItem4.FeedItemAnswerTop?,
    val investSuggest: FeedItem4.FeedItemInvestSuggest?,
) : FeedItem4 {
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
