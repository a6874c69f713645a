package app.feed12

/**
 * A FeedQueryData in which onFeedItemPopularQuestion is required and every other on... branch
 * may be null. Equality, hashing and the text form below each cover every constructor property. A
 * property added here must be added to all three, or equal objects could hash differently.
 */
class FeedItemPopularQuestionFragment(
  val typename: String,
  override val id: String,
  override val statTarget: String,
  val onFeedItemAccountSuggest: FeedQueryData.FeedItemAccountSuggest?,
  val onFeedItemArticle: FeedQueryData.FeedItemArticle?,
  val onFeedItemArticleTopic: FeedQueryData.FeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedQueryData.FeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedQueryData.FeedItemArticleSponsor?,
  val onFeedItemArticlePinned: FeedQueryData.FeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedQueryData.FeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedQueryData.FeedItemSeriesSuggest?,
  val onFeedItemAction: FeedQueryData.FeedItemAction?,
  val onFeedItemArticleShare: FeedQueryData.FeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedQueryData.FeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedQueryData.FeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedQueryData.FeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedQueryData.FeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedQueryData.FeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedQueryData.FeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedQueryData.FeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedQueryData.FeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedQueryData.FeedItemPopularQuestion,
  val onFeedItemQuestion: FeedQueryData.FeedItemQuestion?,
  val onFeedItemTopic: FeedQueryData.FeedItemTopic?,
  val onFeedItemArticleSuggest: FeedQueryData.FeedItemArticleSuggest?,
  val onFeedItemBillboardArticle: FeedQueryData.FeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedQueryData.FeedItemIxdeRex?,
  val onFeedItemLocation: FeedQueryData.FeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedQueryData.FeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedQueryData.FeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedQueryData.FeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedQueryData.FeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedQueryData.FeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedQueryData.FeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedQueryData.FeedItemAnswer?,
  val onFeedItemAnswerTop: FeedQueryData.FeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedQueryData.FeedItemInvestSuggest?,
) : FeedQueryData {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An object of any other FeedQueryData class is never equal, even when all its field
    // values match.
    if (other !is FeedItemPopularQuestionFragment) return false
    if (typename != other.typename) return false
    if (id != other.id) return false
    if (statTarget != other.statTarget) return false
    if (onFeedItemAccountSuggest != other.onFeedItemAccountSuggest) return false
    if (onFeedItemArticle != other.onFeedItemArticle) return false
    if (onFeedItemArticleTopic != other.onFeedItemArticleTopic) return false
    if (onFeedItemQuestionTopic != other.onFeedItemQuestionTopic) return false
    if (onFeedItemArticleSponsor != other.onFeedItemArticleSponsor) return false
    if (onFeedItemArticlePinned != other.onFeedItemArticlePinned) return false
    if (onFeedItemNorteVia != other.onFeedItemNorteVia) return false
    if (onFeedItemSeriesSuggest != other.onFeedItemSeriesSuggest) return false
    if (onFeedItemAction != other.onFeedItemAction) return false
    if (onFeedItemArticleShare != other.onFeedItemArticleShare) return false
    if (onFeedItemArticleShareGroup != other.onFeedItemArticleShareGroup) return false
    if (onFeedItemPageSponsor != other.onFeedItemPageSponsor) return false
    if (onFeedItemPopularPremium != other.onFeedItemPopularPremium) return false
    if (onFeedItemRemnantSponsor != other.onFeedItemRemnantSponsor) return false
    if (onFeedItemRecentPodcaster != other.onFeedItemRecentPodcaster) return false
    if (onFeedItemPopularTopPick != other.onFeedItemPopularTopPick) return false
    if (onFeedItemPopularTopic != other.onFeedItemPopularTopic) return false
    if (onFeedItemQuestionPreview != other.onFeedItemQuestionPreview) return false
    // This is the one non-nullable branch, so neither side can be null here.
    if (onFeedItemPopularQuestion != other.onFeedItemPopularQuestion) return false
    if (onFeedItemQuestion != other.onFeedItemQuestion) return false
    if (onFeedItemTopic != other.onFeedItemTopic) return false
    if (onFeedItemArticleSuggest != other.onFeedItemArticleSuggest) return false
    if (onFeedItemBillboardArticle != other.onFeedItemBillboardArticle) return false
    if (onFeedItemIxdeRex != other.onFeedItemIxdeRex) return false
    if (onFeedItemLocation != other.onFeedItemLocation) return false
    if (onFeedItemVoucherSuggest != other.onFeedItemVoucherSuggest) return false
    if (onFeedItemVoucher != other.onFeedItemVoucher) return false
    if (onFeedItemInvestSecurity != other.onFeedItemInvestSecurity) return false
    if (onFeedItemInvestFollowSecurity != other.onFeedItemInvestFollowSecurity) return false
    if (onFeedItemInvestExploreSuggest != other.onFeedItemInvestExploreSuggest) return false
    if (onFeedItemGoogleSponsor != other.onFeedItemGoogleSponsor) return false
    if (onFeedItemAnswer != other.onFeedItemAnswer) return false
    if (onFeedItemAnswerTop != other.onFeedItemAnswerTop) return false
    if (onFeedItemInvestSuggest != other.onFeedItemInvestSuggest) return false
    return true
  }

  // This must stay consistent with equals: every property compared there is mixed in here, so
  // equal instances give equal hashes. Each step multiplies the running value by 31 and adds the
  // next property's hash, and Int overflow wraps without error. For example, if
  // typename.hashCode() were 1 and id.hashCode() were 2, the result after the second step is 31 *
  // 1 + 2 = 33.
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + statTarget.hashCode()
    // A null branch adds 0, but the multiply still runs, so each property keeps its own place in
    // the result.
    result = 31 * result + (onFeedItemAccountSuggest?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticle?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticleTopic?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemQuestionTopic?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticleSponsor?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticlePinned?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemNorteVia?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemSeriesSuggest?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemAction?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticleShare?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticleShareGroup?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPageSponsor?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPopularPremium?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemRemnantSponsor?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemRecentPodcaster?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPopularTopPick?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemPopularTopic?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemQuestionPreview?.hashCode() ?: 0)
    // There is no null fallback because this property is declared non-null.
    result = 31 * result + onFeedItemPopularQuestion.hashCode()
    result = 31 * result + (onFeedItemQuestion?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemTopic?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemArticleSuggest?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemBillboardArticle?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemIxdeRex?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemLocation?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemVoucherSuggest?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemVoucher?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemInvestSecurity?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemInvestFollowSecurity?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemInvestExploreSuggest?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemGoogleSponsor?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemAnswer?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemAnswerTop?.hashCode() ?: 0)
    result = 31 * result + (onFeedItemInvestSuggest?.hashCode() ?: 0)
    return result
  }

  // The text uses the label FeedItemPopularQuestionFeedItemFragment and the keys __typename and
  // stat_target, not the class and property names. Each nested branch prints through its own
  // toString.
  override fun toString(): String =
      "FeedItemPopularQuestionFeedItemFragment(__typename=$typename, id=$id, stat_target=$statTarget, onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic, onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned, onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest, onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare, onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor, onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor, onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick, onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview, onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion, onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest, onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex, onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest, onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer, onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
}
