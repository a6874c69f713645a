/*
 * Decodes one feed item, whose concrete type is named by __typename, into OtherFeedItemFragment,
 * and writes it back. fromJson first scans the shared scalars __typename, id and stat_target, then
 * tests the type name against 34 type conditions. For each match it rewinds the reader and lets
 * that type's adapter parse the whole object again, filling one fragment slot and leaving the
 * others null. toJson mirrors this: it writes the three scalars, then each non-null fragment in
 * the same order, into the object the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import r4.JsonReader
import r4.JsonWriter

object FeedItemAdapter25 {
    /**
     * selectName returns an index into this list, and the when below maps 0, 1 and 2 to
     * __typename, id and stat_target. Reordering the list without also reordering the branches
     * would store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * The typename argument seeds typeName, so a type is known even when the object has no
     * __typename key. A __typename read from the JSON replaces it.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): OtherFeedItemFragment {
        var typeName: String? = typename
        // id and stat_target start null and can only be set by the scalar scan. If either is still
        // null after matching, missingField is called for it before the result is built.
        var id: String? = null
        var statTarget: String? = null
        // Each of these slots is set only when the type name satisfies its condition. Slots with
        // no match stay null and are skipped by toJson.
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
        var onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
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
        // The loop has no exit of its own. The scalar branches keep it running, and the else
        // branch always leaves it, either by return or by an exception.
        while (true) {
            // Any selectName result outside 0 to 2 ends the scalar scan for good. So id and
            // stat_target are captured only if selectName yields them before that result.
            when (reader.selectName(RESPONSE_NAMES)) {
                // For example, called with typename "FeedItemArticle" on an object whose
                // __typename is "FeedItemQuestion", typeName becomes "FeedItemQuestion", and the
                // conditions below test that value rather than the argument.
                0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    // A type name is required before any condition can be tested. Without one,
                    // decoding stops here instead of returning a fragment with every slot empty.
                    if (typeName == null) {
                        // This throw comes before any fragment adapter runs, so nothing past the
                        // scalar scan has been read when it fires.
                        throw IllegalStateException("__typename was not found")
                    }
                    // These checks are separate ifs, not else-ifs. If TypeConditions.matches,
                    // given these scalar adapters and typeMapping, accepts one type name for
                    // several sets, each matching adapter parses the object and several slots come
                    // back non-null.
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemAccountSuggest"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        // rewind returns the reader to the start of the object. AccountsAdapter
                        // then reads the fields from the top, not from wherever the scalar scan
                        // stopped; every check below repeats this step for the same reason.
                        reader.rewind()
                        onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticle"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticleTopic"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // Each slot has exactly one check, so within one call a slot is assigned
                        // at most once, and no later match overwrites an earlier one.
                        onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemQuestionTopic"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticleSponsor"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // Every successful match parses the whole object again, so the work grows
                        // with the number of conditions the type name satisfies.
                        onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticlePinned"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // onFeedItemArticlePinned is written back in toJson through
                        // PinnedArticleAdapter.writeArticle. Any change to what resolve reads here
                        // needs the matching change in that write method.
                        onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemNorteVia"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // FeedItemNorteVia is handled by SeriesResponseAdapter, and
                        // FeedItemSeriesSuggest below by SeriesPageAdapter. Slot names follow the
                        // type names used in these conditions, not the adapter names.
                        onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemSeriesSuggest"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemAction"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticleShare"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticleShareGroup"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemPageSponsor"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemPopularPremium"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemRemnantSponsor"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemRecentPodcaster"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemPopularTopPick"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // FeedItemPopularTopPick and FeedItemPopularPremium use FeedAdapter3 and
                        // FeedAdapter2, and FeedItemArticleSuggest further down uses FeedAdapter.
                        // Each returns its own slot type, so similar adapter names cannot be
                        // swapped between conditions.
                        onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemPopularTopic"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemQuestionPreview"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemPopularQuestion"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // FeedItemPopularQuestion and FeedItemQuestionPreview use QuestionsAdapter
                        // and QuestionsAdapter2. Each produces a different FeedQueryData type, so
                        // the two adapters are not interchangeable.
                        onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemQuestion"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemTopic"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemArticleSuggest"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemBillboardArticle"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemIxdeRex"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemLocation"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemVoucherSuggest"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemVoucher"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // FeedItemVoucherSuggest and FeedItemVoucher are separate sets, handled by
                        // SeeMoreVouchersAdapter and VoucherAdapter2. A type name accepted for
                        // only one of them fills only that slot.
                        onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemInvestSecurity"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemInvestFollowSecurity"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemInvestExploreSuggest"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // FeedItemInvestExploreSuggest uses FeedFieldAdapter, while
                        // FeedItemInvestSuggest, the last check, uses FeedDataAdapter. Each
                        // returns its own slot type.
                        onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemGoogleSponsor"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemAnswer"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        // FeedItemAnswer and FeedItemAnswerTop are tested separately. If matches
                        // accepts the type name for both sets, ArticleWrapperAdapter7 and
                        // ArticleAdapter both parse the object, and both slots are set.
                        onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
                    }
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemAnswerTop"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
                    }
                    // Supporting another item type takes four edits: a slot variable, a check
                    // here, a named argument in the constructor call, and a block in toJson. The
                    // toJson block decides where its output lands relative to the other fragments.
                    if (TypeConditions.matches(TypeConditions.typeSetOf("FeedItemInvestSuggest"), customScalarAdapters.scalarAdapters, typeName, customScalarAdapters.typeMapping, null)) {
                        reader.rewind()
                        onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
                    }
                    // The id and stat_target checks run only after every matching fragment adapter
                    // has parsed, so a missing scalar is reported after that work is done.
                    if (id == null) CoroutineFailures.missingField(reader, "id")
                    if (statTarget == null) CoroutineFailures.missingField(reader, "stat_target")
                    // typeName is stored as __typename even when it came only from the argument.
                    // Slots use named arguments, so their order here does not affect which field
                    // receives which value.
                    return OtherFeedItemFragment(
                            __typename = typeName,
                            id = id,
                            stat_target = statTarget,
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
                            onFeedItemInvestSuggest = onFeedItemInvestSuggest)
                }
            }
        }
    }

    /**
     * The caller must open and close the JSON object, because toJson only writes names and values.
     * Each fragment adapter gets the same writer, with no nested object opened for it.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherFeedItemFragment) {
        // The three scalars come first, in RESPONSE_NAMES order. That way fromJson's scalar scan
        // meets them before any fragment field when this output is read back.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)

        // Fragments are emitted in the order fromJson tests them, and a null slot writes nothing.
        // For a value where only onFeedItemVoucher is set, output is __typename, id, stat_target,
        // then whatever VoucherAdapter2.toJson writes.
        if (value.onFeedItemAccountSuggest != null) {
            AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest!!)
        }
        if (value.onFeedItemArticle != null) {
            ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle!!)
        }
        if (value.onFeedItemArticleTopic != null) {
            ArticleTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleTopic!!)
        }
        if (value.onFeedItemQuestionTopic != null) {
            QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestionTopic!!)
        }
        if (value.onFeedItemArticleSponsor != null) {
            ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor!!)
        }
        if (value.onFeedItemArticlePinned != null) {
            // The write entry point differs by adapter (write, toJson, writeArticle, writeFields,
            // writeArticleShare, writeBillboardArticle), so each block must call the method its
            // adapter defines.
            PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemArticlePinned!!)
        }
        if (value.onFeedItemNorteVia != null) {
            SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia!!)
        }
        if (value.onFeedItemSeriesSuggest != null) {
            // SeriesPageAdapter writes through writeFields, while SeriesResponseAdapter above uses
            // toJson, even though both slots were filled by a method named resolve.
            SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemSeriesSuggest!!)
        }
        if (value.onFeedItemAction != null) {
            ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction!!)
        }
        if (value.onFeedItemArticleShare != null) {
            FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, value.onFeedItemArticleShare!!)
        }
        if (value.onFeedItemArticleShareGroup != null) {
            ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup!!)
        }
        if (value.onFeedItemPageSponsor != null) {
            PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor!!)
        }
        if (value.onFeedItemPopularPremium != null) {
            FeedAdapter2.write(writer, customScalarAdapters, value.onFeedItemPopularPremium!!)
        }
        if (value.onFeedItemRemnantSponsor != null) {
            TypenameAdapter26.toJson(writer, customScalarAdapters, value.onFeedItemRemnantSponsor!!)
        }
        if (value.onFeedItemRecentPodcaster != null) {
            AccountsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemRecentPodcaster!!)
        }
        if (value.onFeedItemPopularTopPick != null) {
            FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick!!)
        }
        if (value.onFeedItemPopularTopic != null) {
            TopicsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopic!!)
        }
        if (value.onFeedItemQuestionPreview != null) {
            QuestionsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemQuestionPreview!!)
        }
        if (value.onFeedItemPopularQuestion != null) {
            QuestionsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularQuestion!!)
        }
        if (value.onFeedItemQuestion != null) {
            QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion!!)
        }
        if (value.onFeedItemTopic != null) {
            TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic!!)
        }
        if (value.onFeedItemArticleSuggest != null) {
            FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest!!)
        }
        if (value.onFeedItemBillboardArticle != null) {
            // When two slots are non-null, both adapters write into one object, so any key both of
            // them write appears twice in the output.
            FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, value.onFeedItemBillboardArticle!!)
        }
        if (value.onFeedItemIxdeRex != null) {
            IdStatTargetAdapter.write(writer, customScalarAdapters, value.onFeedItemIxdeRex!!)
        }
        if (value.onFeedItemLocation != null) {
            FeedItemLocationAdapter.write(writer, customScalarAdapters, value.onFeedItemLocation!!)
        }
        if (value.onFeedItemVoucherSuggest != null) {
            SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest!!)
        }
        if (value.onFeedItemVoucher != null) {
            VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher!!)
        }
        if (value.onFeedItemInvestSecurity != null) {
            InvestSecurityAdapter4.write(writer, customScalarAdapters, value.onFeedItemInvestSecurity!!)
        }
        if (value.onFeedItemInvestFollowSecurity != null) {
            InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity!!)
        }
        if (value.onFeedItemInvestExploreSuggest != null) {
            FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest!!)
        }
        if (value.onFeedItemGoogleSponsor != null) {
            StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor!!)
        }
        if (value.onFeedItemAnswer != null) {
            ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAnswer!!)
        }
        if (value.onFeedItemAnswerTop != null) {
            ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop!!)
        }
        // This last block matches the last check in fromJson. Keeping the two sequences aligned
        // keeps the output order the same as the check order.
        if (value.onFeedItemInvestSuggest != null) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest!!)
        }
    }
}
