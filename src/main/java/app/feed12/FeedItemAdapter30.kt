/*
 * Converts one feed item object to and from FeedItemArticleShareFeedItemFragment. readFeedItem
 * first loops over the three plain fields, then resolves the type name and tests it against a
 * fixed sequence of feed item names, filling one constructor slot per name. Every slot except
 * articleShare depends on its test; articleShare is always read. writeFeedItem writes the same
 * three fields, then each fragment in the same order, skipping null ones except articleShare. The
 * two methods must keep that order in step so each fragment lines up with its constructor slot and
 * property.
 */
package app.feed12

object FeedItemAdapter30 {
    /**
     * The when branches in readFeedItem map result 0, 1 and 2 to this list's order. Reordering the
     * list without changing the branches would store, for example, the id value in stat_target.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename", 
        "id", 
        "stat_target"
    )

    /**
     * The passed-in __typename is the default, and a "__typename" field in the object replaces it.
     * The fragment slots are passed to FeedItemArticleShareFeedItemFragment by position, so their order
     * must match its constructor.
     */
    fun readFeedItem(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): FeedItemArticleShareFeedItemFragment {
        // Starting from the argument rather than null means the throw after the loop is reached
        // only if branch 0 itself stores null.
        var resolvedTypename: String? = __typename
        var id: String? = null
        var stat_target: String? = null

        // The loop stops on the first a1 result other than 0, 1 or 2. If a name comes back twice,
        // the later value overwrites the earlier one.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> resolvedTypename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // typenameKey is non-null from here on, and every type test below compares against it. It
        // never changes after this point, so all tests see the same name.
        val typenameKey = resolvedTypename ?: throw IllegalStateException("__typename was not found")

        // Each matching fragment rewinds the reader and parses the same object again.
        val accountSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); AccountsAdapter.a(reader, customScalarAdapters)
        } else null

        // Every conditional block has this shape: n4.l_2.b gets the name wrapped by n4.l_2.e,
        // customScalarAdapters.c, typenameKey, customScalarAdapters.d and null. A true result
        // fills the slot from that block's adapter; false leaves it null. If only the
        // FeedItemArticle test passes, only article and articleShare end up non-null.
        val article = if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ArticleFieldAdapter.a(reader, customScalarAdapters)
        } else null

        val articleTopic = if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ArticleTopicAdapter.a(reader, customScalarAdapters)
        } else null

        val questionTopic = if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); QuestionTopicAdapter.a(reader, customScalarAdapters)
        } else null

        val articleSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ArticleSponsorAdapter2.a(reader, customScalarAdapters)
        } else null

        val articlePinned = if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); PinnedArticleAdapter.a(reader, customScalarAdapters)
        } else null

        val norteVia = if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); SeriesResponseAdapter.a(reader, customScalarAdapters)
        } else null

        val seriesSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); SeriesPageAdapter.a(reader, customScalarAdapters)
        } else null

        val action = if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ContentBlockAdapter3.a(reader, customScalarAdapters)
        } else null

        // Unlike its neighbours, this slot has no type test, so reader.m() and
        // FeedItemArticleShareAdapter.a run for every item whatever typenameKey is. writeFeedItem
        // matches this by writing the slot without a null check.
        reader.m()
        val articleShare = FeedItemArticleShareAdapter.a(reader, customScalarAdapters)

        val articleShareGroup = if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ArticleShareGroupAdapter.a(reader, customScalarAdapters)
        } else null

        val pageSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); PageSponsorAdapter.a(reader, customScalarAdapters)
        } else null

        val popularPremium = if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedAdapter2.a(reader, customScalarAdapters)
        } else null

        val remnantSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); TypenameAdapter26.a(reader, customScalarAdapters)
        } else null

        val recentPodcaster = if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); AccountsAdapter2.a(reader, customScalarAdapters)
        } else null

        val popularTopPick = if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedAdapter3.a(reader, customScalarAdapters)
        } else null

        val popularTopic = if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); TopicsAdapter.a(reader, customScalarAdapters)
        } else null

        val questionPreview = if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); QuestionsAdapter2.a(reader, customScalarAdapters)
        } else null

        // FeedItemPopularQuestion and FeedItemQuestion are tested separately. A name that passes
        // both tests fills both slots, each parsed from the same object by its own adapter.
        val popularQuestion = if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); QuestionsAdapter.a(reader, customScalarAdapters)
        } else null

        val question = if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); QuestionAdapter10.a(reader, customScalarAdapters)
        } else null

        val topic = if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); TopicAdapter.a(reader, customScalarAdapters)
        } else null

        val articleSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedAdapter.a(reader, customScalarAdapters)
        } else null

        val billboardArticle = if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)
        } else null

        val ixdeRex = if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); IdStatTargetAdapter.a(reader, customScalarAdapters)
        } else null

        val location = if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedItemLocationAdapter.a(reader, customScalarAdapters)
        } else null

        val voucherSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); SeeMoreVouchersAdapter.a(reader, customScalarAdapters)
        } else null

        val voucher = if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); VoucherAdapter2.a(reader, customScalarAdapters)
        } else null

        // The local name style differs here, but only its position in the constructor call decides
        // which slot it fills.
        val onFeedItemInvestSecurity = if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); InvestSecurityAdapter4.a(reader, customScalarAdapters)
        } else null

        val investFollowSecurity = if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); InvestFollowSecurityAdapter.a(reader, customScalarAdapters)
        } else null

        val investExploreSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedFieldAdapter.a(reader, customScalarAdapters)
        } else null

        val googleSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); StatTargetAdapter4.a(reader, customScalarAdapters)
        } else null

        // FeedItemAnswer and FeedItemAnswerTop are independent tests, so both slots may be filled,
        // or neither.
        val answer = if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ArticleWrapperAdapter7.a(reader, customScalarAdapters)
        } else null

        val answerTop = if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); ArticleAdapter.a(reader, customScalarAdapters)
        } else null

        val investSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typenameKey, customScalarAdapters.d, null)) {
            reader.m(); FeedDataAdapter.a(reader, customScalarAdapters)
        } else null

        // typenameKey is passed as resolved, so an object with no __typename keeps the caller's
        // value. n4.f_2.a is called with the field name only when the loop never set id or
        // stat_target.
        return FeedItemArticleShareFeedItemFragment(
            typenameKey,
            id ?: n4.f_2.a(reader, "id"),
            stat_target ?: n4.f_2.a(reader, "stat_target"),
            accountSuggest, article, articleTopic, questionTopic, articleSponsor, articlePinned, norteVia, seriesSuggest,
            action, articleShare, articleShareGroup, pageSponsor, popularPremium, remnantSponsor, recentPodcaster, popularTopPick,
            popularTopic, questionPreview, popularQuestion, question, topic, articleSuggest, billboardArticle, ixdeRex,
            location, voucherSuggest, voucher, onFeedItemInvestSecurity, investFollowSecurity, investExploreSuggest, googleSponsor,
            answer, answerTop, investSuggest
        )
    }

    /**
     * Writes __typename, id and stat_target, each as a p0 name followed by its value, then the
     * fragments in readFeedItem's order. No type test runs here: whichever fragments are non-null
     * get written, with no check that they agree with value.__typename.
     */
    fun writeFeedItem(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemArticleShareFeedItemFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

        value.onFeedItemAccountSuggest?.let { AccountsAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticle?.let { ArticleFieldAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleTopic?.let { ArticleTopicAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemQuestionTopic?.let { QuestionTopicAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticleSponsor?.let { ArticleSponsorAdapter2.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticlePinned?.let { PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, it) }
        value.onFeedItemNorteVia?.let { SeriesResponseAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemSeriesSuggest?.let { SeriesPageAdapter.writeFields(writer, customScalarAdapters, it) }
        value.onFeedItemAction?.let { ContentBlockAdapter3.toJson(writer, customScalarAdapters, it) }
        
        // Passed directly without ?.let, mirroring readFeedItem, which always fills this slot.
        FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, value.onFeedItemArticleShare)
        
        value.onFeedItemArticleShareGroup?.let { ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPageSponsor?.let { PageSponsorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularPremium?.let { FeedAdapter2.write(writer, customScalarAdapters, it) }
        value.onFeedItemRemnantSponsor?.let { TypenameAdapter26.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemRecentPodcaster?.let { AccountsAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularTopPick?.let { FeedAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularTopic?.let { TopicsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemQuestionPreview?.let { QuestionsAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularQuestion?.let { QuestionsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemQuestion?.let { QuestionAdapter10.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemTopic?.let { TopicAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleSuggest?.let { FeedAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemBillboardArticle?.let { FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, it) }
        value.onFeedItemIxdeRex?.let { IdStatTargetAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemLocation?.let { FeedItemLocationAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemVoucherSuggest?.let { SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemVoucher?.let { VoucherAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemInvestSecurity?.let { InvestSecurityAdapter4.write(writer, customScalarAdapters, it) }
        value.onFeedItemInvestFollowSecurity?.let { InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemInvestExploreSuggest?.let { FeedFieldAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemGoogleSponsor?.let { StatTargetAdapter4.write(writer, customScalarAdapters, it) }
        value.onFeedItemAnswer?.let { ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, it) }
        value.onFeedItemAnswerTop?.let { ArticleAdapter.writeFields(writer, customScalarAdapters, it) }
        // Last of the fragment writes. Any new fragment needs a read block, a constructor slot and
        // a write call here, all in matching positions.
        value.onFeedItemInvestSuggest?.let { FeedDataAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
