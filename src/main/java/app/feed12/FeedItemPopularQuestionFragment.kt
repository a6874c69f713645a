/*
 * Holds a __typename, an id, a stat_target and a set of FeedQueryData branch objects as one value
 * that is compared by content rather than by reference. The class is not a data class, so equals,
 * hashCode and toString are explicit overrides, and each of them goes through the constructor
 * properties in declaration order. equals and hashCode stay consistent because both read the same
 * properties and rely on each value's own equals and hashCode. No state is kept between calls.
 * Every property is a val, so none can be reassigned after construction, which keeps the field set
 * fixed while the object sits in a hashed collection.
 */
package app.feed12

/**
 * A FeedQueryData in which onFeedItemPopularQuestion is required and every other on... branch
 * may be null. Equality, hashing and the text form below each cover every constructor property. A
 * property added here must be added to all three, or equal objects could hash differently.
 */
class FeedItemPopularQuestionFragment(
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
  val onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion,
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
) : FeedQueryData {
  // A Kotlin class is final unless it is marked open, so the is check below admits only this exact
  // class. Each property is compared with !=, which is null-safe in Kotlin: two null branches
  // count as equal, and null against a non-null branch gives false. The first mismatch returns at
  // once, so the order of the checks changes only how much work is done, never the answer.
  override fun equals(other: Any?): Boolean {
    // The identity shortcut skips every property comparison when both references point to one
    // object, and it makes x.equals(x) true no matter how the branches implement their own equals.
    if (this === other) return true
    // An object of any other FeedQueryData class is never equal, even when all its field
    // values match.
    if (other !is FeedItemPopularQuestionFragment) return false
    // __typename, id and stat_target are non-null Strings, so these three checks are plain string
    // equality.
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (stat_target != other.stat_target) return false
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
    // onFeedItemPopularQuestion is non-null on both sides, so this is the only branch check that
    // never involves null.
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
    // Reaching the end means every property matched. A property left out of this list would let
    // two objects that differ only in that property compare equal.
    if (onFeedItemInvestSuggest != other.onFeedItemInvestSuggest) return false
    return true
  }

  // Combines the property hashes with the multiply-by-31 scheme. It starts from the hash of
  // __typename, then for each later property it multiplies the running result by 31 and adds that
  // property's hash. Kotlin Int arithmetic wraps on overflow, so large sums turn negative instead
  // of failing. For example, if __typename hashed to 2 and id to 3, the result after the id step
  // would be 31 * 2 + 3 = 65, and the hash of stat_target would then be added to 31 * 65 = 2015.
  override fun hashCode(): Int {
    // Because the result starts from the __typename hash instead of 0, that hash is multiplied by
    // 31 once for every property after it.
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + stat_target.hashCode()
    // A null branch adds 0, the same amount as a branch whose hashCode is 0. equals still tells
    // the two apart, so this can only cause a shared hash, never a wrong equality.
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
    // No ?: 0 fallback is needed here because onFeedItemPopularQuestion is declared non-null.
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
    // Reordering these steps changes the resulting number for most objects. The hash stays
    // consistent with equals as long as every property that equals reads is still hashed.
    return result
  }

  // Each $name template inserts the text of that property's own toString, and a null branch
  // appears as the word null. The output therefore lists every branch in declaration order,
  // whether it is present or not.
  override fun toString(): String =
      "FeedItemPopularQuestionFeedItemFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic, onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned, onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest, onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare, onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor, onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor, onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick, onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview, onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion, onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest, onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex, onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest, onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer, onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
}
