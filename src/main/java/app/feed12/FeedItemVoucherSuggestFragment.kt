/*
 * Holds one feed item whose voucher-suggest fragment is present: the shared fields __typename, id
 * and statTarget, plus one slot per FeedQueryData fragment type. voucherSuggest is the only slot
 * that is not nullable. It implements FeedQueryData and exposes statTarget through the stat_target
 * override. As a data class it gets equals, hashCode and copy over every constructor property,
 * while toString is written out by hand.
 */
package app.feed12

/**
 * Because voucherSuggest is non-null, an instance cannot be built without that fragment. Every
 * other fragment slot may be null when the item did not match it. Callers that pass arguments by
 * position, and the generated componentN functions, follow this parameter order.
 */
data class FeedItemVoucherSuggestFragment(
  val __typename: String,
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
  val pageSponsor: FeedQueryData.OnFeedItemPageSponsor?,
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
  val voucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest,
  val voucher: FeedQueryData.OnFeedItemVoucher?,
  val investSecurity: FeedQueryData.OnFeedItemInvestSecurity?,
  val investFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?,
  val investExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
  val googleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
  val answer: FeedQueryData.OnFeedItemAnswer?,
  val answerTop: FeedQueryData.OnFeedItemAnswerTop?,
  val investSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) : FeedQueryData {
  // Exposes statTarget under the snake_case name that FeedQueryData declares, reading the
  // constructor property rather than storing a second copy.
  override val stat_target: String get() = statTarget

  override val typename: String
    get() = statTarget

  // Text form uses the GraphQL field names.
  override fun toString(): String {
    // A null fragment prints as the literal null, while a non-null one prints through its own
    // toString. Output can therefore grow large when nested fragments are populated.
    return "FeedItemVoucherSuggestFeedItemFragment(__typename=${__typename}, id=${id}, stat_target=${statTarget}" +
        ", onFeedItemAccountSuggest=${accountSuggest}, onFeedItemArticle=${article}" +
        ", onFeedItemArticleTopic=${articleTopic}, onFeedItemQuestionTopic=${questionTopic}" +
        ", onFeedItemArticleSponsor=${articleSponsor}, onFeedItemArticlePinned=${articlePinned}" +
        ", onFeedItemNorteVia=${norteVia}, onFeedItemSeriesSuggest=${seriesSuggest}" +
        ", onFeedItemAction=${action}, onFeedItemArticleShare=${articleShare}" +
        ", onFeedItemArticleShareGroup=${articleShareGroup}, onFeedItemPageSponsor=${pageSponsor}" +
        ", onFeedItemPopularPremium=${popularPremium}, onFeedItemRemnantSponsor=${remnantSponsor}" +
        ", onFeedItemRecentPodcaster=${recentPodcaster}, onFeedItemPopularTopPick=${popularTopPick}" +
        ", onFeedItemPopularTopic=${popularTopic}, onFeedItemQuestionPreview=${questionPreview}" +
        ", onFeedItemPopularQuestion=${popularQuestion}, onFeedItemQuestion=${question}" +
        ", onFeedItemTopic=${topic}, onFeedItemArticleSuggest=${articleSuggest}" +
        ", onFeedItemBillboardArticle=${billboardArticle}, onFeedItemIxdeRex=${ixdeRex}" +
        ", onFeedItemLocation=${location}, onFeedItemVoucherSuggest=${voucherSuggest}" +
        ", onFeedItemVoucher=${voucher}, onFeedItemInvestSecurity=${investSecurity}" +
        ", onFeedItemInvestFollowSecurity=${investFollowSecurity}" +
        ", onFeedItemInvestExploreSuggest=${investExploreSuggest}" +
        ", onFeedItemGoogleSponsor=${googleSponsor}, onFeedItemAnswer=${answer}" +
        ", onFeedItemAnswerTop=${answerTop}, onFeedItemInvestSuggest=${investSuggest})"
  }
}
