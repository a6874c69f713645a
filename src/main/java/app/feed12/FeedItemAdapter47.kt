/*
 * Converts a feed item fragment between a streamed response and a
 * FeedItemInvestFollowSecurityFeedItemFragment, in both directions. fromJson first collects the
 * three plain fields named in RESPONSE_NAMES. On the first index outside that list it checks the
 * item's typename against each fragment type, reads every fragment that passes, and builds the
 * result. toJson writes the three plain fields and then the fragments, in the same order and
 * through the same adapter objects that fromJson reads them with. The two methods share no state;
 * the only shared data is the immutable name list.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemAccountSuggest
import app.feed12.FeedQueryData.OnFeedItemAction
import app.feed12.FeedQueryData.OnFeedItemAnswer
import app.feed12.FeedQueryData.OnFeedItemAnswerTop
import app.feed12.FeedQueryData.OnFeedItemArticlePinned
import app.feed12.FeedQueryData.OnFeedItemArticleShare
import app.feed12.FeedQueryData.OnFeedItemArticleShareGroup
import app.feed12.FeedQueryData.OnFeedItemArticleSuggest
import app.feed12.FeedQueryData.OnFeedItemArticleTopic
import app.feed12.FeedQueryData.OnFeedItemBillboardArticle
import app.feed12.FeedQueryData.OnFeedItemGoogleSponsor
import app.feed12.FeedQueryData.OnFeedItemInvestExploreSuggest
import app.feed12.FeedQueryData.OnFeedItemInvestSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSuggest
import app.feed12.FeedQueryData.OnFeedItemIxdeRex
import app.feed12.FeedQueryData.OnFeedItemLocation
import app.feed12.FeedQueryData.OnFeedItemNorteVia
import app.feed12.FeedQueryData.OnFeedItemPageSponsor
import app.feed12.FeedQueryData.OnFeedItemPopularPremium
import app.feed12.FeedQueryData.OnFeedItemPopularQuestion
import app.feed12.FeedQueryData.OnFeedItemPopularTopPick
import app.feed12.FeedQueryData.OnFeedItemPopularTopic
import app.feed12.FeedQueryData.OnFeedItemQuestionPreview
import app.feed12.FeedQueryData.OnFeedItemQuestionTopic
import app.feed12.FeedQueryData.OnFeedItemRecentPodcaster
import app.feed12.FeedQueryData.OnFeedItemRemnantSponsor
import app.feed12.FeedQueryData.OnFeedItemSeriesSuggest
import app.feed12.FeedQueryData.OnFeedItemTopic
import app.feed12.FeedQueryData.OnFeedItemVoucher
import app.feed12.FeedQueryData.OnFeedItemVoucherSuggest
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion

/**
 * A stateless singleton, so one instance can serve any number of reads and writes. Each fragment
 * it handles is delegated to its own adapter object, and this file only decides which of them run
 * and in what order.
 */
object FeedItemAdapter47 {
    /**
     * The position of each name in this list is the index that fromJson's when branches on: 0 is
     * __typename, 1 is id and 2 is stat_target. Reordering or inserting names here without
     * renumbering those branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * Returns only from the else branch of the loop, so the plain fields must all be consumed
     * before any fragment is read. If a plain-field index comes back more than once, the later
     * value overwrites the earlier one. For example, index results 0, 2, 1 and then any other
     * value fill typenameValue, stat_target and id, in that order, before the fragments are read.
     */
    fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): FeedItemInvestFollowSecurityFeedItemFragment {
        // Seeded from the caller's typename, so the value is usable even when index 0 never comes
        // back. A value read at index 0 replaces it.
        var typenameValue: String? = typename
        var id: String? = null
        var stat_target: String? = null
        // Each fragment slot stays null unless its type check below passes. A null slot is passed
        // to the constructor as is, and toJson then skips it.
        var onFeedItemAccountSuggest: OnFeedItemAccountSuggest? = null
        var onFeedItemArticle: OnFeedItemArticle? = null
        var onFeedItemArticleTopic: OnFeedItemArticleTopic? = null
        var onFeedItemQuestionTopic: OnFeedItemQuestionTopic? = null
        var onFeedItemArticleSponsor: OnFeedItemArticleSponsor? = null
        var onFeedItemArticlePinned: OnFeedItemArticlePinned? = null
        var onFeedItemNorteVia: OnFeedItemNorteVia? = null
        var onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest? = null
        var onFeedItemAction: OnFeedItemAction? = null
        var onFeedItemArticleShare: OnFeedItemArticleShare? = null
        var onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup? = null
        var onFeedItemPageSponsor: OnFeedItemPageSponsor? = null
        var onFeedItemPopularPremium: OnFeedItemPopularPremium? = null
        var onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor? = null
        var onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster? = null
        var onFeedItemPopularTopPick: OnFeedItemPopularTopPick? = null
        var onFeedItemPopularTopic: OnFeedItemPopularTopic? = null
        var onFeedItemQuestionPreview: OnFeedItemQuestionPreview? = null
        var onFeedItemPopularQuestion: OnFeedItemPopularQuestion? = null
        var onFeedItemQuestion: OnFeedItemQuestion? = null
        var onFeedItemTopic: OnFeedItemTopic? = null
        var onFeedItemArticleSuggest: OnFeedItemArticleSuggest? = null
        var onFeedItemBillboardArticle: OnFeedItemBillboardArticle? = null
        var onFeedItemIxdeRex: OnFeedItemIxdeRex? = null
        var onFeedItemLocation: OnFeedItemLocation? = null
        var onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest? = null
        var onFeedItemVoucher: OnFeedItemVoucher? = null
        var onFeedItemInvestSecurity: OnFeedItemInvestSecurity? = null
        var onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest? = null
        var onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor? = null
        var onFeedItemAnswer: OnFeedItemAnswer? = null
        var onFeedItemAnswerTop: OnFeedItemAnswerTop? = null
        var onFeedItemInvestSuggest: OnFeedItemInvestSuggest? = null
        // The loop has no break; it ends only through the return in the else branch or through an
        // exception thrown while reading.
        while (true) {
            // The index is matched against RESPONSE_NAMES, so any result other than 0, 1 or 2
            // falls through to the else branch that finishes the object.
            val index = reader.a1(RESPONSE_NAMES)
            when (index) {
                0 -> {
                    // The same adapter object, n4.b_2.a, reads all three plain fields here and
                    // writes them in toJson.
                    typenameValue = n4.b_2.a.a(reader, customScalarAdapters)
                }

                1 -> {
                    id = n4.b_2.a.a(reader, customScalarAdapters)
                }

                2 -> {
                    stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                }

                else -> {
                    // No more known fields: rewind and read each fragment whose type condition matches
                    if (typenameValue == null) {
                        // typenameValue starts non-null from the typename argument, so this throw
                        // fires only if the read at index 0 stored null. Without a typename none
                        // of the type checks below could be evaluated.
                        throw IllegalStateException("__typename was not found")
                    }

                    // Each fragment test is a separate if rather than a when branch. Every check
                    // whose condition passes fills its own slot, and a passing check never stops
                    // the ones after it from running.
                    if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        // Every fragment read in this branch is preceded by its own reader.m()
                        // call. Keep each pair together and in this order when adding or moving a
                        // fragment.
                        reader.m()
                        onFeedItemAccountSuggest = AccountsAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemArticle = ArticleFieldAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // This adapter is read through resolve, but toJson writes the same slot
                        // through ArticleTopicAdapter.write. The read and write method names
                        // differ from adapter to adapter throughout this file.
                        onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemQuestionTopic = QuestionTopicAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemArticleSponsor = ArticleSponsorAdapter2.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemArticlePinned = PinnedArticleAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemNorteVia = SeriesResponseAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // Read through resolve and written back in toJson through
                        // SeriesPageAdapter.writeFields.
                        onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemAction = ContentBlockAdapter3.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemArticleShare = FeedItemArticleShareAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemArticleShareGroup = ArticleShareGroupAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemPageSponsor = PageSponsorAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemPopularPremium = FeedAdapter2.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // The slot type OnFeedItemRemnantSponsor is filled by TypenameAdapter26,
                        // and toJson uses the same object to write it back.
                        onFeedItemRemnantSponsor = TypenameAdapter26.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemRecentPodcaster = AccountsAdapter2.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemPopularTopPick = FeedAdapter3.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemPopularTopic = TopicsAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemQuestionPreview = QuestionsAdapter2.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemPopularQuestion = QuestionsAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemQuestion = QuestionAdapter10.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemTopic = TopicAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemArticleSuggest = FeedAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // Read through IdStatTargetAdapter, and toJson writes this slot back
                        // through that same object's write method.
                        onFeedItemIxdeRex = IdStatTargetAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemLocation = FeedItemLocationAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemVoucher = VoucherAdapter2.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemInvestSecurity = InvestSecurityAdapter4.fromJson(reader, customScalarAdapters)
                    }

                    // Unlike every other fragment, InvestFollowSecurity is read with no type
                    // check, so it is produced for every item this method parses. Its value is a
                    // local val rather than a nullable var declared above the loop.
                    reader.m()
                    // The value goes straight into the constructor. toJson writes it back without
                    // a null check, matching the way it is always read here.
                    val onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
                    // The checks after the unconditional read keep the same pattern as those
                    // before it. Moving a check across the unconditional read changes only the
                    // order in which the reader is used, not which slots can be filled.
                    if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemInvestExploreSuggest = FeedFieldAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // The GoogleSponsor slot is filled by StatTargetAdapter4, and toJson
                        // writes it back through that object's write method.
                        onFeedItemGoogleSponsor = StatTargetAdapter4.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        onFeedItemAnswer = ArticleWrapperAdapter7.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // AnswerTop is read by ArticleAdapter, while Answer above is read by
                        // ArticleWrapperAdapter7. The two slots use different adapters even though
                        // both deal with answers.
                        onFeedItemAnswerTop = ArticleAdapter.fromJson(reader, customScalarAdapters)
                    }

                    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typenameValue, customScalarAdapters.d, null)) {
                        reader.m()
                        // This is the last conditional fragment, so it is also the last one
                        // written in toJson.
                        onFeedItemInvestSuggest = FeedDataAdapter.fromJson(reader, customScalarAdapters)
                    }

                    // These checks run only after all the fragments have been read. A missing id
                    // or stat_target is therefore handled after the fragment adapters have already
                    // used the reader.
                    if (id == null) {
                        n4.f_2.a(reader, "id")
                    }

                    // Handled the same way as id: n4.f_2.a receives the reader and the JSON name
                    // of the field that was never read.
                    if (stat_target == null) {
                        n4.f_2.a(reader, "stat_target")
                    }

                    // The arguments follow the declaration order of the slots above, with
                    // onFeedItemInvestFollowSecurity between InvestSecurity and
                    // InvestExploreSuggest. A new fragment must be added at the same position
                    // here, in the slot list and in toJson.
                    return FeedItemInvestFollowSecurityFeedItemFragment(typenameValue, id, stat_target, onFeedItemAccountSuggest, onFeedItemArticle, onFeedItemArticleTopic, onFeedItemQuestionTopic, onFeedItemArticleSponsor, onFeedItemArticlePinned, onFeedItemNorteVia, onFeedItemSeriesSuggest, onFeedItemAction, onFeedItemArticleShare, onFeedItemArticleShareGroup, onFeedItemPageSponsor, onFeedItemPopularPremium, onFeedItemRemnantSponsor, onFeedItemRecentPodcaster, onFeedItemPopularTopPick, onFeedItemPopularTopic, onFeedItemQuestionPreview, onFeedItemPopularQuestion, onFeedItemQuestion, onFeedItemTopic, onFeedItemArticleSuggest, onFeedItemBillboardArticle, onFeedItemIxdeRex, onFeedItemLocation, onFeedItemVoucherSuggest, onFeedItemVoucher, onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor, onFeedItemAnswer, onFeedItemAnswerTop, onFeedItemInvestSuggest)
                }
            }
        }
    }

    /**
     * Writes the fields in a fixed order: __typename, id and stat_target first, then every
     * fragment in the order fromJson checks them. A fragment is written only when its slot is
     * non-null, except InvestFollowSecurity, which is always written.
     */
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItemInvestFollowSecurityFeedItemFragment) {
        writer.p0("__typename")
        // This is the same n4.b_2.a object that fromJson uses to read the three plain fields. It
        // is held in a local here so the three writes below can share it.
        val stringAdapter = n4.b_2.a
        // Each plain field is written as a name followed by its value. Keeping the p0 call
        // directly before the value it names keeps the two paired.
        stringAdapter.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        stringAdapter.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        stringAdapter.b(writer, customScalarAdapters, value.stat_target)
        // A null slot means the fragment's type check failed in fromJson, or the object was built
        // without that fragment. Either way nothing is written for it, so this field adds no
        // output.
        if (value.onFeedItemAccountSuggest != null) {
            AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
        }

        if (value.onFeedItemArticle != null) {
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
            // PinnedArticleAdapter is read through fromJson but written through writeArticle. The
            // adapter object stays the same while the method name changes.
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
            // Written through writeArticleShare, the counterpart of
            // FeedItemArticleShareAdapter.fromJson used when reading.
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

        if (value.onFeedItemArticleSuggest != null) {
            FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest)
        }

        if (value.onFeedItemBillboardArticle != null) {
            // FeedItemBillboardArticleAdapter writes through writeBillboardArticle. This is the
            // same object that filled the slot in fromJson.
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

        // Called with no null check, mirroring the unconditional read in fromJson. It comes after
        // InvestSecurity and before InvestExploreSuggest, the same position it holds when reading.
        InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
        // The conditional writes continue in the fromJson order, so a value written by this method
        // is laid out in the sequence that fromJson's checks expect when reading.
        if (value.onFeedItemInvestExploreSuggest != null) {
            FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
        }

        if (value.onFeedItemGoogleSponsor != null) {
            StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
        }

        if (value.onFeedItemAnswer != null) {
            // Answer is written through ArticleWrapperAdapter7.writeArticle and AnswerTop through
            // ArticleAdapter.writeFields, each the same object that read the slot.
            ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAnswer)
        }

        if (value.onFeedItemAnswerTop != null) {
            ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop)
        }

        // This is the last write, matching the last conditional read in fromJson. Nothing follows
        // it, so the caller receives control right after the final fragment.
        if (value.onFeedItemInvestSuggest != null) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
        }
    }
}
