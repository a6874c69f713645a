/*
 * Reads and writes the feed item fragment: three string fields, __typename, id and stat_target,
 * plus one optional sub-object for each concrete feed item type. read first collects the scalars
 * in whatever order they arrive. Once the field scan ends, it runs a fixed sequence of
 * TypeConditions checks against the final typeName and reads each matching variant through that
 * variant's adapter. write emits the three scalars and then each non-null variant in the same
 * sequence. The invest-security variant bypasses the type check on both sides.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

/**
 * Holds no mutable state of its own. All working values live in locals of read, and the fieldNames
 * list is never modified here.
 */
object FeedItemAdapter51 {
    /**
     * Positions in this list are the indices the read loop switches on: 0 is __typename, 1 is id
     * and 2 is stat_target. Reordering the names without reordering the when branches would send
     * values into the wrong variables.
     */
    private val fieldNames = AbstractQueueBase.p("__typename", "id", "stat_target")

    /**
     * The typename parameter seeds typeName, so a caller that has already consumed __typename
     * still gets a complete result. A later __typename key in the input overrides it. The variant
     * checks see only the final value because they run after the scan.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemInvestSecurityFeedItemFragment {
        var typeName = typename
        var id: String? = null
        var stat_target: String? = null
        // The loop has no normal exit; it returns from the else branch, which is taken the first
        // time the field match gives anything other than 0, 1 or 2. For example, a result of 1
        // stores the next string in id, and the loop then asks for the following field.
        while (true) {
            // The branch is chosen by the position of the matched name in fieldNames, not by the
            // name itself.
            when (reader.a1(fieldNames)) {
                // Each scalar comes from StringAdapter and is cast to non-null String, so a null
                // result fails at the cast here, before the required-field checks further down.
                0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                // A repeated key simply overwrites the earlier value, and the same holds for
                // __typename and stat_target.
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                else -> {
                    if (typeName == null) error("__typename was not found")
                    // Every variant follows this pattern. The TypeConditions check is built from
                    // the variant's type name and the final typeName. Only when it is true does
                    // the code call reader.m() and then the variant's adapter; otherwise the
                    // property stays null and the reader is not touched for that variant.
                    val onFeedItemAccountSuggest = if (TypeConditions.b(TypeConditions.e("FeedItemAccountSuggest"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        AccountsAdapter.read(reader, customScalarAdapters)
                    } else null
                    // The checks are independent and none returns early. If several are true for
                    // one typeName, each of those variants is read in turn, in the order written
                    // here.
                    val onFeedItemArticle = if (TypeConditions.b(TypeConditions.e("FeedItemArticle"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ArticleFieldAdapter.read(reader, customScalarAdapters)
                    } else null
                    // Some variants are read through resolve (ArticleTopicAdapter,
                    // SeriesPageAdapter, InvestSecurityAdapter4, ArticleWrapperAdapter7) and the
                    // rest through read. Every one receives the same reader and
                    // customScalarAdapters and returns the value stored in its property.
                    val onFeedItemArticleTopic = if (TypeConditions.b(TypeConditions.e("FeedItemArticleTopic"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ArticleTopicAdapter.resolve(reader, customScalarAdapters)
                    } else null
                    val onFeedItemQuestionTopic = if (TypeConditions.b(TypeConditions.e("FeedItemQuestionTopic"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        QuestionTopicAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemArticleSponsor = if (TypeConditions.b(TypeConditions.e("FeedItemArticleSponsor"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ArticleSponsorAdapter2.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemArticlePinned = if (TypeConditions.b(TypeConditions.e("FeedItemArticlePinned"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        PinnedArticleAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemNorteVia = if (TypeConditions.b(TypeConditions.e("FeedItemNorteVia"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        SeriesResponseAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemSeriesSuggest = if (TypeConditions.b(TypeConditions.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        SeriesPageAdapter.resolve(reader, customScalarAdapters)
                    } else null
                    val onFeedItemAction = if (TypeConditions.b(TypeConditions.e("FeedItemAction"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ContentBlockAdapter3.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemArticleShare = if (TypeConditions.b(TypeConditions.e("FeedItemArticleShare"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedItemArticleShareAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemArticleShareGroup = if (TypeConditions.b(TypeConditions.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ArticleShareGroupAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemPageSponsor = if (TypeConditions.b(TypeConditions.e("FeedItemPageSponsor"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        PageSponsorAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemPopularPremium = if (TypeConditions.b(TypeConditions.e("FeedItemPopularPremium"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedAdapter2.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemRemnantSponsor = if (TypeConditions.b(TypeConditions.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        TypenameAdapter26.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemRecentPodcaster = if (TypeConditions.b(TypeConditions.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        AccountsAdapter2.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemPopularTopPick = if (TypeConditions.b(TypeConditions.e("FeedItemPopularTopPick"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedAdapter3.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemPopularTopic = if (TypeConditions.b(TypeConditions.e("FeedItemPopularTopic"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        TopicsAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemQuestionPreview = if (TypeConditions.b(TypeConditions.e("FeedItemQuestionPreview"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        QuestionsAdapter2.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemPopularQuestion = if (TypeConditions.b(TypeConditions.e("FeedItemPopularQuestion"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        QuestionsAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemQuestion = if (TypeConditions.b(TypeConditions.e("FeedItemQuestion"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        QuestionAdapter10.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemTopic = if (TypeConditions.b(TypeConditions.e("FeedItemTopic"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        TopicAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemArticleSuggest = if (TypeConditions.b(TypeConditions.e("FeedItemArticleSuggest"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemBillboardArticle = if (TypeConditions.b(TypeConditions.e("FeedItemBillboardArticle"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedItemBillboardArticleAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemIxdeRex = if (TypeConditions.b(TypeConditions.e("FeedItemIxdeRex"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        IdStatTargetAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemLocation = if (TypeConditions.b(TypeConditions.e("FeedItemLocation"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedItemLocationAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemVoucherSuggest = if (TypeConditions.b(TypeConditions.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        SeeMoreVouchersAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemVoucher = if (TypeConditions.b(TypeConditions.e("FeedItemVoucher"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        VoucherAdapter2.read(reader, customScalarAdapters)
                    } else null
                    // The invest-security variant is read with no type check, so reader.m() and
                    // InvestSecurityAdapter4.resolve run for every typename, and
                    // onFeedItemInvestSecurity is always set from that call. Its place between
                    // FeedItemVoucher and FeedItemInvestFollowSecurity fixes when this read
                    // happens in the sequence.
                    reader.m()
                    val onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
                    // The conditional checks resume after the unconditional read. For any
                    // typename, including FeedItemInvestFollowSecurity, the invest-security read
                    // has therefore already run before this variant is considered.
                    val onFeedItemInvestFollowSecurity = if (TypeConditions.b(TypeConditions.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        InvestFollowSecurityAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemInvestExploreSuggest = if (TypeConditions.b(TypeConditions.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedFieldAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemGoogleSponsor = if (TypeConditions.b(TypeConditions.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        StatTargetAdapter4.read(reader, customScalarAdapters)
                    } else null
                    // For an answer item, the nested read goes to ArticleWrapperAdapter7.resolve,
                    // which consumes only the article field and requires it to be present.
                    val onFeedItemAnswer = if (TypeConditions.b(TypeConditions.e("FeedItemAnswer"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
                    } else null
                    val onFeedItemAnswerTop = if (TypeConditions.b(TypeConditions.e("FeedItemAnswerTop"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        ArticleAdapter.read(reader, customScalarAdapters)
                    } else null
                    val onFeedItemInvestSuggest = if (TypeConditions.b(TypeConditions.e("FeedItemInvestSuggest"), customScalarAdapters.c, typeName, customScalarAdapters.d, null)) {
                        reader.m()
                        FeedDataAdapter.read(reader, customScalarAdapters)
                    } else null
                    // id and stat_target are required, but they are checked only after every
                    // variant read has run. A missing id is therefore reported after all of those
                    // sub-reads have consumed their input.
                    if (id == null) CoroutineFailures.fail(reader, "id")
                    if (stat_target == null) CoroutineFailures.fail(reader, "stat_target")
                    // Arguments are positional and follow the order of the variant reads above.
                    // For example, an item whose only true check is FeedItemArticle yields
                    // onFeedItemArticle and onFeedItemInvestSecurity set and every other variant
                    // null.
                    return FeedItemInvestSecurityFeedItemFragment(
                        typeName,
                        id,
                        stat_target,
                        onFeedItemAccountSuggest,
                        onFeedItemArticle,
                        onFeedItemArticleTopic,
                        onFeedItemQuestionTopic,
                        onFeedItemArticleSponsor,
                        onFeedItemArticlePinned,
                        onFeedItemNorteVia,
                        onFeedItemSeriesSuggest,
                        onFeedItemAction,
                        onFeedItemArticleShare,
                        onFeedItemArticleShareGroup,
                        onFeedItemPageSponsor,
                        onFeedItemPopularPremium,
                        onFeedItemRemnantSponsor,
                        onFeedItemRecentPodcaster,
                        onFeedItemPopularTopPick,
                        onFeedItemPopularTopic,
                        onFeedItemQuestionPreview,
                        onFeedItemPopularQuestion,
                        onFeedItemQuestion,
                        onFeedItemTopic,
                        onFeedItemArticleSuggest,
                        onFeedItemBillboardArticle,
                        onFeedItemIxdeRex,
                        onFeedItemLocation,
                        onFeedItemVoucherSuggest,
                        onFeedItemVoucher,
                        onFeedItemInvestSecurity,
                        onFeedItemInvestFollowSecurity,
                        onFeedItemInvestExploreSuggest,
                        onFeedItemGoogleSponsor,
                        onFeedItemAnswer,
                        onFeedItemAnswerTop,
                        onFeedItemInvestSuggest,
                    )
                }
            }
        }
    }

    /**
     * No object is opened or closed here. The method only appends keyed scalars and variant output
     * to the writer it is given.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemInvestSecurityFeedItemFragment) {
        // The three scalars are always written, in a fixed order and whichever variants are
        // present. Each is written as a key string followed by StringAdapter output.
        writer.p0("__typename")
        // value.__typename is written as stored. After read, that is the last __typename seen in
        // the input, or the caller's typename if none appeared.
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        // Each variant adapter is called only when its property is non-null, and no key is written
        // before it. Its output follows the previous entries directly in the same writer, and the
        // sequence matches the read order.
        if (value.onFeedItemAccountSuggest != null) {
            AccountsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
        }
        if (value.onFeedItemArticle != null) {
            ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
        }
        if (value.onFeedItemArticleTopic != null) {
            ArticleTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleTopic)
        }
        if (value.onFeedItemQuestionTopic != null) {
            QuestionTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
        }
        if (value.onFeedItemArticleSponsor != null) {
            ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
        }
        if (value.onFeedItemArticlePinned != null) {
            PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned)
        }
        if (value.onFeedItemNorteVia != null) {
            SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
        }
        if (value.onFeedItemSeriesSuggest != null) {
            SeriesPageAdapter.toJson(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
        }
        if (value.onFeedItemAction != null) {
            ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
        }
        if (value.onFeedItemArticleShare != null) {
            FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShare)
        }
        if (value.onFeedItemArticleShareGroup != null) {
            ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
        }
        if (value.onFeedItemPageSponsor != null) {
            PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
        }
        if (value.onFeedItemPopularPremium != null) {
            FeedAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemPopularPremium)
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
            FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemBillboardArticle)
        }
        if (value.onFeedItemIxdeRex != null) {
            IdStatTargetAdapter.toJson(writer, customScalarAdapters, value.onFeedItemIxdeRex)
        }
        if (value.onFeedItemLocation != null) {
            FeedItemLocationAdapter.toJson(writer, customScalarAdapters, value.onFeedItemLocation)
        }
        if (value.onFeedItemVoucherSuggest != null) {
            SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest)
        }
        if (value.onFeedItemVoucher != null) {
            VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
        }
        // Unlike the others, the invest-security variant goes to its adapter without a null check.
        // This matches read, which always fills it.
        InvestSecurityAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
        if (value.onFeedItemInvestFollowSecurity != null) {
            InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
        }
        if (value.onFeedItemInvestExploreSuggest != null) {
            FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
        }
        if (value.onFeedItemGoogleSponsor != null) {
            StatTargetAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
        }
        if (value.onFeedItemAnswer != null) {
            ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemAnswer)
        }
        if (value.onFeedItemAnswerTop != null) {
            ArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAnswerTop)
        }
        // FeedItemInvestSuggest is last in both read and write, so a variant added after it on
        // both sides keeps the two sequences aligned.
        if (value.onFeedItemInvestSuggest != null) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
        }
    }
}
