/*
 * Reads one feed item, made of three scalar fields plus a set of per-type fragments, and writes it
 * back out. fromJson first collects __typename, id and stat_target, then walks 33 known feed item
 * type names; for each one whose n4.l_2.b check passes, it hands the same reader to that type's
 * adapter, and it reads the TopicAdapter part for every item. A missing id or stat_target is
 * passed to n4.f_2.a only after all fragments are read. toJson writes the three scalars and then
 * each non-null fragment, using the same adapter object that read it and the same order as
 * fromJson.
 */
package app.feed12

object FeedItemAdapter31 {
    /**
     * The position of each name matches the number its when branch tests (0 __typename, 1 id, 2
     * stat_target), so reordering this list means renumbering those branches; any other result
     * from reader.a1 ends the loop and leaves the reader to the fragment reads that follow.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * The __typename argument is the fallback; a "__typename" present in the object replaces it.
     */
    fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): FeedItemTopicFeedItemFragment {
        // Example: with a caller fallback of "FeedItemVoucher" and an object that holds only id
        // and stat_target, typeNamePulseNullable ends up as "FeedItemVoucher" and the
        // FeedItemVoucher branch is tested against it.
        var typenameField: String? = __typename
        var id: String? = null
        var stat_target: String? = null
        // If a name is matched more than once, its variable is simply assigned again, so the last
        // value read wins.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // If this read yields null, it overwrites the fallback, and the check below then
                // throws IllegalStateException.
                0 -> typenameField = n4.b_2.a.a(reader, customScalarAdapters) as String?
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String?
                2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // Only __typename is enforced at this point, so a missing type name fails before any
        // fragment adapter uses the reader, while id and stat_target are checked after all
        // fragments are read.
        val typeNamePulseNullable = typenameField ?: throw IllegalStateException("__typename was not found")

        // Every branch below evaluates its condition against the same __typename and the same two
        // members of customScalarAdapters. More than one branch may match, and each one that does
        // not match stays null.
        val temp_onFeedItemAccountSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            // Each reader.m() call sits inside its branch, right before the adapter read, so a
            // type that does not match makes no reader call at all; keep each pair together when
            // adding or moving a branch.
            reader.m()
            AccountsAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemArticle = if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            ArticleFieldAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemArticleTopic = if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            // ArticleTopicAdapter is read through a here but written through write in toJson, so
            // renaming either method has to be matched on the other side.
            ArticleTopicAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemQuestionTopic = if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            QuestionTopicAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemArticleSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            ArticleSponsorAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemArticlePinned = if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            PinnedArticleAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemNorteVia = if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            SeriesResponseAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemSeriesSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            // SeriesPageAdapter is also read through a but written through writeFields in toJson.
            SeriesPageAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemAction = if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            ContentBlockAdapter3.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemArticleShare = if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedItemArticleShareAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemArticleShareGroup = if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            ArticleShareGroupAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemPageSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            PageSponsorAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemPopularPremium = if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemRemnantSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            TypenameAdapter26.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemRecentPodcaster = if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            AccountsAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemPopularTopPick = if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedAdapter3.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemPopularTopic = if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            TopicsAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemQuestionPreview = if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            QuestionsAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemPopularQuestion = if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            QuestionsAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemQuestion = if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            QuestionAdapter10.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // This part has no condition, so it is read for every item, whatever its __typename. The
        // read sits between the question and article-suggest branches, and moving it changes which
        // reader state each later branch starts from.
        reader.m()
        // Unlike the other fragments, this value is not wrapped in an if, and toJson passes it to
        // TopicAdapter.toJson without a null check, so every written item includes its topic part.
        val onFeedItemTopic = TopicAdapter.a(reader, customScalarAdapters)
        // Example: for typeNamePulseNullable "FeedItemArticleSuggest", the topic part has already
        // been read, and if the n4.l_2.b check passes, FeedAdapter reads next from the same
        // reader.
        val onFeedItemArticleSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemBillboardArticle = if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemIxdeRex = if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            IdStatTargetAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemLocation = if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedItemLocationAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemVoucherSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            SeeMoreVouchersAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemVoucher = if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            VoucherAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemInvestSecurity = if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            InvestSecurityAdapter4.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemInvestFollowSecurity = if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            InvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemInvestExploreSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            FeedFieldAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemGoogleSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            StatTargetAdapter4.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemAnswer = if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            ArticleWrapperAdapter7.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemAnswerTop = if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            ArticleAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val temp_onFeedItemInvestSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typeNamePulseNullable, customScalarAdapters.d, null)) {
            reader.m()
            // FeedDataAdapter.a reads only the "feed" entry through n4.b_2.c(RangeAdapter9) and
            // reports a missing one to n4.f_2.a, so this branch's value carries exactly that one
            // field.
            FeedDataAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }

        // This check runs only after every fragment adapter has used the reader; n4.f_2.a receives
        // just the field name, and stat_target below follows the same pattern.
        if (id == null) {
            n4.f_2.a(reader, "id")
        }
        if (stat_target == null) {
            n4.f_2.a(reader, "stat_target")
        }
        // Named arguments make the order here irrelevant: the listing places PopularTopPick before
        // RemnantSponsor and QuestionPreview before PopularTopic, unlike the read order, with no
        // effect.
        return FeedItemTopicFeedItemFragment(
            __typename = typeNamePulseNullable,
            id = id,
            stat_target = stat_target,
            onFeedItemAccountSuggest = temp_onFeedItemAccountSuggest,
            onFeedItemArticle = temp_onFeedItemArticle,
            onFeedItemArticleTopic = temp_onFeedItemArticleTopic,
            onFeedItemQuestionTopic = temp_onFeedItemQuestionTopic,
            onFeedItemArticleSponsor = temp_onFeedItemArticleSponsor,
            onFeedItemArticlePinned = temp_onFeedItemArticlePinned,
            onFeedItemNorteVia = temp_onFeedItemNorteVia,
            onFeedItemSeriesSuggest = temp_onFeedItemSeriesSuggest,
            onFeedItemAction = temp_onFeedItemAction,
            onFeedItemArticleShare = temp_onFeedItemArticleShare,
            onFeedItemArticleShareGroup = temp_onFeedItemArticleShareGroup,
            onFeedItemPageSponsor = temp_onFeedItemPageSponsor,
            onFeedItemPopularPremium = temp_onFeedItemPopularPremium,
            onFeedItemPopularTopPick = temp_onFeedItemPopularTopPick,
            onFeedItemRemnantSponsor = temp_onFeedItemRemnantSponsor,
            onFeedItemRecentPodcaster = temp_onFeedItemRecentPodcaster,
            onFeedItemQuestionPreview = temp_onFeedItemQuestionPreview,
            onFeedItemPopularTopic = temp_onFeedItemPopularTopic,
            onFeedItemPopularQuestion = temp_onFeedItemPopularQuestion,
            onFeedItemQuestion = temp_onFeedItemQuestion,
            onFeedItemTopic = onFeedItemTopic,
            onFeedItemArticleSuggest = onFeedItemArticleSuggest,
            onFeedItemBillboardArticle = temp_onFeedItemBillboardArticle,
            onFeedItemIxdeRex = temp_onFeedItemIxdeRex,
            onFeedItemLocation = temp_onFeedItemLocation,
            onFeedItemVoucherSuggest = temp_onFeedItemVoucherSuggest,
            onFeedItemVoucher = temp_onFeedItemVoucher,
            onFeedItemInvestSecurity = temp_onFeedItemInvestSecurity,
            onFeedItemInvestFollowSecurity = temp_onFeedItemInvestFollowSecurity,
            onFeedItemInvestExploreSuggest = temp_onFeedItemInvestExploreSuggest,
            onFeedItemGoogleSponsor = temp_onFeedItemGoogleSponsor,
            onFeedItemAnswer = temp_onFeedItemAnswer,
            onFeedItemAnswerTop = temp_onFeedItemAnswerTop,
            onFeedItemInvestSuggest = temp_onFeedItemInvestSuggest,
        )
    }

    /**
     * The three scalars are written with n4.b_2.a, the same expression fromJson reads them with,
     * and the fragments follow.
     */
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemTopicFeedItemFragment) {
        // fromJson stores the resolved name, so an item read with the fallback "FeedItemVoucher"
        // and no "__typename" key is written back with __typename "FeedItemVoucher".
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
        // No p0 call precedes a fragment, so each adapter's output follows the scalar fields
        // directly; a null fragment writes nothing, so an item whose other fragments are null
        // emits only its matching type's part plus the topic part.
        value.onFeedItemAccountSuggest?.also { AccountsAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticle?.also { ArticleFieldAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleTopic?.also { ArticleTopicAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemQuestionTopic?.also { QuestionTopicAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticleSponsor?.also { ArticleSponsorAdapter2.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticlePinned?.also { PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, it) }
        value.onFeedItemNorteVia?.also { SeriesResponseAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemSeriesSuggest?.also { SeriesPageAdapter.writeFields(writer, customScalarAdapters, it) }
        value.onFeedItemAction?.also { ContentBlockAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleShare?.also { FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, it) }
        value.onFeedItemArticleShareGroup?.also { ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPageSponsor?.also { PageSponsorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularPremium?.also { FeedAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemRemnantSponsor?.also { TypenameAdapter26.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemRecentPodcaster?.also { AccountsAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularTopPick?.also { FeedAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularTopic?.also { TopicsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemQuestionPreview?.also { QuestionsAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularQuestion?.also { QuestionsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemQuestion?.also { QuestionAdapter10.toJson(writer, customScalarAdapters, it) }
        TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic)
        value.onFeedItemArticleSuggest?.also { FeedAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemBillboardArticle?.also { FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, it) }
        value.onFeedItemIxdeRex?.also { IdStatTargetAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemLocation?.also { FeedItemLocationAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemVoucherSuggest?.also { SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemVoucher?.also { VoucherAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemInvestSecurity?.also { InvestSecurityAdapter4.write(writer, customScalarAdapters, it) }
        value.onFeedItemInvestFollowSecurity?.also { InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemInvestExploreSuggest?.also { FeedFieldAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemGoogleSponsor?.also { StatTargetAdapter4.write(writer, customScalarAdapters, it) }
        value.onFeedItemAnswer?.also { ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, it) }
        value.onFeedItemAnswerTop?.also { ArticleAdapter.writeFields(writer, customScalarAdapters, it) }
        // The write order mirrors the read order in fromJson, so a new type has to be added at the
        // matching position in both methods and in the constructor call.
        value.onFeedItemInvestSuggest?.also { FeedDataAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
