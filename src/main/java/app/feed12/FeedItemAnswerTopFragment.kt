/*
 * Holds one feed entry as a FeedQueryData value in which the onFeedItemAnswerTop part must be
 * present and every other variant part may be null. Every field is a read-only constructor
 * property, so none can be reassigned after construction. equals, hashCode and toString all walk
 * the same fields in the same declaration order, which keeps equal instances hashing alike. A
 * field added to the constructor has to be added to all three methods, or two instances differing
 * only in that field would compare equal.
 */
package app.feed12

/**
 * onFeedItemAnswerTop is the only variant parameter without a nullable type, so a caller cannot
 * build an instance without it; all other variant parameters accept null to mean that part is
 * absent.
 */
class FeedItemAnswerTopFragment(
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
    val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop,
    val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) : FeedQueryData {
    // The interface's typename is answered from stat_target, not from __typename; the two are
    // separate fields and equals compares both.
    override val typename: String
        get() = stat_target

    // Compares field by field and returns false at the first mismatch. Two instances built from
    // the same arguments are therefore equal even though they are distinct objects.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance always equals itself, so the field walk below is skipped
        // in that case.
        if ((other === this)) {
            return true
        }
        // Kotlin classes are final unless marked open, so this check admits only
        // FeedItemAnswerTopFragment; null also fails it and yields false. After it, other is
        // smart-cast, which lets the following lines read its fields directly.
        if ((other !is FeedItemAnswerTopFragment)) {
            return false
        }
        // The three string fields come first; a difference in any of them ends the comparison
        // before any nested part is compared.
        if (__typename != other.__typename) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (stat_target != other.stat_target) {
            return false
        }
        // Kotlin's != on nullable values is null-aware: two nulls count as equal, and null against
        // a non-null value counts as different, so absent parts need no special handling.
        if (onFeedItemAccountSuggest != other.onFeedItemAccountSuggest) {
            return false
        }
        if (onFeedItemArticle != other.onFeedItemArticle) {
            return false
        }
        if (onFeedItemArticleTopic != other.onFeedItemArticleTopic) {
            return false
        }
        if (onFeedItemQuestionTopic != other.onFeedItemQuestionTopic) {
            return false
        }
        if (onFeedItemArticleSponsor != other.onFeedItemArticleSponsor) {
            return false
        }
        if (onFeedItemArticlePinned != other.onFeedItemArticlePinned) {
            return false
        }
        if (onFeedItemNorteVia != other.onFeedItemNorteVia) {
            return false
        }
        if (onFeedItemSeriesSuggest != other.onFeedItemSeriesSuggest) {
            return false
        }
        if (onFeedItemAction != other.onFeedItemAction) {
            return false
        }
        if (onFeedItemArticleShare != other.onFeedItemArticleShare) {
            return false
        }
        if (onFeedItemArticleShareGroup != other.onFeedItemArticleShareGroup) {
            return false
        }
        if (onFeedItemPageSponsor != other.onFeedItemPageSponsor) {
            return false
        }
        if (onFeedItemPopularPremium != other.onFeedItemPopularPremium) {
            return false
        }
        if (onFeedItemRemnantSponsor != other.onFeedItemRemnantSponsor) {
            return false
        }
        if (onFeedItemRecentPodcaster != other.onFeedItemRecentPodcaster) {
            return false
        }
        if (onFeedItemPopularTopPick != other.onFeedItemPopularTopPick) {
            return false
        }
        if (onFeedItemPopularTopic != other.onFeedItemPopularTopic) {
            return false
        }
        if (onFeedItemQuestionPreview != other.onFeedItemQuestionPreview) {
            return false
        }
        if (onFeedItemPopularQuestion != other.onFeedItemPopularQuestion) {
            return false
        }
        if (onFeedItemQuestion != other.onFeedItemQuestion) {
            return false
        }
        if (onFeedItemTopic != other.onFeedItemTopic) {
            return false
        }
        if (onFeedItemArticleSuggest != other.onFeedItemArticleSuggest) {
            return false
        }
        if (onFeedItemBillboardArticle != other.onFeedItemBillboardArticle) {
            return false
        }
        if (onFeedItemIxdeRex != other.onFeedItemIxdeRex) {
            return false
        }
        if (onFeedItemLocation != other.onFeedItemLocation) {
            return false
        }
        if (onFeedItemVoucherSuggest != other.onFeedItemVoucherSuggest) {
            return false
        }
        if (onFeedItemVoucher != other.onFeedItemVoucher) {
            return false
        }
        if (onFeedItemInvestSecurity != other.onFeedItemInvestSecurity) {
            return false
        }
        if (onFeedItemInvestFollowSecurity != other.onFeedItemInvestFollowSecurity) {
            return false
        }
        if (onFeedItemInvestExploreSuggest != other.onFeedItemInvestExploreSuggest) {
            return false
        }
        if (onFeedItemGoogleSponsor != other.onFeedItemGoogleSponsor) {
            return false
        }
        if (onFeedItemAnswer != other.onFeedItemAnswer) {
            return false
        }
        // This field can never be null, so this comparison reduces to the nested value's own
        // equals.
        if (onFeedItemAnswerTop != other.onFeedItemAnswerTop) {
            return false
        }
        if (onFeedItemInvestSuggest != other.onFeedItemInvestSuggest) {
            return false
        }
        // Reached only when every field matched.
        return true
    }

    // Folds every field into one Int with the usual multiply-by-31 scheme, using the same fields
    // equals compares, so equal instances always produce the same hash.
    override fun hashCode(): Int {
        // Worked example: if __typename hashed to 1, id to 2 and stat_target to 3, the first three
        // steps give 1, then 31*1+2 = 33, then 31*33+3 = 1026.
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + stat_target.hashCode()
        // An absent part contributes 0 but still multiplies the running result by 31, so a field's
        // position keeps affecting the hash even when it is null.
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
        // No null fallback here because the type forbids null.
        result = 31 * result + onFeedItemAnswerTop.hashCode()
        result = 31 * result + (onFeedItemInvestSuggest?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow without an error, so the result may be negative; only
        // consistency with equals matters.
        return result
    }

    // Renders every constructor field in declaration order; nested parts use their own toString,
    // and a null part prints as null. The label at the front is fixed text and does not follow the
    // class name.
    override fun toString(): String {
        return "FeedItemAnswerTopFeedItemFragment(__typename=${__typename}, id=${id}, stat_target=${stat_target}, onFeedItemAccountSuggest=${onFeedItemAccountSuggest}, onFeedItemArticle=${onFeedItemArticle}, onFeedItemArticleTopic=${onFeedItemArticleTopic}, onFeedItemQuestionTopic=${onFeedItemQuestionTopic}, onFeedItemArticleSponsor=${onFeedItemArticleSponsor}, onFeedItemArticlePinned=${onFeedItemArticlePinned}, onFeedItemNorteVia=${onFeedItemNorteVia}, onFeedItemSeriesSuggest=${onFeedItemSeriesSuggest}, onFeedItemAction=${onFeedItemAction}, onFeedItemArticleShare=${onFeedItemArticleShare}, onFeedItemArticleShareGroup=${onFeedItemArticleShareGroup}, onFeedItemPageSponsor=${onFeedItemPageSponsor}, onFeedItemPopularPremium=${onFeedItemPopularPremium}, onFeedItemRemnantSponsor=${onFeedItemRemnantSponsor}, onFeedItemRecentPodcaster=${onFeedItemRecentPodcaster}, onFeedItemPopularTopPick=${onFeedItemPopularTopPick}, onFeedItemPopularTopic=${onFeedItemPopularTopic}, onFeedItemQuestionPreview=${onFeedItemQuestionPreview}, onFeedItemPopularQuestion=${onFeedItemPopularQuestion}, onFeedItemQuestion=${onFeedItemQuestion}, onFeedItemTopic=${onFeedItemTopic}, onFeedItemArticleSuggest=${onFeedItemArticleSuggest}, onFeedItemBillboardArticle=${onFeedItemBillboardArticle}, onFeedItemIxdeRex=${onFeedItemIxdeRex}, onFeedItemLocation=${onFeedItemLocation}, onFeedItemVoucherSuggest=${onFeedItemVoucherSuggest}, onFeedItemVoucher=${onFeedItemVoucher}, onFeedItemInvestSecurity=${onFeedItemInvestSecurity}, onFeedItemInvestFollowSecurity=${onFeedItemInvestFollowSecurity}, onFeedItemInvestExploreSuggest=${onFeedItemInvestExploreSuggest}, onFeedItemGoogleSponsor=${onFeedItemGoogleSponsor}, onFeedItemAnswer=${onFeedItemAnswer}, onFeedItemAnswerTop=${onFeedItemAnswerTop}, onFeedItemInvestSuggest=${onFeedItemInvestSuggest})"
    }
}
