/*
 * Holds one feed item of the FeedQueryData type whose ixdeRex part is required, with a nullable
 * slot for every other member type. The class defines value equality by hand. equals compares the
 * fields in declaration order, hashCode folds the same fields in the same order, and toString
 * prints them. So two instances built from identical values are equal, hash alike and print alike.
 * stat_target simply forwards to statTarget, so callers working through the interface see that
 * constructor argument.
 */
package app.feed12

/**
 * One field per FeedQueryData member type, all nullable except ixdeRex, which this fragment
 * always carries. equals, hashCode and toString each list every field,
 * so a new field must be added to all three.
 */
class FeedItemIxdeRexFragment(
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
    val ixdeRex: FeedQueryData.OnFeedItemIxdeRex,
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
    // The interface's stat_target (and its typename) is statTarget, not __typename.
    override val stat_target: String get() = statTarget

    // Two instances are equal only when every constructor value matches under ==. A null slot
    // matches only another null slot, and a filled slot defers to the equals of its member type.
    override fun equals(other: Any?): Boolean {
        // A shared reference returns early, before the long field-by-field comparison.
        if (this === other) return true
        // Rejects null and every other type, including other FeedQueryData implementations that
        // carry the same values. Since the class is final, the is check admits only this exact
        // class.
        if (other !is FeedItemIxdeRexFragment) return false
        // The && chain stops at the first differing field. The order matches the hashCode list,
        // though the result of equals does not depend on that order.
        return __typename == other.__typename &&
            id == other.id &&
            statTarget == other.statTarget &&
            accountSuggest == other.accountSuggest &&
            article == other.article &&
            articleTopic == other.articleTopic &&
            questionTopic == other.questionTopic &&
            articleSponsor == other.articleSponsor &&
            articlePinned == other.articlePinned &&
            norteVia == other.norteVia &&
            seriesSuggest == other.seriesSuggest &&
            action == other.action &&
            articleShare == other.articleShare &&
            articleShareGroup == other.articleShareGroup &&
            pageSponsor == other.pageSponsor &&
            popularPremium == other.popularPremium &&
            remnantSponsor == other.remnantSponsor &&
            recentPodcaster == other.recentPodcaster &&
            popularTopPick == other.popularTopPick &&
            popularTopic == other.popularTopic &&
            questionPreview == other.questionPreview &&
            popularQuestion == other.popularQuestion &&
            question == other.question &&
            topic == other.topic &&
            articleSuggest == other.articleSuggest &&
            billboardArticle == other.billboardArticle &&
            ixdeRex == other.ixdeRex &&
            location == other.location &&
            voucherSuggest == other.voucherSuggest &&
            voucher == other.voucher &&
            investSecurity == other.investSecurity &&
            investFollowSecurity == other.investFollowSecurity &&
            investExploreSuggest == other.investExploreSuggest &&
            googleSponsor == other.googleSponsor &&
            answer == other.answer &&
            answerTop == other.answerTop &&
            investSuggest == other.investSuggest
    }

    // Folds the fields left to right as acc = 31 * acc + hash, starting from 0, with null slots
    // adding 0. For three fields with hashes 1, 2 and 3 this gives 31 * (31 * 1 + 2) + 3 = 1026.
    // Int arithmetic wraps on overflow. It covers exactly the fields equals compares, so equal
    // instances get equal hashes as long as the member types keep that contract. A new list is
    // built on each call.
    override fun hashCode(): Int = listOf(__typename, id, statTarget, accountSuggest, article, articleTopic, questionTopic, articleSponsor, articlePinned, norteVia, seriesSuggest, action, articleShare, articleShareGroup, pageSponsor, popularPremium, remnantSponsor, recentPodcaster, popularTopPick, popularTopic, questionPreview, popularQuestion, question, topic, articleSuggest, billboardArticle, ixdeRex, location, voucherSuggest, voucher, investSecurity, investFollowSecurity, investExploreSuggest, googleSponsor, answer, answerTop, investSuggest).fold(0) { acc, value -> 31 * acc + (value?.hashCode() ?: 0) }

    // Labels each slot with its onFeedItem-prefixed name rather than the property name, and labels
    // statTarget as stat_target, so printed labels differ from the Kotlin property names. Nested
    // values print through their own toString.
    override fun toString(): String = "FeedItemIxdeRexFeedItemFragment(__typename=$__typename, id=$id, stat_target=$statTarget, onFeedItemAccountSuggest=$accountSuggest, onFeedItemArticle=$article, onFeedItemArticleTopic=$articleTopic, onFeedItemQuestionTopic=$questionTopic, onFeedItemArticleSponsor=$articleSponsor, onFeedItemArticlePinned=$articlePinned, onFeedItemNorteVia=$norteVia, onFeedItemSeriesSuggest=$seriesSuggest, onFeedItemAction=$action, onFeedItemArticleShare=$articleShare, onFeedItemArticleShareGroup=$articleShareGroup, onFeedItemPageSponsor=$pageSponsor, onFeedItemPopularPremium=$popularPremium, onFeedItemRemnantSponsor=$remnantSponsor, onFeedItemRecentPodcaster=$recentPodcaster, onFeedItemPopularTopPick=$popularTopPick, onFeedItemPopularTopic=$popularTopic, onFeedItemQuestionPreview=$questionPreview, onFeedItemPopularQuestion=$popularQuestion, onFeedItemQuestion=$question, onFeedItemTopic=$topic, onFeedItemArticleSuggest=$articleSuggest, onFeedItemBillboardArticle=$billboardArticle, onFeedItemIxdeRex=$ixdeRex, onFeedItemLocation=$location, onFeedItemVoucherSuggest=$voucherSuggest, onFeedItemVoucher=$voucher, onFeedItemInvestSecurity=$investSecurity, onFeedItemInvestFollowSecurity=$investFollowSecurity, onFeedItemInvestExploreSuggest=$investExploreSuggest, onFeedItemGoogleSponsor=$googleSponsor, onFeedItemAnswer=$answer, onFeedItemAnswerTop=$answerTop, onFeedItemInvestSuggest=$investSuggest)"
}
