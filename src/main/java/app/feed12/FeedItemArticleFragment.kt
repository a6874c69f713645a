/*
 * Holds one FeedQueryData feed item: a __typename, id and stat_target, a non-null
 * onFeedItemArticle, and a nullable property for each other FeedQueryData.OnFeedItem* type.
 * equals, hashCode and toString are written out by hand over every constructor property in the
 * same order, so two instances are equal only when each property matches. A property added to the
 * constructor must be added to all three of them as well.
 */
package app.feed12

/**
 * This is a plain class, not a data class, so it has no copy or componentN functions, and the
 * three overrides below give it all of its value semantics. id and stat_target override members of
 * FeedQueryData.
 */
class FeedItemArticleFragment(
    val __typename: String,
    override val id: String,
    override val stat_target: String,
    val onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
    val onFeedItemArticle: FeedQueryData.OnFeedItemArticle,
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
    val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
    val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData {

	// The check starts with a reference comparison and then requires the other object to be a
	// FeedItemArticleFragment. Because the class is not open, that means exactly this class. The
	// && chain stops at the first property that differs.
	override fun equals(other: Any?): Boolean {
		// Nullable properties compare with Kotlin ==, so two nulls count as equal and null never
		// equals a present value. The nested On* values are compared with their own equals.
		return if (this === other) true else (other is FeedItemArticleFragment) && __typename == other.__typename && id == other.id && stat_target == other.stat_target && onFeedItemAccountSuggest == other.onFeedItemAccountSuggest && onFeedItemArticle == other.onFeedItemArticle && onFeedItemArticleTopic == other.onFeedItemArticleTopic && onFeedItemQuestionTopic == other.onFeedItemQuestionTopic && onFeedItemArticleSponsor == other.onFeedItemArticleSponsor && onFeedItemArticlePinned == other.onFeedItemArticlePinned && onFeedItemNorteVia == other.onFeedItemNorteVia && onFeedItemSeriesSuggest == other.onFeedItemSeriesSuggest && onFeedItemAction == other.onFeedItemAction && onFeedItemArticleShare == other.onFeedItemArticleShare && onFeedItemArticleShareGroup == other.onFeedItemArticleShareGroup && onFeedItemPageSponsor == other.onFeedItemPageSponsor && onFeedItemPopularPremium == other.onFeedItemPopularPremium && onFeedItemRemnantSponsor == other.onFeedItemRemnantSponsor && onFeedItemRecentPodcaster == other.onFeedItemRecentPodcaster && onFeedItemPopularTopPick == other.onFeedItemPopularTopPick && onFeedItemPopularTopic == other.onFeedItemPopularTopic && onFeedItemQuestionPreview == other.onFeedItemQuestionPreview && onFeedItemPopularQuestion == other.onFeedItemPopularQuestion && onFeedItemQuestion == other.onFeedItemQuestion && onFeedItemTopic == other.onFeedItemTopic && onFeedItemArticleSuggest == other.onFeedItemArticleSuggest && onFeedItemBillboardArticle == other.onFeedItemBillboardArticle && onFeedItemIxdeRex == other.onFeedItemIxdeRex && onFeedItemLocation == other.onFeedItemLocation && onFeedItemVoucherSuggest == other.onFeedItemVoucherSuggest && onFeedItemVoucher == other.onFeedItemVoucher && onFeedItemInvestSecurity == other.onFeedItemInvestSecurity && onFeedItemInvestFollowSecurity == other.onFeedItemInvestFollowSecurity && onFeedItemInvestExploreSuggest == other.onFeedItemInvestExploreSuggest && onFeedItemGoogleSponsor == other.onFeedItemGoogleSponsor && onFeedItemAnswer == other.onFeedItemAnswer && onFeedItemAnswerTop == other.onFeedItemAnswerTop && onFeedItemInvestSuggest == other.onFeedItemInvestSuggest
	}

	// Every property is folded in with the multiply-by-31-and-add scheme, over the same list that
	// equals uses, so equal instances always hash alike. A property hashed here but left out of
	// equals would break that.
	override fun hashCode(): Int {
		var result = __typename.hashCode()
		// Worked example: if __typename hashed to 2 and id to 3, result becomes 2 * 31 + 3 = 65. A
		// stat_target hash of 5 then gives 65 * 31 + 5 = 2020.
		result = result * 31 + id.hashCode()
		result = result * 31 + stat_target.hashCode()
		// A null property contributes 0, so with the 2020 above and a null
		// onFeedItemAccountSuggest the result is 2020 * 31 = 62620.
		result = result * 31 + (onFeedItemAccountSuggest?.hashCode() ?: 0)
		// onFeedItemArticle is the only non-nullable On* property, so it is hashed without the ?:
		// 0 fallback.
		result = result * 31 + onFeedItemArticle.hashCode()
		result = result * 31 + (onFeedItemArticleTopic?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemQuestionTopic?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemArticleSponsor?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemArticlePinned?.hashCode() ?: 0)
		// Int arithmetic wraps silently on overflow, which happens within a few of these steps. No
		// exception is raised and the result stays deterministic.
		result = result * 31 + (onFeedItemNorteVia?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemSeriesSuggest?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemAction?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemArticleShare?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemArticleShareGroup?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemPageSponsor?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemPopularPremium?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemRemnantSponsor?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemRecentPodcaster?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemPopularTopPick?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemPopularTopic?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemQuestionPreview?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemPopularQuestion?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemQuestion?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemTopic?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemArticleSuggest?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemBillboardArticle?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemIxdeRex?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemLocation?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemVoucherSuggest?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemVoucher?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemInvestSecurity?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemInvestFollowSecurity?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemInvestExploreSuggest?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemGoogleSponsor?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemAnswer?.hashCode() ?: 0)
		result = result * 31 + (onFeedItemAnswerTop?.hashCode() ?: 0)
		// The order of these steps fixes the hash value. Reordering them keeps hashes consistent
		// with equals but changes the numbers produced.
		result = result * 31 + (onFeedItemInvestSuggest?.hashCode() ?: 0)
		return result
	}

	// Every property is listed as name=value in constructor order. Null properties print as null,
	// and nested On* values use their own toString.
	override fun toString(): String {
		// The text is built by plain string concatenation, so each call allocates the whole string
		// again.
		return "FeedItemArticleFeedItemFragment(__typename=" + __typename + ", id=" + id + ", stat_target=" + stat_target + ", onFeedItemAccountSuggest=" + onFeedItemAccountSuggest + ", onFeedItemArticle=" + onFeedItemArticle + ", onFeedItemArticleTopic=" + onFeedItemArticleTopic + ", onFeedItemQuestionTopic=" + onFeedItemQuestionTopic + ", onFeedItemArticleSponsor=" + onFeedItemArticleSponsor + ", onFeedItemArticlePinned=" + onFeedItemArticlePinned + ", onFeedItemNorteVia=" + onFeedItemNorteVia + ", onFeedItemSeriesSuggest=" + onFeedItemSeriesSuggest + ", onFeedItemAction=" + onFeedItemAction + ", onFeedItemArticleShare=" + onFeedItemArticleShare + ", onFeedItemArticleShareGroup=" + onFeedItemArticleShareGroup + ", onFeedItemPageSponsor=" + onFeedItemPageSponsor + ", onFeedItemPopularPremium=" + onFeedItemPopularPremium + ", onFeedItemRemnantSponsor=" + onFeedItemRemnantSponsor + ", onFeedItemRecentPodcaster=" + onFeedItemRecentPodcaster + ", onFeedItemPopularTopPick=" + onFeedItemPopularTopPick + ", onFeedItemPopularTopic=" + onFeedItemPopularTopic + ", onFeedItemQuestionPreview=" + onFeedItemQuestionPreview + ", onFeedItemPopularQuestion=" + onFeedItemPopularQuestion + ", onFeedItemQuestion=" + onFeedItemQuestion + ", onFeedItemTopic=" + onFeedItemTopic + ", onFeedItemArticleSuggest=" + onFeedItemArticleSuggest + ", onFeedItemBillboardArticle=" + onFeedItemBillboardArticle + ", onFeedItemIxdeRex=" + onFeedItemIxdeRex + ", onFeedItemLocation=" + onFeedItemLocation + ", onFeedItemVoucherSuggest=" + onFeedItemVoucherSuggest + ", onFeedItemVoucher=" + onFeedItemVoucher + ", onFeedItemInvestSecurity=" + onFeedItemInvestSecurity + ", onFeedItemInvestFollowSecurity=" + onFeedItemInvestFollowSecurity + ", onFeedItemInvestExploreSuggest=" + onFeedItemInvestExploreSuggest + ", onFeedItemGoogleSponsor=" + onFeedItemGoogleSponsor + ", onFeedItemAnswer=" + onFeedItemAnswer + ", onFeedItemAnswerTop=" + onFeedItemAnswerTop + ", onFeedItemInvestSuggest=" + onFeedItemInvestSuggest + ")"
	}
}
