/*
 * Converts one feed item fragment between a JSON object and
 * FeedItemRemnantSponsorFeedItemFragment. toJson writes __typename, id and stat_target. It then
 * hands each fragment value to its own adapter in a fixed order, skipping null values except
 * onFeedItemRemnantSponsor, which is always written. fromJson first scans the object for the three
 * strings. Then, for each fragment, it tests a type condition against the resolved __typename and,
 * if the condition holds, rewinds the reader and lets that fragment's adapter parse the whole
 * object again. The fragment order is the same in toJson, fromJson and the constructor call.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import r4.JsonReader
import r4.JsonWriter

/**
 * Reads and writes FeedItemRemnantSponsorFeedItemFragment as one JSON object: three string fields at the
 * top level, then one value per fragment whose type condition held for __typename. Neither method
 * opens or closes the object's braces; the caller does that.
 */
public object FeedItemAdapter24 {
    /**
     * The position of each name here is the index selectName returns for it, and fromJson's when
     * maps 0, 1 and 2 to these keys in this order; reordering the list without the branches would
     * store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

    /**
     * Writes the three top-level strings by name, then lets each fragment adapter write into the
     * same open object. A fragment reaches the output exactly when its property is non-null,
     * whereas fromJson chooses fragments by evaluating type conditions on __typename and does not
     * look at which keys were written.
     */
    fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, remnantSponsorFeedItemFragment: FeedItemRemnantSponsorFeedItemFragment) {
        jsonWriter.name("__typename")
        val adapter = StringAdapter
        // The __typename written is the object's own field, which fromJson took from the stream
        // when the object held a __typename key and from its argument otherwise.
        adapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.__typename)
        jsonWriter.name("id")
        adapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.id)
        jsonWriter.name("stat_target")
        adapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.stat_target)
        // Each of these blocks calls its adapter only when the fragment is non-null; a null
        // fragment adds nothing to the output, so the written object carries only the fragments
        // that were set.
        if (remnantSponsorFeedItemFragment.onFeedItemAccountSuggest != null) {
            // AccountsAdapter handles onFeedItemAccountSuggest and AccountsAdapter2 handles
            // onFeedItemRecentPodcaster, with the same pairing in fromJson; keep each similarly
            // named adapter matched to its property when editing either method.
            AccountsAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemAccountSuggest)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticle != null) {
            ArticleFieldAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticle)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticleTopic != null) {
            ArticleTopicAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticleTopic)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemQuestionTopic != null) {
            QuestionTopicAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemQuestionTopic)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticleSponsor != null) {
            ArticleSponsorAdapter2.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticleSponsor)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticlePinned != null) {
            PinnedArticleAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticlePinned)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemNorteVia != null) {
            SeriesResponseAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemNorteVia)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemSeriesSuggest != null) {
            SeriesPageAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemSeriesSuggest)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemAction != null) {
            ContentBlockAdapter3.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemAction)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticleShare != null) {
            FeedItemArticleShareAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticleShare)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticleShareGroup != null) {
            ArticleShareGroupAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticleShareGroup)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemPageSponsor != null) {
            PageSponsorAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemPageSponsor)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemPopularPremium != null) {
            // FeedAdapter2 goes with onFeedItemPopularPremium, FeedAdapter3 with
            // onFeedItemPopularTopPick and FeedAdapter with onFeedItemArticleSuggest; fromJson
            // pairs them the same way.
            FeedAdapter2.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemPopularPremium)
        }
        // Written with no null check, unlike every other fragment, because fromJson reads this
        // fragment after an unconditional rewind whatever __typename is.
        TypenameAdapter26.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemRemnantSponsor)
        if (remnantSponsorFeedItemFragment.onFeedItemRecentPodcaster != null) {
            AccountsAdapter2.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemRecentPodcaster)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemPopularTopPick != null) {
            FeedAdapter3.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemPopularTopPick)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemPopularTopic != null) {
            TopicsAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemPopularTopic)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemQuestionPreview != null) {
            // QuestionsAdapter2 is paired with onFeedItemQuestionPreview and QuestionsAdapter with
            // onFeedItemPopularQuestion, while QuestionAdapter10 handles onFeedItemQuestion.
            QuestionsAdapter2.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemQuestionPreview)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemPopularQuestion != null) {
            QuestionsAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemPopularQuestion)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemQuestion != null) {
            QuestionAdapter10.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemQuestion)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemTopic != null) {
            TopicAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemTopic)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemArticleSuggest != null) {
            FeedAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemArticleSuggest)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemBillboardArticle != null) {
            FeedItemBillboardArticleAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemBillboardArticle)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemIxdeRex != null) {
            IdStatTargetAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemIxdeRex)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemLocation != null) {
            FeedItemLocationAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemLocation)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemVoucherSuggest != null) {
            SeeMoreVouchersAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemVoucherSuggest)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemVoucher != null) {
            VoucherAdapter2.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemVoucher)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemInvestSecurity != null) {
            InvestSecurityAdapter4.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemInvestSecurity)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemInvestFollowSecurity != null) {
            InvestFollowSecurityAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemInvestFollowSecurity)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemInvestExploreSuggest != null) {
            FeedFieldAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemInvestExploreSuggest)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemGoogleSponsor != null) {
            StatTargetAdapter4.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemGoogleSponsor)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemAnswer != null) {
            ArticleWrapperAdapter7.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemAnswer)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemAnswerTop != null) {
            ArticleAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemAnswerTop)
        }
        if (remnantSponsorFeedItemFragment.onFeedItemInvestSuggest != null) {
            // Last fragment written; its place at the end matches investSuggest being the final
            // fragment read and the last constructor argument in fromJson.
            FeedDataAdapter.toJson(jsonWriter, customScalarAdapters, remnantSponsorFeedItemFragment.onFeedItemInvestSuggest)
        }
    }

    /**
     * __typename is only the starting value for __typename; a __typename key in the stream replaces
     * it. The first pass takes only __typename, id and stat_target, and everything else comes from
     * the fragment passes below.
     */
    fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FeedItemRemnantSponsorFeedItemFragment {
        // The parameter is shadowed by a nullable var of the same name so the first pass can
        // overwrite it; from here on every reference to __typename means this local.
        var __typename: String? = __typename
        // id and stat_target start as null so the constructor call below can tell a key that never
        // appeared from one that was read.
        var id: String? = null
        var stat_target: String? = null
        // First pass: selectName gives the index of the next key in RESPONSE_NAMES. Results 0, 1
        // and 2 store that key's string, and any other result leaves the loop. A repeated key
        // overwrites the earlier value, so the last one read wins. For example, for
        // {"id":"7","stat_target":"s"} with the argument "FeedItemArticle", id becomes "7",
        // stat_target becomes "s", and __typename stays "FeedItemArticle".
        while (true) {
            when (jsonReader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                2 -> stat_target = StringAdapter.fromJson(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException with this message if __typename is null, and
        // smart-casts the local to String for the evaluate calls below. With a non-null argument,
        // it can only be null if StringAdapter.fromJson returned null for a __typename key.
        check(__typename != null) { "__typename was not found" }

        // Every matching fragment reads the same object again from its start.
        val accountSuggest = if (possibleTypes("FeedItemAccountSuggest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without this rewind, the adapter would start where the first pass or the previous
            // fragment stopped and would see only the keys after that point.
            jsonReader.rewind()
            AccountsAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val article = if (possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ArticleFieldAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val articleTopic = if (possibleTypes("FeedItemArticleTopic").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ArticleTopicAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val questionTopic = if (possibleTypes("FeedItemQuestionTopic").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            QuestionTopicAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val articleSponsor = if (possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ArticleSponsorAdapter2.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val articlePinned = if (possibleTypes("FeedItemArticlePinned").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            PinnedArticleAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        // norteVia and seriesSuggest are parsed by SeriesResponseAdapter and SeriesPageAdapter
        // respectively, matching the toJson branches for onFeedItemNorteVia and
        // onFeedItemSeriesSuggest.
        val norteVia = if (possibleTypes("FeedItemNorteVia").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            SeriesResponseAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val seriesSuggest = if (possibleTypes("FeedItemSeriesSuggest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            SeriesPageAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val action = if (possibleTypes("FeedItemAction").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ContentBlockAdapter3.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val articleShare = if (possibleTypes("FeedItemArticleShare").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedItemArticleShareAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val articleShareGroup = if (possibleTypes("FeedItemArticleShareGroup").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ArticleShareGroupAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val pageSponsor = if (possibleTypes("FeedItemPageSponsor").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            PageSponsorAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val popularPremium = if (possibleTypes("FeedItemPopularPremium").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedAdapter2.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        // This rewind and the read below have no type condition, so remnantSponsor is parsed for
        // every __typename and is never left null by a failed condition.
        jsonReader.rewind()
        val remnantSponsor = TypenameAdapter26.fromJson(jsonReader, customScalarAdapters)
        // The conditional pattern resumes here; placing remnantSponsor between popularPremium and
        // recentPodcaster keeps this sequence in step with toJson and with the constructor's
        // argument order.
        val recentPodcaster = if (possibleTypes("FeedItemRecentPodcaster").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            AccountsAdapter2.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val popularTopPick = if (possibleTypes("FeedItemPopularTopPick").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedAdapter3.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val popularTopic = if (possibleTypes("FeedItemPopularTopic").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            TopicsAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val questionPreview = if (possibleTypes("FeedItemQuestionPreview").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            QuestionsAdapter2.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        // Same pairing as in toJson: QuestionsAdapter here, QuestionsAdapter2 for questionPreview
        // above and QuestionAdapter10 for question below.
        val popularQuestion = if (possibleTypes("FeedItemPopularQuestion").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            QuestionsAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val question = if (possibleTypes("FeedItemQuestion").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            QuestionAdapter10.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val topic = if (possibleTypes("FeedItemTopic").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            TopicAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val articleSuggest = if (possibleTypes("FeedItemArticleSuggest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val billboardArticle = if (possibleTypes("FeedItemBillboardArticle").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedItemBillboardArticleAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val ixdeRex = if (possibleTypes("FeedItemIxdeRex").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            IdStatTargetAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val location = if (possibleTypes("FeedItemLocation").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedItemLocationAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val voucherSuggest = if (possibleTypes("FeedItemVoucherSuggest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            SeeMoreVouchersAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val voucher = if (possibleTypes("FeedItemVoucher").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            VoucherAdapter2.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val invest_security = if (possibleTypes("FeedItemInvestSecurity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            InvestSecurityAdapter4.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        // InvestFollowSecurityAdapter keeps reading while the next key is invest_follow_security
        // and calls missingField if that key never appears.
        val investFollowSecurity = if (possibleTypes("FeedItemInvestFollowSecurity").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            InvestFollowSecurityAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val investExploreSuggest = if (possibleTypes("FeedItemInvestExploreSuggest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedFieldAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val googleSponsor = if (possibleTypes("FeedItemGoogleSponsor").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            StatTargetAdapter4.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val answer = if (possibleTypes("FeedItemAnswer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ArticleWrapperAdapter7.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        val answerTop = if (possibleTypes("FeedItemAnswerTop").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            ArticleAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }
        // Last conditional fragment. Nothing rewinds after it, so the reader is left where the
        // final parse stopped.
        val investSuggest = if (possibleTypes("FeedItemInvestSuggest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            jsonReader.rewind()
            FeedDataAdapter.fromJson(jsonReader, customScalarAdapters)
        } else {
            null
        }

        // Arguments are positional: __typename, id, stat_target, then the fragments in the order
        // they were parsed. If the first pass never saw id or stat_target, the elvis calls
        // missingField with the reader and that key's name instead of passing null.
        return FeedItemRemnantSponsorFeedItemFragment(
            __typename,
            id ?: missingField(jsonReader, "id"),
            stat_target ?: missingField(jsonReader, "stat_target"),
            accountSuggest, article, articleTopic, questionTopic, articleSponsor, articlePinned, norteVia, seriesSuggest, action, articleShare, articleShareGroup, pageSponsor, popularPremium, remnantSponsor, recentPodcaster, popularTopPick, popularTopic, questionPreview, popularQuestion, question, topic, articleSuggest, billboardArticle, ixdeRex, location, voucherSuggest, voucher, invest_security, investFollowSecurity, investExploreSuggest, googleSponsor, answer, answerTop, investSuggest,
        )
    }
}
