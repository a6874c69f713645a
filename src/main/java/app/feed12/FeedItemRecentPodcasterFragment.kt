/*
 * Holds one feed item that always carries a recent-podcaster part, alongside optional parts for
 * the other feed item kinds listed, and exposes it through the FeedQueryData interface. The
 * interface properties are read from the private itemId and statTarget fields rather than stored a
 * second time. equals, hashCode and toString walk the same fields in constructor order, so equal
 * instances also hash alike. Adding or removing a part means touching all three, or equal items
 * could hash differently or print incompletely.
 */
package app.feed12

/**
 * recentPodcaster is the only non-null part; every other OnFeedItem part is nullable, and equals,
 * hashCode and toString all treat null as an absent part.
 */
class FeedItemRecentPodcasterFragment(
    val __typename: String,
    private val itemId: String,
    private val statTarget: String,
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
    val recentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster,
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
    val investSuggest: FeedQueryData.OnFeedItemInvestSuggest?,
) : FeedQueryData {
    // A pure getter over the private statTarget, so it always reflects the constructor argument
    // and cannot drift from what equals compares.
    override val stat_target: String get() = statTarget

    // The interface property is backed by stat_target
    override val typename: String
        get() = this.statTarget

    // Reads itemId, which stays private, so this interface property is the only outside path to
    // it.
    override val id: String
        get() = this.itemId

    // Compares field by field and returns false at the first mismatch; nullable parts compare with
    // Kotlin ==, so null equals null and null never equals a present value.
    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits before any field is read.
        if (this === other) {
            return true
        }
        // Only another FeedItemRecentPodcasterFragment can be equal; a different FeedQueryData
        // implementation with identical values still returns false here.
        if (other !is FeedItemRecentPodcasterFragment) {
            return false
        }
        if (this.__typename != other.__typename) {
            return false
        }
        if (this.itemId != other.itemId) {
            return false
        }
        if (this.statTarget != other.statTarget) {
            return false
        }
        if (this.accountSuggest != other.accountSuggest) {
            return false
        }
        if (this.article != other.article) {
            return false
        }
        if (this.articleTopic != other.articleTopic) {
            return false
        }
        if (this.questionTopic != other.questionTopic) {
            return false
        }
        if (this.articleSponsor != other.articleSponsor) {
            return false
        }
        if (this.articlePinned != other.articlePinned) {
            return false
        }
        if (this.norteVia != other.norteVia) {
            return false
        }
        if (this.seriesSuggest != other.seriesSuggest) {
            return false
        }
        if (this.action != other.action) {
            return false
        }
        if (this.articleShare != other.articleShare) {
            return false
        }
        if (this.articleShareGroup != other.articleShareGroup) {
            return false
        }
        if (this.pageSponsor != other.pageSponsor) {
            return false
        }
        if (this.popularPremium != other.popularPremium) {
            return false
        }
        if (this.remnantSponsor != other.remnantSponsor) {
            return false
        }
        // Both sides are non-null by type here, so this is a plain equals on two present values.
        if (this.recentPodcaster != other.recentPodcaster) {
            return false
        }
        if (this.popularTopPick != other.popularTopPick) {
            return false
        }
        if (this.popularTopic != other.popularTopic) {
            return false
        }
        if (this.questionPreview != other.questionPreview) {
            return false
        }
        if (this.popularQuestion != other.popularQuestion) {
            return false
        }
        if (this.question != other.question) {
            return false
        }
        if (this.topic != other.topic) {
            return false
        }
        if (this.articleSuggest != other.articleSuggest) {
            return false
        }
        if (this.billboardArticle != other.billboardArticle) {
            return false
        }
        if (this.ixdeRex != other.ixdeRex) {
            return false
        }
        if (this.location != other.location) {
            return false
        }
        if (this.voucherSuggest != other.voucherSuggest) {
            return false
        }
        if (this.voucher != other.voucher) {
            return false
        }
        if (this.investSecurity != other.investSecurity) {
            return false
        }
        if (this.investFollowSecurity != other.investFollowSecurity) {
            return false
        }
        if (this.investExploreSuggest != other.investExploreSuggest) {
            return false
        }
        if (this.googleSponsor != other.googleSponsor) {
            return false
        }
        if (this.answer != other.answer) {
            return false
        }
        if (this.answerTop != other.answerTop) {
            return false
        }
        // The last field's result is returned directly, which ends the same chain without another
        // if.
        return this.investSuggest == other.investSuggest
    }

    // Folds each field into a running total with multiplier 31 in constructor order, matching
    // equals so that equal instances produce equal hashes; Int arithmetic wraps silently on
    // overflow.
    override fun hashCode(): Int {
        // Hashed up front with no null check because its type is non-null; the value enters the
        // fold later, at its own position.
        val recentPodcasterHash = this.recentPodcaster.hashCode()
        // Starts the fold: with a __typename hash of 2 and an itemId hash of 5, this gives
        // (2*31+5)*31 = 2077, already multiplied and ready for statTarget.
        val typenameAndIdHash = ((this.__typename.hashCode() * 31) + this.itemId.hashCode()) * 31
        val statTargetHash = this.statTarget.hashCode()
        // Continuing that example with a statTarget hash of 1 and a null accountSuggest gives
        // (2077+1)*31 + 0 = 64418; a null part adds 0 but still shifts the total by a factor of
        // 31.
        val withAccountSuggest = ((typenameAndIdHash + statTargetHash) * 31) + (this.accountSuggest?.hashCode() ?: 0)
        // From here each step is the previous total times 31 plus the part's hash; putting the
        // addend first does not change the result, since addition commutes.
        val withArticle = (this.article?.hashCode() ?: 0) + (withAccountSuggest * 31)
        val withArticleTopic = (this.articleTopic?.hashCode() ?: 0) + (withArticle * 31)
        val withQuestionTopic = (this.questionTopic?.hashCode() ?: 0) + (withArticleTopic * 31)
        val withArticleSponsor = (this.articleSponsor?.hashCode() ?: 0) + (withQuestionTopic * 31)
        val withArticlePinned = (this.articlePinned?.hashCode() ?: 0) + (withArticleSponsor * 31)
        val withNorteVia = (this.norteVia?.hashCode() ?: 0) + (withArticlePinned * 31)
        val withSeriesSuggest = (this.seriesSuggest?.hashCode() ?: 0) + (withNorteVia * 31)
        val withAction = (this.action?.hashCode() ?: 0) + (withSeriesSuggest * 31)
        val withArticleShare = (this.articleShare?.hashCode() ?: 0) + (withAction * 31)
        val withArticleShareGroup = (this.articleShareGroup?.hashCode() ?: 0) + (withArticleShare * 31)
        val withPageSponsor = (this.pageSponsor?.hashCode() ?: 0) + (withArticleShareGroup * 31)
        val withPopularPremium = (this.popularPremium?.hashCode() ?: 0) + (withPageSponsor * 31)
        val withRemnantSponsor = (this.remnantSponsor?.hashCode() ?: 0) + (withPopularPremium * 31)
        // The recentPodcaster hash computed at the start enters here, keeping its slot between
        // remnantSponsor and popularTopPick as in the constructor.
        val withRecentPodcaster = (withRemnantSponsor * 31) + recentPodcasterHash
        val withPopularTopPick = (this.popularTopPick?.hashCode() ?: 0) + (withRecentPodcaster * 31)
        val withPopularTopic = (this.popularTopic?.hashCode() ?: 0) + (withPopularTopPick * 31)
        val withQuestionPreview = (this.questionPreview?.hashCode() ?: 0) + (withPopularTopic * 31)
        val withPopularQuestion = (this.popularQuestion?.hashCode() ?: 0) + (withQuestionPreview * 31)
        val withQuestion = (this.question?.hashCode() ?: 0) + (withPopularQuestion * 31)
        val withTopic = (this.topic?.hashCode() ?: 0) + (withQuestion * 31)
        val withArticleSuggest = (this.articleSuggest?.hashCode() ?: 0) + (withTopic * 31)
        val withBillboardArticle = (this.billboardArticle?.hashCode() ?: 0) + (withArticleSuggest * 31)
        val withIxdeRex = (this.ixdeRex?.hashCode() ?: 0) + (withBillboardArticle * 31)
        val withLocation = (this.location?.hashCode() ?: 0) + (withIxdeRex * 31)
        val withVoucherSuggest = (this.voucherSuggest?.hashCode() ?: 0) + (withLocation * 31)
        val withVoucher = (this.voucher?.hashCode() ?: 0) + (withVoucherSuggest * 31)
        val withInvestSecurity = (this.investSecurity?.hashCode() ?: 0) + (withVoucher * 31)
        val withInvestFollowSecurity = (this.investFollowSecurity?.hashCode() ?: 0) + (withInvestSecurity * 31)
        val withInvestExploreSuggest = (this.investExploreSuggest?.hashCode() ?: 0) + (withInvestFollowSecurity * 31)
        val withGoogleSponsor = (this.googleSponsor?.hashCode() ?: 0) + (withInvestExploreSuggest * 31)
        val withAnswer = (this.answer?.hashCode() ?: 0) + (withGoogleSponsor * 31)
        val withAnswerTop = (this.answerTop?.hashCode() ?: 0) + (withAnswer * 31)
        // investSuggest is the final field, so this value is the whole fold.
        return (withAnswerTop * 31) + (this.investSuggest?.hashCode() ?: 0)
    }

    // Builds the text by concatenation in constructor order, and null parts print as the word
    // null; the labels use onFeedItem-prefixed names and the header
    // FeedItemRecentPodcasterFeedItemFragment, so log searches must use those labels rather than
    // the property names.
    override fun toString(): String {
        return "FeedItemRecentPodcasterFeedItemFragment(__typename=" + this.__typename + ", id=" + this.itemId + ", stat_target=" + this.statTarget + ", onFeedItemAccountSuggest=" + this.accountSuggest + ", onFeedItemArticle=" + this.article + ", onFeedItemArticleTopic=" + this.articleTopic + ", onFeedItemQuestionTopic=" + this.questionTopic + ", onFeedItemArticleSponsor=" + this.articleSponsor + ", onFeedItemArticlePinned=" + this.articlePinned + ", onFeedItemNorteVia=" + this.norteVia + ", onFeedItemSeriesSuggest=" + this.seriesSuggest + ", onFeedItemAction=" + this.action + ", onFeedItemArticleShare=" + this.articleShare + ", onFeedItemArticleShareGroup=" + this.articleShareGroup + ", onFeedItemPageSponsor=" + this.pageSponsor + ", onFeedItemPopularPremium=" + this.popularPremium + ", onFeedItemRemnantSponsor=" + this.remnantSponsor + ", onFeedItemRecentPodcaster=" + this.recentPodcaster + ", onFeedItemPopularTopPick=" + this.popularTopPick + ", onFeedItemPopularTopic=" + this.popularTopic + ", onFeedItemQuestionPreview=" + this.questionPreview + ", onFeedItemPopularQuestion=" + this.popularQuestion + ", onFeedItemQuestion=" + this.question + ", onFeedItemTopic=" + this.topic + ", onFeedItemArticleSuggest=" + this.articleSuggest + ", onFeedItemBillboardArticle=" + this.billboardArticle + ", onFeedItemIxdeRex=" + this.ixdeRex + ", onFeedItemLocation=" + this.location + ", onFeedItemVoucherSuggest=" + this.voucherSuggest + ", onFeedItemVoucher=" + this.voucher + ", onFeedItemInvestSecurity=" + this.investSecurity + ", onFeedItemInvestFollowSecurity=" + this.investFollowSecurity + ", onFeedItemInvestExploreSuggest=" + this.investExploreSuggest + ", onFeedItemGoogleSponsor=" + this.googleSponsor + ", onFeedItemAnswer=" + this.answer + ", onFeedItemAnswerTop=" + this.answerTop + ", onFeedItemInvestSuggest=" + this.investSuggest + ")"
    }
}
