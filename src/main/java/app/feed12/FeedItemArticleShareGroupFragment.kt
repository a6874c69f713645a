/*
 * Carries one feed item in read-only properties: its __typename, id and a stat target string, plus
 * one nullable property per FeedQueryData branch, with onFeedItemArticleShareGroup the one branch
 * that is required. Callers going through the FeedQueryData interface see id, stat_target and
 * typename, and stat_target and typename both read the private statTarget. Equality, hashing and
 * the string form each walk every constructor property in the same declaration order. Adding or
 * removing a branch therefore means updating the constructor, equals, hashCode and toString
 * together, or instances will compare or hash inconsistently.
 */
package app.feed12

/**
 * The constructor has no default values, so every call site must supply each branch, passing null
 * for the ones that do not apply.
 */
class FeedItemArticleShareGroupFragment(
    val __typename: String,
        override val id: String,
        private val statTarget: String,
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
    val onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup,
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
    // statTarget stays private, so code outside this class reads it only through this getter, the
    // typename override below or toString.
    override val stat_target: String get() = statTarget

    // The interface exposes the stat target under this name
    override val typename: String get() = statTarget

    // Starts with an identity shortcut, then compares field by field; the other object must be
    // this class, not just another FeedQueryData, so an equal-looking instance of a different
    // implementation is never equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also smart-casts other, which lets the lines below read its private
        // statTarget; Kotlin allows this because the access happens inside this class.
        if (other !is FeedItemArticleShareGroupFragment) return false

        // __typename is compared even though the typename getter returns statTarget, so two items
        // with the same stat target but different __typename are unequal.
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (statTarget != other.statTarget) return false
        // Nullable branches use Kotlin's null-safe comparison, so two nulls are equal and a null
        // against a non-null branch gives false without calling equals on null.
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
        // This branch is declared non-null, so the comparison always calls equals on a real value.
        if (onFeedItemArticleShareGroup != other.onFeedItemArticleShareGroup) return false
        if (onFeedItemPageSponsor != other.onFeedItemPageSponsor) return false
        if (onFeedItemPopularPremium != other.onFeedItemPopularPremium) return false
        if (onFeedItemRemnantSponsor != other.onFeedItemRemnantSponsor) return false
        if (onFeedItemRecentPodcaster != other.onFeedItemRecentPodcaster) return false
        if (onFeedItemPopularTopPick != other.onFeedItemPopularTopPick) return false
        if (onFeedItemPopularTopic != other.onFeedItemPopularTopic) return false
        if (onFeedItemQuestionPreview != other.onFeedItemQuestionPreview) return false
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

    // Combines the same properties that equals checks, in the same order, with the multiply-by-31
    // scheme, which keeps equal instances hashing equally.
    override fun hashCode(): Int {
        // Worked example: if __typename hashes to 1, id to 2 and statTarget to 3, the steps give
        // 1, then 31*1+2 = 33, then 31*33+3 = 1026; each following null branch just multiplies the
        // running value by 31.
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + statTarget.hashCode()
        // A null branch contributes 0 rather than throwing; Int arithmetic wraps on overflow, so
        // after a few steps the result can turn negative, which is expected and harmless for
        // hashing.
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
        // Called directly because this property is declared non-null, so its hash is always mixed
        // in, unlike the optional branches that may add 0.
        result = 31 * result + onFeedItemArticleShareGroup.hashCode()
        result = 31 * result + (onFeedItemPageSponsor?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemPopularPremium?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemRemnantSponsor?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemRecentPodcaster?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemPopularTopPick?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemPopularTopic?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemQuestionPreview?.hashCode() ?: 0)
        result = 31 * result + (onFeedItemPopularQuestion?.hashCode() ?: 0)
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

    // Prints each property in declaration order, showing the private statTarget under the key
    // stat_target and prefixing the text with FeedItemArticleShareGroupFeedItemFragment; each
    // branch appears through its own toString, or as null when absent.
    override fun toString(): String {
        return "FeedItemArticleShareGroupFeedItemFragment(__typename=${__typename}, id=$id, stat_target=$statTarget, onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic, onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned, onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest, onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare, onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor, onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor, onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick, onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview, onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion, onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest, onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex, onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest, onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer, onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
    }
}
