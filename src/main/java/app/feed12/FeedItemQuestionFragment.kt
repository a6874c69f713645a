package app.feed12

/**
 * Only question is non-null; every other type branch may be null. The data class equals and
 * hashCode cover every constructor property, the private typename and itemId included.
 */
data class FeedItemQuestionFragment(
   private val typename: String,
   private val itemId: String,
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
   val pageSponsor: FeedItem4.FeedItemPageSponsor?,
   val popularPremium: FeedItem4.FeedItemPopularPremium?,
   val remnantSponsor: FeedItem4.FeedItemRemnantSponsor?,
   val recentPodcaster: FeedItem4.FeedItemRecentPodcaster?,
   val popularTopPick: FeedItem4.FeedItemPopularTopPick?,
   val popularTopic: FeedItem4.FeedItemPopularTopic?,
   val questionPreview: FeedItem4.FeedItemQuestionPreview?,
   val popularQuestion: FeedItem4.FeedItemPopularQuestion?,
   val question: FeedItem4.FeedItemQuestion,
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
): FeedItem4 {
   // FeedItem4 requires id, and it is served from the private itemId, so the two can never differ.
   override val id: String get() = itemId

   // typename is private, so this getter is the only read access to it from outside the class.
   fun getTypename10(): String = typename

   // Replaces the generated toString so keys use the response names (__typename, stat_target,
   // onFeedItem...) rather than the property names. This text is kept by hand. A constructor
   // property added or removed must be added or removed here too, or it silently drops out of
   // logged output.
   override fun toString(): String {
      return "FeedItemQuestionFeedItemFragment(__typename=" + this.typename + ", id=" + this.itemId +
            ", stat_target=" + this.statTarget + ", onFeedItemAccountSuggest=" + this.accountSuggest +
            ", onFeedItemArticle=" + this.article + ", onFeedItemArticleTopic=" + this.articleTopic +
            ", onFeedItemQuestionTopic=" + this.questionTopic + ", onFeedItemArticleSponsor=" +
            this.articleSponsor + ", onFeedItemArticlePinned=" + this.articlePinned + ", onFeedItemNorteVia=" +
            this.norteVia + ", onFeedItemSeriesSuggest=" + this.seriesSuggest + ", onFeedItemAction=" +
            this.action + ", onFeedItemArticleShare=" + this.articleShare + ", onFeedItemArticleShareGroup=" +
            this.articleShareGroup + ", onFeedItemPageSponsor=" + this.pageSponsor + ", onFeedItemPopularPremium=" +
            this.popularPremium + ", onFeedItemRemnantSponsor=" + this.remnantSponsor + ", onFeedItemRecentPodcaster=" +
            this.recentPodcaster + ", onFeedItemPopularTopPick=" + this.popularTopPick + ", onFeedItemPopularTopic=" +
            this.popularTopic + ", onFeedItemQuestionPreview=" + this.questionPreview + ", onFeedItemPopularQuestion=" +
            this.popularQuestion + ", onFeedItemQuestion=" + this.question + ", onFeedItemTopic=" +
            this.topic + ", onFeedItemArticleSuggest=" + this.articleSuggest + ", onFeedItemBillboardArticle=" +
            this.billboardArticle + ", onFeedItemIxdeRex=" + this.ixdeRex + ", onFeedItemLocation=" +
            this.location + ", onFeedItemVoucherSuggest=" + this.voucherSuggest + ", onFeedItemVoucher=" +
            this.voucher + ", onFeedItemInvestSecurity=" + this.investSecurity + ", onFeedItemInvestFollowSecurity=" +
            this.investFollowSecurity + ", onFeedItemInvestExploreSuggest=" + this.investExploreSuggest +
            ", onFeedItemGoogleSponsor=" + this.googleSponsor + ", onFeedItemAnswer=" +
            this.answer + ", onFeedItemAnswerTop=" + this.answerTop + ", onFeedItemInvestSuggest=" +
            this.investSuggest + ")"
   }
}
