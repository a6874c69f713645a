/*
 * Converts one feed item JSON object to and from a FeedItemArticleTopicFragment. fromJson first
 * scans for the three scalar fields __typename, id and stat_target. It then checks a type
 * condition for each fragment against the item's __typename, and for each one that holds it
 * rewinds the reader and hands the whole object to that fragment's adapter, filling one optional
 * slot per fragment. The FeedItemArticleTopic fragment is read in every case. toJson writes the
 * three scalars and then each non-null fragment to the same writer; neither method opens or closes
 * the object, so the caller must position the reader inside it and enclose the writer's output.
 */
package app.feed

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.fragment.FeedItemAccountSuggest
import app.fragment.FeedItemAction
import app.fragment.FeedItemAnswer
import app.fragment.FeedItemAnswerTop
import app.feed5.FeedItemArticle
import app.fragment.FeedItemArticlePinned
import app.fragment.FeedItemArticleShare
import app.fragment.FeedItemArticleShareGroup
import app.fragment.FeedItemArticleSponsor
import app.feed5.FeedItemArticleSuggest
import app.fragment.FeedItemArticleTopic
import app.fragment.FeedItemBillboardArticle
import app.fragment.FeedItemGoogleSponsor
import app.fragment.FeedItemInvestExploreSuggest
import app.fragment.FeedItemInvestFollowSecurity
import app.fragment.FeedItemInvestSecurity
import app.fragment.FeedItemInvestSuggest
import app.fragment.FeedItemLocation
import app.fragment.FeedItemPageSponsor
import app.fragment.FeedItemPopularPremium
import app.fragment.FeedItemPopularQuestion
import app.fragment.FeedItemPopularTopPick
import app.fragment.FeedItemPopularTopic
import app.fragment.FeedItemQuestion
import app.fragment.FeedItemQuestionPreview
import app.fragment.FeedItemQuestionTopic
import app.fragment.FeedItemRecentPodcaster
import app.fragment.FeedItemRemnantSponsor
import app.fragment.FeedItemNorteVia
import app.fragment.FeedItemSeriesSuggest
import app.fragment.FeedItemTopic
import app.fragment.FeedItemIxdeRex
import app.fragment.FeedItemVoucher
import app.fragment.FeedItemVoucherSuggest
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds no mutable state; the only field is the fixed name list below. Every fragment adapter it
 * calls starts reading at the object's first name after a rewind, so all of them depend on the
 * reader supporting rewind.
 */
object FeedItemArticleTopicFragmentAdapter {
    /**
     * Position in this list is the index selectName returns, so the when branches 0, 1 and 2 in
     * fromJson depend on this order. For example "stat_target" sits at index 2 and lands in
     * statTarget; reordering or inserting a name without changing the branches would store values
     * in the wrong variables.
     */
    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "stat_target")

    /**
     * typename is the item's type name as the caller already knows it, which lets the type
     * conditions be evaluated even if the scan never meets a __typename field. The reader must
     * already be inside the object and must support rewind, because the same object is read once
     * by the scan and again for each fragment that is read.
     */
    public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): FeedItemArticleTopicFragment {
        // Starts from the caller's type name; a __typename field found by the scan replaces it, so
        // the JSON value wins when both exist.
        var __typename: String? = typename
        var id: String? = null
        var statTarget: String? = null
        // One slot per fragment. Each stays null unless its type condition holds, and toJson skips
        // a null slot, so an unmatched fragment does not appear in the output.
        var onFeedItemAccountSuggest: FeedItemAccountSuggest? = null
        var onFeedItemArticle: FeedItemArticle? = null
        var articleTopic: FeedItemArticleTopic? = null
        var onFeedItemQuestionTopic: FeedItemQuestionTopic? = null
        var onFeedItemArticleSponsor: FeedItemArticleSponsor? = null
        var onFeedItemArticlePinned: FeedItemArticlePinned? = null
        var onFeedItemNorteVia: FeedItemNorteVia? = null
        var onFeedItemSeriesSuggest: FeedItemSeriesSuggest? = null
        var onFeedItemAction: FeedItemAction? = null
        var onFeedItemArticleShare: FeedItemArticleShare? = null
        var onFeedItemArticleShareGroup: FeedItemArticleShareGroup? = null
        var onFeedItemPageSponsor: FeedItemPageSponsor? = null
        var onFeedItemPopularPremium: FeedItemPopularPremium? = null
        var onFeedItemRemnantSponsor: FeedItemRemnantSponsor? = null
        var onFeedItemRecentPodcaster: FeedItemRecentPodcaster? = null
        var onFeedItemPopularTopPick: FeedItemPopularTopPick? = null
        var onFeedItemPopularTopic: FeedItemPopularTopic? = null
        var onFeedItemQuestionPreview: FeedItemQuestionPreview? = null
        var onFeedItemPopularQuestion: FeedItemPopularQuestion? = null
        var onFeedItemQuestion: FeedItemQuestion? = null
        var onFeedItemTopic: FeedItemTopic? = null
        var onFeedItemArticleSuggest: FeedItemArticleSuggest? = null
        var onFeedItemBillboardArticle: FeedItemBillboardArticle? = null
        var onFeedItemIxdeRex: FeedItemIxdeRex? = null
        var onFeedItemLocation: FeedItemLocation? = null
        var onFeedItemVoucherSuggest: FeedItemVoucherSuggest? = null
        var onFeedItemVoucher: FeedItemVoucher? = null
        var onFeedItemInvestSecurity: FeedItemInvestSecurity? = null
        var onFeedItemInvestFollowSecurity: FeedItemInvestFollowSecurity? = null
        var onFeedItemInvestExploreSuggest: FeedItemInvestExploreSuggest? = null
        var onFeedItemGoogleSponsor: FeedItemGoogleSponsor? = null
        var onFeedItemAnswer: FeedItemAnswer? = null
        var onFeedItemAnswerTop: FeedItemAnswerTop? = null
        var onFeedItemInvestSuggest: FeedItemInvestSuggest? = null

        // Reads names until selectName gives any result other than 0, 1 or 2, then breaks. Fields
        // this loop leaves unread are still there for the fragment adapters, which each reread the
        // object from its start after a rewind.
        do {
            // selectName matches the next name against RESPONSE_FIELDS and returns its index; a
            // match consumes the name and leaves the reader on that field's value for the
            // StringAdapter call.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    // __typename
                    __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }

                // Each scalar is read as a plain string. If the same name appears twice in the
                // object, the later value overwrites the earlier one.
                1 -> {
                    // id
                    id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }

                // The JSON name stat_target becomes the Kotlin name statTarget here and in the
                // result; toJson writes it back under the JSON name.
                2 -> {
                    // stat_target
                    statTarget = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        } while (true)

        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each fragment reads the same object again from its start
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAccountSuggest"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without this rewind the fragment adapter would start wherever the scan or the
            // previous fragment read stopped, and would miss fields that come earlier in the
            // object.
            reader.rewind()
            // The fragment adapter returns a fully built value that fills the slot. If that
            // adapter throws, fromJson ends before any result is built.
            onFeedItemAccountSuggest = FeedItemAccountSuggestAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemArticle = FeedItemArticleAdapter.fromJson(reader, customScalarAdapters)
        }
        // Unlike every other fragment, FeedItemArticleTopic is read with no type condition, so
        // articleTopic is filled for every item and toJson writes it without a null check. Its
        // rewind is still needed because the FeedItemArticle read just before it may already have
        // consumed the object.
        reader.rewind()
        articleTopic = FeedItemArticleTopicAdapter.fromJson(reader, customScalarAdapters)

        // Each remaining block follows the same three steps: evaluate the condition, rewind, and
        // read into the slot. The blocks do not depend on one another because each starts from the
        // rewound start, so their order does not change what any fragment reads.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionTopic"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemQuestionTopic = FeedItemQuestionTopicAdapter.fromJson(reader, customScalarAdapters)
        }

        // Reading is repeated for each match: an item that matches k conditional fragments is
        // started k + 2 times, once by the scan, once for articleTopic and once per match. For
        // example, two matches mean four passes over the same object.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemArticleSponsor = FeedItemArticleSponsorAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticlePinned"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemArticlePinned = FeedItemArticlePinnedAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemNorteVia"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemNorteVia = FeedItemNorteViaAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemSeriesSuggest"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemSeriesSuggest = FeedItemSeriesSuggestAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAction"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemAction = FeedItemActionAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShare"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemArticleShare = FeedItemArticleShareAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShareGroup"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemArticleShareGroup = FeedItemArticleShareGroupAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPageSponsor"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemPageSponsor = FeedItemPageSponsorAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularPremium"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemPopularPremium = FeedItemPopularPremiumAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRemnantSponsor"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemRemnantSponsor = FeedItemRemnantSponsorAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRecentPodcaster"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemRecentPodcaster = FeedItemRecentPodcasterAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopPick"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemPopularTopPick = FeedItemPopularTopPickAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopic"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemPopularTopic = FeedItemPopularTopicAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionPreview"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemQuestionPreview = FeedItemQuestionPreviewAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularQuestion"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemPopularQuestion = FeedItemPopularQuestionAdapter.fromJson(reader, customScalarAdapters)
        }

        // Worked case: if __typename is "FeedItemQuestion" and the possible types for
        // FeedItemQuestion include that name, this block rewinds and fills onFeedItemQuestion.
        // Blocks whose possible types do not include it leave their slots null. Several blocks can
        // fill their slots for the same item when their possible-type sets share that name.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestion"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemQuestion = FeedItemQuestionAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemTopic"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemTopic = FeedItemTopicAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSuggest"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemArticleSuggest = FeedItemArticleSuggestAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemBillboardArticle"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemIxdeRex"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemIxdeRex = FeedItemIxdeRexAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemLocation"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemLocation = FeedItemLocationAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucherSuggest"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemVoucherSuggest = FeedItemVoucherSuggestAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucher"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemVoucher = FeedItemVoucherAdapter.fromJson(reader, customScalarAdapters)
        }

        // The string passed to possibleTypes must name the same fragment whose adapter the block
        // calls. If the two differ, the object is read into a fragment whose own condition was
        // never checked for it.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSecurity"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemInvestSecurity = FeedItemInvestSecurityAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestFollowSecurity"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemInvestFollowSecurity = FeedItemInvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestExploreSuggest"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemInvestExploreSuggest = FeedItemInvestExploreSuggestAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemGoogleSponsor"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemGoogleSponsor = FeedItemGoogleSponsorAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswer"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemAnswer = FeedItemAnswerAdapter.fromJson(reader, customScalarAdapters)
        }

        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswerTop"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemAnswerTop = FeedItemAnswerTopAdapter.fromJson(reader, customScalarAdapters)
        }

        // The last block that runs decides where the reader is left when fromJson returns. If no
        // block after articleTopic matches, the reader stays wherever FeedItemArticleTopicAdapter
        // stopped.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSuggest"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeedItemInvestSuggest = FeedItemInvestSuggestAdapter.fromJson(reader, customScalarAdapters)
        }

        // id and stat_target are checked only after all fragment reads. A missing one is reported
        // through CoroutineFailures.fail with its JSON name, not the Kotlin property name.
        if (id == null) CoroutineFailures.fail(reader, "id")
        // These checks run even when fragments matched, so data read by a fragment cannot make up
        // for a missing top-level stat_target.
        if (statTarget == null) CoroutineFailures.fail(reader, "stat_target")

        // Each on... slot is passed to a shorter property name on the result. Adding a fragment
        // means adding a variable, a type-condition block, a constructor argument here and a
        // matching write in toJson.
        return FeedItemArticleTopicFragment(
            typename = __typename,
            id = id,
            statTarget = statTarget,
            accountSuggest = onFeedItemAccountSuggest,
            article = onFeedItemArticle,
            articleTopic = articleTopic,
            questionTopic = onFeedItemQuestionTopic,
            articleSponsor = onFeedItemArticleSponsor,
            articlePinned = onFeedItemArticlePinned,
            norteVia = onFeedItemNorteVia,
            seriesSuggest = onFeedItemSeriesSuggest,
            action = onFeedItemAction,
            articleShare = onFeedItemArticleShare,
            articleShareGroup = onFeedItemArticleShareGroup,
            pageSponsor = onFeedItemPageSponsor,
            popularPremium = onFeedItemPopularPremium,
            remnantSponsor = onFeedItemRemnantSponsor,
            recentPodcaster = onFeedItemRecentPodcaster,
            popularTopPick = onFeedItemPopularTopPick,
            popularTopic = onFeedItemPopularTopic,
            questionPreview = onFeedItemQuestionPreview,
            popularQuestion = onFeedItemPopularQuestion,
            question = onFeedItemQuestion,
            topic = onFeedItemTopic,
            articleSuggest = onFeedItemArticleSuggest,
            billboardArticle = onFeedItemBillboardArticle,
            ixdeRex = onFeedItemIxdeRex,
            location = onFeedItemLocation,
            voucherSuggest = onFeedItemVoucherSuggest,
            voucher = onFeedItemVoucher,
            investSecurity = onFeedItemInvestSecurity,
            investFollowSecurity = onFeedItemInvestFollowSecurity,
            investExploreSuggest = onFeedItemInvestExploreSuggest,
            googleSponsor = onFeedItemGoogleSponsor,
            answer = onFeedItemAnswer,
            answerTop = onFeedItemAnswerTop,
            investSuggest = onFeedItemInvestSuggest
        )
    }

    /**
     * Writes in a fixed order: the three scalars first, then the fragments in the same order
     * fromJson reads them. It emits no beginObject or endObject, so the caller must open the
     * object before this call and close it afterwards.
     */
    public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItemArticleTopicFragment,
    ) {
        // Inside a JSON object, writer.name must come before each value, so every scalar is
        // written as a name call followed by a value call.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)

        // Fragment adapters are called through write, not toJson, and they write to the same
        // writer right after the scalars, with no object opened here. A null slot, such as one
        // left by an unmatched type condition in fromJson, is simply omitted.
        if (value.accountSuggest != null) {
            FeedItemAccountSuggestAdapter.write(writer, customScalarAdapters, value.accountSuggest)
        }

        if (value.article != null) {
            FeedItemArticleAdapter.write(writer, customScalarAdapters, value.article)
        }
        // Written with no null check, which matches its unconditional read in fromJson.
        FeedItemArticleTopicAdapter.write(writer, customScalarAdapters, value.articleTopic)

        if (value.questionTopic != null) {
            FeedItemQuestionTopicAdapter.write(writer, customScalarAdapters, value.questionTopic)
        }

        if (value.articleSponsor != null) {
            FeedItemArticleSponsorAdapter.write(writer, customScalarAdapters, value.articleSponsor)
        }

        if (value.articlePinned != null) {
            FeedItemArticlePinnedAdapter.write(writer, customScalarAdapters, value.articlePinned)
        }

        if (value.norteVia != null) {
            FeedItemNorteViaAdapter.write(writer, customScalarAdapters, value.norteVia)
        }

        if (value.seriesSuggest != null) {
            FeedItemSeriesSuggestAdapter.write(writer, customScalarAdapters, value.seriesSuggest)
        }

        if (value.action != null) {
            FeedItemActionAdapter.write(writer, customScalarAdapters, value.action)
        }

        if (value.articleShare != null) {
            FeedItemArticleShareAdapter.write(writer, customScalarAdapters, value.articleShare)
        }

        if (value.articleShareGroup != null) {
            FeedItemArticleShareGroupAdapter.write(writer, customScalarAdapters, value.articleShareGroup)
        }

        if (value.pageSponsor != null) {
            FeedItemPageSponsorAdapter.write(writer, customScalarAdapters, value.pageSponsor)
        }

        if (value.popularPremium != null) {
            FeedItemPopularPremiumAdapter.write(writer, customScalarAdapters, value.popularPremium)
        }

        if (value.remnantSponsor != null) {
            FeedItemRemnantSponsorAdapter.write(writer, customScalarAdapters, value.remnantSponsor)
        }

        if (value.recentPodcaster != null) {
            FeedItemRecentPodcasterAdapter.write(writer, customScalarAdapters, value.recentPodcaster)
        }

        if (value.popularTopPick != null) {
            FeedItemPopularTopPickAdapter.write(writer, customScalarAdapters, value.popularTopPick)
        }

        if (value.popularTopic != null) {
            FeedItemPopularTopicAdapter.write(writer, customScalarAdapters, value.popularTopic)
        }

        if (value.questionPreview != null) {
            FeedItemQuestionPreviewAdapter.write(writer, customScalarAdapters, value.questionPreview)
        }

        if (value.popularQuestion != null) {
            FeedItemPopularQuestionAdapter.write(writer, customScalarAdapters, value.popularQuestion)
        }

        if (value.question != null) {
            FeedItemQuestionAdapter.write(writer, customScalarAdapters, value.question)
        }

        if (value.topic != null) {
            FeedItemTopicAdapter.write(writer, customScalarAdapters, value.topic)
        }

        if (value.articleSuggest != null) {
            FeedItemArticleSuggestAdapter.write(writer, customScalarAdapters, value.articleSuggest)
        }

        if (value.billboardArticle != null) {
            FeedItemBillboardArticleAdapter.write(writer, customScalarAdapters, value.billboardArticle)
        }

        if (value.ixdeRex != null) {
            FeedItemIxdeRexAdapter.write(writer, customScalarAdapters, value.ixdeRex)
        }

        if (value.location != null) {
            FeedItemLocationAdapter.write(writer, customScalarAdapters, value.location)
        }

        if (value.voucherSuggest != null) {
            FeedItemVoucherSuggestAdapter.write(writer, customScalarAdapters, value.voucherSuggest)
        }

        if (value.voucher != null) {
            FeedItemVoucherAdapter.write(writer, customScalarAdapters, value.voucher)
        }

        if (value.investSecurity != null) {
            FeedItemInvestSecurityAdapter.write(writer, customScalarAdapters, value.investSecurity)
        }

        if (value.investFollowSecurity != null) {
            FeedItemInvestFollowSecurityAdapter.write(writer, customScalarAdapters, value.investFollowSecurity)
        }

        if (value.investExploreSuggest != null) {
            FeedItemInvestExploreSuggestAdapter.write(writer, customScalarAdapters, value.investExploreSuggest)
        }

        if (value.googleSponsor != null) {
            FeedItemGoogleSponsorAdapter.write(writer, customScalarAdapters, value.googleSponsor)
        }

        if (value.answer != null) {
            FeedItemAnswerAdapter.write(writer, customScalarAdapters, value.answer)
        }

        if (value.answerTop != null) {
            FeedItemAnswerTopAdapter.write(writer, customScalarAdapters, value.answerTop)
        }

        // This is the last fragment written. Any new fragment should go at the same place here and
        // in fromJson so that the write order stays aligned with the read order.
        if (value.investSuggest != null) {
            FeedItemInvestSuggestAdapter.write(writer, customScalarAdapters, value.investSuggest)
        }
    }
}
