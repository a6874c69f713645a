/*
 * Builds a FeedItemPopularTopicFeedItemFragment from a feed item object whose typename the caller
 * supplies, and writes one back. fromJson first scans the leading __typename, id and stat_target
 * keys. It then rewinds the reader once for each matching inline fragment, so that fragment's
 * adapter parses the whole object from its start. Each of the 33 conditional fragments is tied to
 * one typename through possibleTypes, while the popular-topic fragment is read for every typename.
 * toJson writes the three scalars and then the fields of every non-null fragment into one object,
 * using the same adapter for each fragment that fromJson uses.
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
import app.feed12.FeedQueryData.OnFeedItemInvestFollowSecurity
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
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

/**
 * Not an Adapter: fromJson takes the typename as an extra argument. Callers therefore read the
 * typename first and call this object directly, the way ContentUnionAdapter hands its typename to
 * its delegates.
 */
object FeedItemAdapter15 {
    /**
     * The order of this list sets the selectName results that fromJson tests: 0 is __typename, 1
     * is id and 2 is stat_target. Reordering the list without changing those branches would store
     * values in the wrong variables.
     */
    private val FEED_ITEM_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * Needs a reader that supports rewind(), because every matching fragment parses the same
     * object again. Throws through missingField when id or stat_target is not among the leading
     * keys.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemPopularTopicFeedItemFragment {
        var id: String? = null
        var statTarget: String? = null
        // Holds one slot per inline fragment. A slot stays null unless its typename check passes,
        // except popularTopic, which is always filled.
        var accountSuggest: OnFeedItemAccountSuggest? = null
        var article: OnFeedItemArticle? = null
        var articleTopic: OnFeedItemArticleTopic? = null
        var questionTopic: OnFeedItemQuestionTopic? = null
        var articleSponsor: OnFeedItemArticleSponsor? = null
        var articlePinned: OnFeedItemArticlePinned? = null
        var norteVia: OnFeedItemNorteVia? = null
        var seriesSuggest: OnFeedItemSeriesSuggest? = null
        var action: OnFeedItemAction? = null
        var articleShare: OnFeedItemArticleShare? = null
        var articleShareGroup: OnFeedItemArticleShareGroup? = null
        var pageSponsor: OnFeedItemPageSponsor? = null
        var popularPremium: OnFeedItemPopularPremium? = null
        var remnantSponsor: OnFeedItemRemnantSponsor? = null
        var recentPodcaster: OnFeedItemRecentPodcaster? = null
        var popularTopPick: OnFeedItemPopularTopPick? = null
        var popularTopic: OnFeedItemPopularTopic? = null
        var questionPreview: OnFeedItemQuestionPreview? = null
        var popularQuestion: OnFeedItemPopularQuestion? = null
        var question: OnFeedItemQuestion? = null
        var topic: OnFeedItemTopic? = null
        var articleSuggest: OnFeedItemArticleSuggest? = null
        var billboardArticle: OnFeedItemBillboardArticle? = null
        var ixdeRex: OnFeedItemIxdeRex? = null
        var location: OnFeedItemLocation? = null
        var voucherSuggest: OnFeedItemVoucherSuggest? = null
        var voucher: OnFeedItemVoucher? = null
        var invest_security: OnFeedItemInvestSecurity? = null
        var investFollowSecurity: OnFeedItemInvestFollowSecurity? = null
        var investExploreSuggest: OnFeedItemInvestExploreSuggest? = null
        var googleSponsor: OnFeedItemGoogleSponsor? = null
        var answer: OnFeedItemAnswer? = null
        var answerTop: OnFeedItemAnswerTop? = null
        var investSuggest: OnFeedItemInvestSuggest? = null
        // Starts from the caller's typename, so a typename is known even when the loop meets no
        // __typename key. A __typename key read below replaces it.
        var _typename2: String? = typename
        // Keys handled here must come before any other key. The first result outside 0 to 2 ends
        // the loop, so an id or stat_target that appears later is never seen and fails the checks
        // after the fragments.
        while (true) {
            // Example: for keys __typename, id, stat_target, title, the results 0, 1 and 2 fill
            // the three variables, and the result for title breaks out of the loop.
            val field = reader.selectName(FEED_ITEM_NAMES)
            if (field == 0) {
                _typename2 = StringAdapter.fromJson(reader, customScalarAdapters)
            } else if (field == 1) {
                id = StringAdapter.fromJson(reader, customScalarAdapters)
            } else if (field != 2) {
                break
            } else {
                statTarget = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        }
        if (!(_typename2 == null)) {
            // Each matching fragment is read again from the start of the object.
            if (possibleTypes("FeedItemAccountSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Without this rewind, the fragment adapter would start where the key loop or the
                // previous fragment stopped and would miss keys it needs.
                reader.rewind()
                accountSuggest = AccountsAdapter.fromJson(reader, customScalarAdapters)
            }
            // Matching is by whole name, not by prefix: FeedItemArticleTopic,
            // FeedItemArticleSponsor and the other FeedItemArticle types fail this check.
            if (possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                article = ArticleFieldAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemArticleTopic").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                articleTopic = ArticleTopicAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemQuestionTopic").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                questionTopic = QuestionTopicAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                articleSponsor = ArticleSponsorAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemArticlePinned").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                articlePinned = PinnedArticleAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemNorteVia").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // Slot names and adapter names differ here and elsewhere; for example, norteVia is
                // read by SeriesResponseAdapter. toJson uses the same adapter for each slot, so
                // changing one side needs the matching change on the other.
                norteVia = SeriesResponseAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemSeriesSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // FeedItemNorteVia and FeedItemSeriesSuggest are separate checks with separate
                // adapters, and each fills only its own slot.
                seriesSuggest = SeriesPageAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemAction").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                action = ContentBlockAdapter3.fromJson(reader, customScalarAdapters)
            }
            // FeedItemArticleShare and FeedItemArticleShareGroup are separate checks, so a
            // share-group item fills only articleShareGroup.
            if (possibleTypes("FeedItemArticleShare").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                articleShare = FeedItemArticleShareAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemArticleShareGroup").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                articleShareGroup = ArticleShareGroupAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemPageSponsor").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pageSponsor = PageSponsorAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemPopularPremium").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                popularPremium = FeedAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemRemnantSponsor").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // The sponsor types FeedItemArticleSponsor, FeedItemPageSponsor,
                // FeedItemRemnantSponsor and FeedItemGoogleSponsor each have their own check and
                // adapter, and a typename matches at most one of them.
                remnantSponsor = TypenameAdapter26.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemRecentPodcaster").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                recentPodcaster = AccountsAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemPopularTopPick").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                popularTopPick = FeedAdapter3.fromJson(reader, customScalarAdapters)
            }
            // Runs with no typename check, so TopicsAdapter parses every object, including a
            // FeedItemPopularTopic or an unknown typename. toJson matches this by writing
            // popularTopic without a null check.
            reader.rewind()
            popularTopic = TopicsAdapter.fromJson(reader, customScalarAdapters)
            if (possibleTypes("FeedItemQuestionPreview").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                questionPreview = QuestionsAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemPopularQuestion").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // FeedItemPopularQuestion uses QuestionsAdapter and FeedItemQuestionPreview uses
                // QuestionsAdapter2. Swapping them here or in toJson would parse one type with the
                // other's adapter.
                popularQuestion = QuestionsAdapter.fromJson(reader, customScalarAdapters)
            }
            // FeedItemQuestion matches neither FeedItemQuestionPreview nor FeedItemQuestionTopic;
            // each of those has its own slot and adapter.
            if (possibleTypes("FeedItemQuestion").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                question = QuestionAdapter10.fromJson(reader, customScalarAdapters)
            }
            // Only the exact name FeedItemTopic fills topic. FeedItemArticleTopic and
            // FeedItemQuestionTopic go to their own slots, and the popular-topic fragment uses the
            // unconditional read above.
            if (possibleTypes("FeedItemTopic").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                topic = TopicAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemArticleSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // FeedAdapter reads only the "feed" key and throws through missingField when that
                // key is absent. An article-suggest item without it therefore fails the whole
                // parse.
                articleSuggest = FeedAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemBillboardArticle").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                billboardArticle = FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemIxdeRex").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // FeedItemIxdeRex is parsed by IdStatTargetAdapter. The result's own id and
                // stat_target still come only from the key loop, not from any fragment.
                ixdeRex = IdStatTargetAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemLocation").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                location = FeedItemLocationAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemVoucherSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                voucherSuggest = SeeMoreVouchersAdapter.fromJson(reader, customScalarAdapters)
            }
            // Example: typename FeedItemVoucher passes this check but not the
            // FeedItemVoucherSuggest check above. The result then has popularTopic and voucher
            // set, and the other 32 fragment slots are null.
            if (possibleTypes("FeedItemVoucher").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                voucher = VoucherAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemInvestSecurity").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                invest_security = InvestSecurityAdapter4.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemInvestFollowSecurity").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                investFollowSecurity = InvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemInvestExploreSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // FeedItemInvestExploreSuggest and FeedItemInvestSuggest are different checks: the
                // first uses FeedFieldAdapter and the second uses FeedDataAdapter.
                investExploreSuggest = FeedFieldAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemGoogleSponsor").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                googleSponsor = StatTargetAdapter4.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemAnswer").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                answer = ArticleWrapperAdapter7.fromJson(reader, customScalarAdapters)
            }
            // FeedItemAnswerTop is checked separately from FeedItemAnswer, so a top answer fills
            // answerTop through ArticleAdapter, not answer.
            if (possibleTypes("FeedItemAnswerTop").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                answerTop = ArticleAdapter.fromJson(reader, customScalarAdapters)
            }
            // This is the last conditional check. Adding a fragment needs a slot, a check here, an
            // argument in the constructor call and a null-guarded write in toJson, all using the
            // same adapter.
            if (possibleTypes("FeedItemInvestSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                investSuggest = FeedDataAdapter.fromJson(reader, customScalarAdapters)
            }
            // These checks run only after all fragment adapters have parsed the object.
            // missingField throws, which also lets the constructor below take id and statTarget as
            // non-null.
            if (id == null) {
                missingField(reader, "id")
            }
            if (statTarget == null) {
                missingField(reader, "stat_target")
            }
            // Arguments are positional, so a new fragment slot must go at its constructor
            // parameter's position.
            return FeedItemPopularTopicFeedItemFragment(
                    _typename2,
                    id,
                    statTarget,
                    accountSuggest,
                    article,
                    articleTopic,
                    questionTopic,
                    articleSponsor,
                    articlePinned,
                    norteVia,
                    seriesSuggest,
                    action,
                    articleShare,
                    articleShareGroup,
                    pageSponsor,
                    popularPremium,
                    remnantSponsor,
                    recentPodcaster,
                    popularTopPick,
                    popularTopic,
                    questionPreview,
                    popularQuestion,
                    question,
                    topic,
                    articleSuggest,
                    billboardArticle,
                    ixdeRex,
                    location,
                    voucherSuggest,
                    voucher,
                    invest_security,
                    investFollowSecurity,
                    investExploreSuggest,
                    googleSponsor,
                    answer,
                    answerTop,
                    investSuggest)
        }
        throw IllegalStateException("__typename was not found")
    }

    /**
     * Writes into an object the caller has already begun, with no beginObject or endObject here.
     * Each fragment adapter appends its fields to that same object, as FeedAdapter.toJson does
     * with its single "feed" field.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemPopularTopicFeedItemFragment) {
        // __typename, id and stat_target are written first, so when this output is read back,
        // fromJson's key loop meets them before any fragment field.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // id and stat_target go through StringAdapter, the same adapter fromJson uses for them.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
        // Null slots write nothing, so an object read with typename X writes back only the
        // scalars, X's fragment fields and popularTopic's fields.
        if (!(value.onFeedItemAccountSuggest == null)) {
            AccountsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
        }
        if (!(value.onFeedItemArticle == null)) {
            // Example: an object read with typename FeedItemArticle writes __typename, id and
            // stat_target, then the article fragment's fields, then popularTopic's fields, because
            // the popularTopic write comes later in this order.
            ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
        }
        if (!(value.onFeedItemArticleTopic == null)) {
            ArticleTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleTopic)
        }
        if (!(value.onFeedItemQuestionTopic == null)) {
            QuestionTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
        }
        if (!(value.onFeedItemArticleSponsor == null)) {
            ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
        }
        if (!(value.onFeedItemArticlePinned == null)) {
            PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned)
        }
        if (!(value.onFeedItemNorteVia == null)) {
            SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
        }
        if (!(value.onFeedItemSeriesSuggest == null)) {
            SeriesPageAdapter.toJson(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
        }
        if (!(value.onFeedItemAction == null)) {
            ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
        }
        if (!(value.onFeedItemArticleShare == null)) {
            FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShare)
        }
        if (!(value.onFeedItemArticleShareGroup == null)) {
            ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
        }
        if (!(value.onFeedItemPageSponsor == null)) {
            PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
        }
        if (!(value.onFeedItemPopularPremium == null)) {
            FeedAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemPopularPremium)
        }
        if (!(value.onFeedItemRemnantSponsor == null)) {
            TypenameAdapter26.toJson(writer, customScalarAdapters, value.onFeedItemRemnantSponsor)
        }
        if (!(value.onFeedItemRecentPodcaster == null)) {
            AccountsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemRecentPodcaster)
        }
        if (!(value.onFeedItemPopularTopPick == null)) {
            FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
        }
        // No null check here, because every fromJson call fills popularTopic. The value's property
        // goes straight to TopicsAdapter.
        TopicsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopic)
        if (!(value.onFeedItemQuestionPreview == null)) {
            QuestionsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemQuestionPreview)
        }
        if (!(value.onFeedItemPopularQuestion == null)) {
            QuestionsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularQuestion)
        }
        if (!(value.onFeedItemQuestion == null)) {
            QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
        }
        if (!(value.onFeedItemTopic == null)) {
            TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic)
        }
        if (!(value.onFeedItemArticleSuggest == null)) {
            // FeedAdapter writes the name "feed" and then the nested object, which is the shape
            // its fromJson expects.
            FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest)
        }
        if (!(value.onFeedItemBillboardArticle == null)) {
            FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemBillboardArticle)
        }
        if (!(value.onFeedItemIxdeRex == null)) {
            IdStatTargetAdapter.toJson(writer, customScalarAdapters, value.onFeedItemIxdeRex)
        }
        if (!(value.onFeedItemLocation == null)) {
            FeedItemLocationAdapter.toJson(writer, customScalarAdapters, value.onFeedItemLocation)
        }
        if (!(value.onFeedItemVoucherSuggest == null)) {
            SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest)
        }
        if (!(value.onFeedItemVoucher == null)) {
            VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
        }
        if (!(value.onFeedItemInvestSecurity == null)) {
            InvestSecurityAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
        }
        if (!(value.onFeedItemInvestFollowSecurity == null)) {
            InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
        }
        if (!(value.onFeedItemInvestExploreSuggest == null)) {
            FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
        }
        if (!(value.onFeedItemGoogleSponsor == null)) {
            StatTargetAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
        }
        // FeedItemAnswer writes through ArticleWrapperAdapter7 and FeedItemAnswerTop through
        // ArticleAdapter, the same pairing fromJson uses.
        if (!(value.onFeedItemAnswer == null)) {
            ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemAnswer)
        }
        if (!(value.onFeedItemAnswerTop == null)) {
            ArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAnswerTop)
        }
        if (!(value.onFeedItemInvestSuggest == null)) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
        }
    }
}
