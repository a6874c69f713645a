/*
 * Holds one feed item as an immutable value: its type name, id and stat target, plus one field per
 * feed item type carrying that type's part, of which only the article topic part cannot be null.
 * Equality, hashing and text rendering are written out by hand over the same full set of
 * constructor properties, so two instances are interchangeable exactly when every part matches.
 * The private statTarget reaches callers only through the stat_target override. Nothing is
 * computed or shared between instances, and no method needs to be called in any order.
 */
package app.feed12

/**
 * Feed item fragment of the article topic kind. Each nullable field holds the
 * type-specific part for one feed item type; the article topic part is always present.
 */
class FeedItemArticleTopicFragment(
		// __typename
		override val typename: String,
		override val id: String,
		private val statTarget: String,
		val accountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
		val article: FeedQueryData.OnFeedItemArticle?,
		val articleTopic: FeedQueryData.OnFeedItemArticleTopic,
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
		val voucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest?,
		val voucher: FeedQueryData.OnFeedItemVoucher?,
		val investSecurity: FeedQueryData.OnFeedItemInvestSecurity?,
		val investFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?,
		val investExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
		val googleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
		val answer: FeedQueryData.OnFeedItemAnswer?,
		val answerTop: FeedQueryData.OnFeedItemAnswerTop?,
		val investSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) :
		FeedQueryData {

	/** The stat_target value. */
	override val stat_target: String get() = statTarget

	// Value equality over every constructor property, including the private statTarget, so two
	// items with the same id but different stat targets or parts are not equal. It returns false
	// at the first mismatch it finds.
	override fun equals(other: Any?): Boolean {
		// Identity shortcut, so comparing an instance with itself skips all the field checks
		// below.
		if (this === other) return true
		// The class is not open, so this rejects every other FeedQueryData implementation, even one
		// with the same id and typename.
		if (other !is FeedItemArticleTopicFragment) return false

		// The three plain strings are compared first; the order of checks changes only how soon a
		// mismatch returns, never the result.
		if (typename != other.typename) return false
		if (id != other.id) return false
		if (statTarget != other.statTarget) return false
		// Kotlin's != on nullable fields is null-safe: two nulls count as equal, one null against
		// a value counts as unequal, and otherwise the part's own equals decides.
		if (accountSuggest != other.accountSuggest) return false
		if (article != other.article) return false
		// articleTopic is non-null on both sides, so this is always a direct equals call on the
		// two parts.
		if (articleTopic != other.articleTopic) return false
		if (questionTopic != other.questionTopic) return false
		if (articleSponsor != other.articleSponsor) return false
		if (articlePinned != other.articlePinned) return false
		if (norteVia != other.norteVia) return false
		if (seriesSuggest != other.seriesSuggest) return false
		if (action != other.action) return false
		if (articleShare != other.articleShare) return false
		if (articleShareGroup != other.articleShareGroup) return false
		if (pageSponsor != other.pageSponsor) return false
		if (popularPremium != other.popularPremium) return false
		if (remnantSponsor != other.remnantSponsor) return false
		if (recentPodcaster != other.recentPodcaster) return false
		if (popularTopPick != other.popularTopPick) return false
		if (popularTopic != other.popularTopic) return false
		if (questionPreview != other.questionPreview) return false
		if (popularQuestion != other.popularQuestion) return false
		if (question != other.question) return false
		if (topic != other.topic) return false
		if (articleSuggest != other.articleSuggest) return false
		if (billboardArticle != other.billboardArticle) return false
		if (ixdeRex != other.ixdeRex) return false
		if (location != other.location) return false
		if (voucherSuggest != other.voucherSuggest) return false
		if (voucher != other.voucher) return false
		if (investSecurity != other.investSecurity) return false
		if (investFollowSecurity != other.investFollowSecurity) return false
		if (investExploreSuggest != other.investExploreSuggest) return false
		if (googleSponsor != other.googleSponsor) return false
		if (answer != other.answer) return false
		if (answerTop != other.answerTop) return false
		if (investSuggest != other.investSuggest) return false

		// Reached only when every field matched, so equal instances are also guaranteed to produce
		// equal hashCode results below.
		return true
	}

	// Folds the hashes of the same fields that equals compares, multiplying the running value by
	// 31 before adding each one. For example, if typename hashes to 1 and id to 2, the running
	// value after the id line is 31 * 1 + 2 = 33. Int overflow wraps around silently, which is
	// harmless for a hash.
	override fun hashCode(): Int {
		var result = typename.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + statTarget.hashCode()
		// A null part adds 0, so a null part and a part whose own hash is 0 give the same code;
		// equals still tells such instances apart.
		result = 31 * result + (accountSuggest?.hashCode() ?: 0)
		result = 31 * result + (article?.hashCode() ?: 0)
		// No null fallback is needed here because articleTopic cannot be null.
		result = 31 * result + articleTopic.hashCode()
		result = 31 * result + (questionTopic?.hashCode() ?: 0)
		result = 31 * result + (articleSponsor?.hashCode() ?: 0)
		result = 31 * result + (articlePinned?.hashCode() ?: 0)
		result = 31 * result + (norteVia?.hashCode() ?: 0)
		result = 31 * result + (seriesSuggest?.hashCode() ?: 0)
		result = 31 * result + (action?.hashCode() ?: 0)
		result = 31 * result + (articleShare?.hashCode() ?: 0)
		result = 31 * result + (articleShareGroup?.hashCode() ?: 0)
		result = 31 * result + (pageSponsor?.hashCode() ?: 0)
		result = 31 * result + (popularPremium?.hashCode() ?: 0)
		result = 31 * result + (remnantSponsor?.hashCode() ?: 0)
		result = 31 * result + (recentPodcaster?.hashCode() ?: 0)
		result = 31 * result + (popularTopPick?.hashCode() ?: 0)
		result = 31 * result + (popularTopic?.hashCode() ?: 0)
		result = 31 * result + (questionPreview?.hashCode() ?: 0)
		result = 31 * result + (popularQuestion?.hashCode() ?: 0)
		result = 31 * result + (question?.hashCode() ?: 0)
		result = 31 * result + (topic?.hashCode() ?: 0)
		result = 31 * result + (articleSuggest?.hashCode() ?: 0)
		result = 31 * result + (billboardArticle?.hashCode() ?: 0)
		result = 31 * result + (ixdeRex?.hashCode() ?: 0)
		result = 31 * result + (location?.hashCode() ?: 0)
		result = 31 * result + (voucherSuggest?.hashCode() ?: 0)
		result = 31 * result + (voucher?.hashCode() ?: 0)
		result = 31 * result + (investSecurity?.hashCode() ?: 0)
		result = 31 * result + (investFollowSecurity?.hashCode() ?: 0)
		result = 31 * result + (investExploreSuggest?.hashCode() ?: 0)
		result = 31 * result + (googleSponsor?.hashCode() ?: 0)
		result = 31 * result + (answer?.hashCode() ?: 0)
		result = 31 * result + (answerTop?.hashCode() ?: 0)
		// Each line's position weights its field differently, so reordering lines changes every
		// hash value. Any property added to the constructor must be added both here and in equals,
		// or equal instances could hash differently.
		result = 31 * result + (investSuggest?.hashCode() ?: 0)
		return result
	}

	// Renders every field on one line, naming each one after its query-side key (__typename,
	// stat_target, onFeedItem…) rather than after the Kotlin property.
	override fun toString(): String {
		// String templates print absent parts as null, so the output shows which type-specific
		// parts this item carries.
		return "FeedItemArticleTopicFeedItemFragment(" +
				"__typename=$typename, " +
				"id=$id, " +
				"stat_target=$statTarget, " +
				"onFeedItemAccountSuggest=$accountSuggest, " +
				"onFeedItemArticle=$article, " +
				"onFeedItemArticleTopic=$articleTopic, " +
				"onFeedItemQuestionTopic=$questionTopic, " +
				"onFeedItemArticleSponsor=$articleSponsor, " +
				"onFeedItemArticlePinned=$articlePinned, " +
				"onFeedItemNorteVia=$norteVia, " +
				"onFeedItemSeriesSuggest=$seriesSuggest, " +
				"onFeedItemAction=$action, " +
				"onFeedItemArticleShare=$articleShare, " +
				"onFeedItemArticleShareGroup=$articleShareGroup, " +
				"onFeedItemPageSponsor=$pageSponsor, " +
				"onFeedItemPopularPremium=$popularPremium, " +
				"onFeedItemRemnantSponsor=$remnantSponsor, " +
				"onFeedItemRecentPodcaster=$recentPodcaster, " +
				"onFeedItemPopularTopPick=$popularTopPick, " +
				"onFeedItemPopularTopic=$popularTopic, " +
				"onFeedItemQuestionPreview=$questionPreview, " +
				"onFeedItemPopularQuestion=$popularQuestion, " +
				"onFeedItemQuestion=$question, " +
				"onFeedItemTopic=$topic, " +
				"onFeedItemArticleSuggest=$articleSuggest, " +
				"onFeedItemBillboardArticle=$billboardArticle, " +
				"onFeedItemIxdeRex=$ixdeRex, " +
				"onFeedItemLocation=$location, " +
				"onFeedItemVoucherSuggest=$voucherSuggest, " +
				"onFeedItemVoucher=$voucher, " +
				"onFeedItemInvestSecurity=$investSecurity, " +
				"onFeedItemInvestFollowSecurity=$investFollowSecurity, " +
				"onFeedItemInvestExploreSuggest=$investExploreSuggest, " +
				"onFeedItemGoogleSponsor=$googleSponsor, " +
				"onFeedItemAnswer=$answer, " +
				"onFeedItemAnswerTop=$answerTop, " +
				"onFeedItemInvestSuggest=$investSuggest" +
				")"
	}
}
