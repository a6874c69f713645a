/*
 * Reads and writes one feed item made of three scalar fields plus a set of inline fragments.
 * readFeedItem first collects __typename, id and stat_target in a loop. It then runs a fixed chain
 * of conditions on __typename, and each condition that passes hands the same reader to that
 * fragment's adapter; the article-suggest fragment is read with no condition at all. writeFeedItem
 * mirrors this: it writes the three scalars, then passes every non-null fragment to its adapter in
 * the same order. The object keeps no state besides the constant name list, so its two methods can
 * be called in any order.
 */
package app.feed12

object FeedItemFragmentAdapter3 {
    /**
     * Each position in this list is the index the field loop branches on: 0 for __typename, 1 for
     * id, 2 for stat_target. Reordering the list without reordering the when branches would store
     * values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

    /**
     * The typename argument seeds __typename, so it is set even when the loop never meets that
     * field. A __typename value found by the loop replaces the argument. The result always carries
     * onFeedItemArticleSuggest, and it carries any other fragment only when its condition passes.
     */
    fun readFeedItem(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): FeedItemArticleSuggestFeedItemFragment {
        var __typename: kotlin.String? = typename

        // id and stat_target stay null unless the loop assigns them. They are settled only when
        // the result is built, after all fragments have been read.
        var id: kotlin.String? = null
        var stat_target: kotlin.String? = null
        // A null fragment means its condition on __typename did not pass. The checks below are
        // independent ifs rather than a when, so more than one of these can end up non-null for
        // the same item.
        var onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
        var onFeedItemArticle: FeedQueryData.OnFeedItemArticle? = null
        var onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
        var onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
        var onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
        var onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
        var onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia? = null
        var onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest? = null
        var onFeedItemAction: FeedQueryData.OnFeedItemAction? = null
        var onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare? = null
        var onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
        var onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
        var onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium? = null
        var onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
        var onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
        var onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
        var onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
        var onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
        var onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
        var onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion? = null
        var onFeedItemTopic: FeedQueryData.OnFeedItemTopic? = null
        // This is lateinit rather than nullable because it is assigned unconditionally after the
        // FeedItemTopic check. Reading it before that point would throw
        // UninitializedPropertyAccessException.
        lateinit var onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest
        var onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
        var onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
        var onFeedItemLocation: FeedQueryData.OnFeedItemLocation? = null
        var onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
        var onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher? = null
        var onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity? = null
        var onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
        var onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
        var onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
        var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
        var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
        var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null

        // Each pass calls reader.a1 with RESPONSE_NAMES and branches on the returned index.
        // Indices 0 to 2 store the value read by n4.b_2.a.a, and any other result leaves the loop.
        // If the same index comes back twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // This replaces the typename argument, so the fragment conditions below test the
                // value read here whenever one was found.
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // checkNotNull throws IllegalStateException with this message if __typename is null. Every
        // condition below passes __typename in, so it must be non-null before the first check.
        checkNotNull(__typename) { "__typename was not found" }
        // Each inline fragment is read only when its type condition matches __typename; the reader is rewound first.
        if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemAccountSuggest = AccountsAdapter.a(reader, customScalarAdapters)

        }

        // Every block has the same three steps: test the condition, call reader.m(), then read
        // with the paired adapter. Adding a fragment needs a variable, a block in this chain, a
        // constructor argument and a matching branch in writeFeedItem, all in the same relative
        // order.
        if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemArticle = ArticleFieldAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemArticleTopic = ArticleTopicAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemQuestionTopic = QuestionTopicAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemArticleSponsor = ArticleSponsorAdapter2.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemArticlePinned = PinnedArticleAdapter.a(reader, customScalarAdapters)

        }

        // The FeedItemNorteVia condition reads through SeriesResponseAdapter, and writeFeedItem
        // writes this fragment with that same adapter's toJson.
        if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemNorteVia = SeriesResponseAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemSeriesSuggest = SeriesPageAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemAction = ContentBlockAdapter3.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemArticleShare = FeedItemArticleShareAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemArticleShareGroup = ArticleShareGroupAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemPageSponsor = PageSponsorAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemPopularPremium = FeedAdapter2.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            // The FeedItemRemnantSponsor condition reads through TypenameAdapter26. The write side
            // must use that adapter too, or the fields it reads and writes would not line up.
            onFeedItemRemnantSponsor = TypenameAdapter26.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemRecentPodcaster = AccountsAdapter2.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemPopularTopPick = FeedAdapter3.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemPopularTopic = TopicsAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemQuestionPreview = QuestionsAdapter2.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemPopularQuestion = QuestionsAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemQuestion = QuestionAdapter10.a(reader, customScalarAdapters)

        }

        // This is the last conditional fragment before the unconditional read, so its order
        // relative to FeedAdapter matters for keeping reads and writes aligned.
        if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemTopic = TopicAdapter.a(reader, customScalarAdapters)

        }

        // No condition guards this read, so FeedAdapter runs for every item whatever its
        // __typename is. That is what lets the lateinit variable above always be initialised
        // before the return.
        reader.m()
        onFeedItemArticleSuggest = FeedAdapter.a(reader, customScalarAdapters)


        // The conditional chain resumes after the unconditional read and keeps the same order that
        // writeFeedItem uses for the remaining fragments.
        if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemIxdeRex = IdStatTargetAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemLocation = FeedItemLocationAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemVoucher = VoucherAdapter2.a(reader, customScalarAdapters)

        }

        // The three FeedItemInvest* conditions each use a different adapter
        // (InvestSecurityAdapter4, InvestFollowSecurityAdapter, FeedFieldAdapter). They are
        // independent ifs, so an item can fill any combination of them.
        if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemInvestSecurity = InvestSecurityAdapter4.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemInvestExploreSuggest = FeedFieldAdapter.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemGoogleSponsor = StatTargetAdapter4.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemAnswer = ArticleWrapperAdapter7.a(reader, customScalarAdapters)

        }

        if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemAnswerTop = ArticleAdapter.a(reader, customScalarAdapters)

        }

        // This is the final conditional read. After it, nothing else is read before the result is
        // built.
        if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            onFeedItemInvestSuggest = FeedDataAdapter.a(reader, customScalarAdapters)

        }

        // Worked case: if exactly one of the 33 conditions passes, the result holds that fragment
        // plus onFeedItemArticleSuggest, and the other 32 fragment fields are null. When the loop
        // left id or stat_target null, n4.f_2.a is called with the reader and that field name
        // instead. This happens only after every fragment has been read.
        return FeedItemArticleSuggestFeedItemFragment(
            __typename = __typename,
            id = id ?: n4.f_2.a(reader, "id"),
            stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
            onFeedItemAccountSuggest = onFeedItemAccountSuggest,
            onFeedItemArticle = onFeedItemArticle,
            onFeedItemArticleTopic = onFeedItemArticleTopic,
            onFeedItemQuestionTopic = onFeedItemQuestionTopic,
            onFeedItemArticleSponsor = onFeedItemArticleSponsor,
            onFeedItemArticlePinned = onFeedItemArticlePinned,
            onFeedItemNorteVia = onFeedItemNorteVia,
            onFeedItemSeriesSuggest = onFeedItemSeriesSuggest,
            onFeedItemAction = onFeedItemAction,
            onFeedItemArticleShare = onFeedItemArticleShare,
            onFeedItemArticleShareGroup = onFeedItemArticleShareGroup,
            onFeedItemPageSponsor = onFeedItemPageSponsor,
            onFeedItemPopularPremium = onFeedItemPopularPremium,
            onFeedItemRemnantSponsor = onFeedItemRemnantSponsor,
            onFeedItemRecentPodcaster = onFeedItemRecentPodcaster,
            onFeedItemPopularTopPick = onFeedItemPopularTopPick,
            onFeedItemPopularTopic = onFeedItemPopularTopic,
            onFeedItemQuestionPreview = onFeedItemQuestionPreview,
            onFeedItemPopularQuestion = onFeedItemPopularQuestion,
            onFeedItemQuestion = onFeedItemQuestion,
            onFeedItemTopic = onFeedItemTopic,
            onFeedItemArticleSuggest = onFeedItemArticleSuggest,
            onFeedItemBillboardArticle = onFeedItemBillboardArticle,
            onFeedItemIxdeRex = onFeedItemIxdeRex,
            onFeedItemLocation = onFeedItemLocation,
            onFeedItemVoucherSuggest = onFeedItemVoucherSuggest,
            onFeedItemVoucher = onFeedItemVoucher,
            onFeedItemInvestSecurity = onFeedItemInvestSecurity,
            onFeedItemInvestFollowSecurity = onFeedItemInvestFollowSecurity,
            onFeedItemInvestExploreSuggest = onFeedItemInvestExploreSuggest,
            onFeedItemGoogleSponsor = onFeedItemGoogleSponsor,
            onFeedItemAnswer = onFeedItemAnswer,
            onFeedItemAnswerTop = onFeedItemAnswerTop,
            onFeedItemInvestSuggest = onFeedItemInvestSuggest
        )
    }

    /**
     * The method writes only fields and fragment contents. Whatever surrounds them is left to the
     * caller, and the order of the writes follows the order in which readFeedItem reads.
     */
    fun writeFeedItem(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemArticleSuggestFeedItemFragment) {
        // The three scalars are always written, and they come before any fragment. Each one is
        // emitted as a name followed by its value through n4.b_2.a.b.
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

        // A null fragment is skipped entirely, so a fragment whose condition did not pass on
        // reading writes nothing back.
        if (value.onFeedItemAccountSuggest != null) {
            AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
        }

        if (value.onFeedItemArticle != null) {
            // The fragment adapters expose differently named write methods (write, toJson,
            // writeArticle, writeFields and others). Each call here must use the adapter that
            // reads the same field in readFeedItem.
            ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
        }

        if (value.onFeedItemArticleTopic != null) {
            ArticleTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleTopic)
        }

        if (value.onFeedItemQuestionTopic != null) {
            QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
        }

        if (value.onFeedItemArticleSponsor != null) {
            ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
        }

        if (value.onFeedItemArticlePinned != null) {
            // PinnedArticleAdapter, SeriesPageAdapter and FeedItemArticleShareAdapter use their
            // own named methods here rather than toJson. Switching one to a different method of
            // the same adapter could change what gets written for that fragment.
            PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemArticlePinned)
        }

        if (value.onFeedItemNorteVia != null) {
            SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
        }

        if (value.onFeedItemSeriesSuggest != null) {
            SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
        }

        if (value.onFeedItemAction != null) {
            ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
        }

        if (value.onFeedItemArticleShare != null) {
            FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, value.onFeedItemArticleShare)
        }

        if (value.onFeedItemArticleShareGroup != null) {
            ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
        }

        if (value.onFeedItemPageSponsor != null) {
            PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
        }

        if (value.onFeedItemPopularPremium != null) {
            FeedAdapter2.write(writer, customScalarAdapters, value.onFeedItemPopularPremium)
        }

        if (value.onFeedItemRemnantSponsor != null) {
            TypenameAdapter26.toJson(writer, customScalarAdapters, value.onFeedItemRemnantSponsor)
        }

        if (value.onFeedItemRecentPodcaster != null) {
            AccountsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemRecentPodcaster)
        }

        if (value.onFeedItemPopularTopPick != null) {
            FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
        }

        if (value.onFeedItemPopularTopic != null) {
            TopicsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopic)
        }

        if (value.onFeedItemQuestionPreview != null) {
            QuestionsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemQuestionPreview)
        }

        if (value.onFeedItemPopularQuestion != null) {
            QuestionsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularQuestion)
        }

        if (value.onFeedItemQuestion != null) {
            QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
        }

        if (value.onFeedItemTopic != null) {
            TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic)
        }

        // This fragment is written with no null check, matching its unconditional read. It is
        // always emitted between the FeedItemTopic and FeedItemBillboardArticle fragments.
        FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest)


        // The remaining fragments follow in the same order as the second half of the read chain.
        // Each one is still written only when it is non-null.
        if (value.onFeedItemBillboardArticle != null) {
            FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, value.onFeedItemBillboardArticle)
        }

        if (value.onFeedItemIxdeRex != null) {
            IdStatTargetAdapter.write(writer, customScalarAdapters, value.onFeedItemIxdeRex)
        }

        if (value.onFeedItemLocation != null) {
            FeedItemLocationAdapter.write(writer, customScalarAdapters, value.onFeedItemLocation)
        }

        if (value.onFeedItemVoucherSuggest != null) {
            SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest)
        }

        if (value.onFeedItemVoucher != null) {
            VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
        }

        if (value.onFeedItemInvestSecurity != null) {
            InvestSecurityAdapter4.write(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
        }

        if (value.onFeedItemInvestFollowSecurity != null) {
            InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
        }

        if (value.onFeedItemInvestExploreSuggest != null) {
            FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
        }

        if (value.onFeedItemGoogleSponsor != null) {
            StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
        }

        // The two FeedItemAnswer fragments go through different adapters and methods:
        // ArticleWrapperAdapter7.writeArticle and ArticleAdapter.writeFields, each mirroring the
        // adapter that read it.
        if (value.onFeedItemAnswer != null) {
            ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAnswer)
        }

        if (value.onFeedItemAnswerTop != null) {
            ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop)
        }

        // This is the last fragment written, matching the last condition checked in readFeedItem.
        if (value.onFeedItemInvestSuggest != null) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
        }

    }
}
