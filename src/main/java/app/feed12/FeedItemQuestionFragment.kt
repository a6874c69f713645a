/*
 * Holds one decoded feed item of the question kind: its typename, id and stat target, plus one
 * slot for each inline fragment the feed query can carry. It serves FeedQueryData through
 * properties that read the constructor fields, so stat_target returns statTarget and id returns
 * itemId. As a data class, its equals, hashCode and copy cover every constructor parameter,
 * including the private itemId. Its toString is written out by hand.
 */
package app.feed12

/**
 * Only question is non-nullable, so an instance cannot be built without it; each of the other
 * fragment slots may be null.
 */
data class FeedItemQuestionFragment(
   override val typename: String,
   private val itemId: String,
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
   val pageSponsor: FeedQueryData.OnFeedItemPageSponsor?,
   val popularPremium: FeedQueryData.OnFeedItemPopularPremium?,
   val remnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor?,
   val recentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster?,
   val popularTopPick: FeedQueryData.OnFeedItemPopularTopPick?,
   val popularTopic: FeedQueryData.OnFeedItemPopularTopic?,
   val questionPreview: FeedQueryData.OnFeedItemQuestionPreview?,
   val popularQuestion: FeedQueryData.OnFeedItemPopularQuestion?,
   val question: FeedQueryData.OnFeedItemQuestion,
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
): FeedQueryData {
   // A getter with no backing field, so it always returns the current statTarget.
   override val stat_target: String get() = statTarget

   // FeedQueryData requires id, and it is served from the private itemId, so the two can never differ.
   override val id: String get() = itemId

   // Returns typename unchanged.
   fun getTypename10(): String = typename

   // Replaces the generated toString. Its prefix and labels such as onFeedItemArticle differ from
   // the property names, and a parameter added to the constructor appears here only if it is also
   // added by hand.
   override fun toString(): String {
      // The id label prints itemId, so the private field still shows up in logged output.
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
