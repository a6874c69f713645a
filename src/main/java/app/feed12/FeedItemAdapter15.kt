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
 * Adapter for FeedItemPopularTopicFeedItemFragment. It is not an Adapter<T> because fromJson needs
 * the typename that the caller has already read.
 */
object FeedItemAdapter15 {
    private val FEED_ITEM_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * Parses one feed item. The shared fields "__typename", "id" and "stat_target" are read first.
     * Then every fragment whose type condition matches the typename is read. A fragment that does
     * not match stays null.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemPopularTopicFeedItemFragment {
        var id: String? = null
        var statTarget: String? = null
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
        // Starts from the typename the caller passed in, so the object does not need to carry it
        // again. A "__typename" met in the loop below replaces it.
        var _typename2: String? = typename
        while (true) {
            // The loop stops at the first result other than 0, 1 or 2. Stopping early loses
            // nothing, because each fragment read below rewinds to the start of the object first.
            // If a shared field repeats, the last value wins.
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
                // rewind moves back to the start of the current object, so this path needs a
                // reader that can rewind.
                reader.rewind()
                accountSuggest = AccountsAdapter.fromJson(reader, customScalarAdapters)
            }
            // These checks do not stop at the first match. A typename that satisfies several
            // conditions fills several fragment fields, each read from its own rewind. For a
            // possibleTypes expression, the typename decides the result, and the other arguments
            // are passed because evaluate takes them.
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
                norteVia = SeriesResponseAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemSeriesSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                seriesSuggest = SeriesPageAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemAction").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                action = ContentBlockAdapter3.fromJson(reader, customScalarAdapters)
            }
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
            // popularTopic is read with no type check. Unlike every other fragment field, it is
            // always filled whenever this branch runs. toJson relies on this and writes it without
            // a null check.
            reader.rewind()
            popularTopic = TopicsAdapter.fromJson(reader, customScalarAdapters)
            if (possibleTypes("FeedItemQuestionPreview").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                questionPreview = QuestionsAdapter2.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemPopularQuestion").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                popularQuestion = QuestionsAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemQuestion").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                question = QuestionAdapter10.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemTopic").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                topic = TopicAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemArticleSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                articleSuggest = FeedAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemBillboardArticle").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                billboardArticle = FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemIxdeRex").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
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
            if (possibleTypes("FeedItemAnswerTop").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                answerTop = ArticleAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FeedItemInvestSuggest").evaluate(customScalarAdapters.falseVariables, _typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                investSuggest = FeedDataAdapter.fromJson(reader, customScalarAdapters)
            }
            // Checked only after all fragments are read. missingField throws, so a returned
            // fragment always has a non-null id.
            if (id == null) {
                missingField(reader, "id")
            }
            // The same rule applies to stat_target. A missing value throws, and no fragment result
            // is returned.
            if (statTarget == null) {
                missingField(reader, "stat_target")
            }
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
     * Writes into an object the caller has already begun. There is no beginObject or endObject
     * here, and the shared fields come first.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemPopularTopicFeedItemFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename7)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each non-null fragment writes its own fields straight into the same flat object, not
        // under a name of its own. Null fragments write nothing.
        if (!(value.accountSuggest == null)) {
            AccountsAdapter.toJson(writer, customScalarAdapters, value.accountSuggest)
        }
        if (!(value.article == null)) {
            ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.article)
        }
        if (!(value.articleTopic == null)) {
            ArticleTopicAdapter.toJson(writer, customScalarAdapters, value.articleTopic)
        }
        if (!(value.questionTopic == null)) {
            QuestionTopicAdapter.toJson(writer, customScalarAdapters, value.questionTopic)
        }
        if (!(value.articleSponsor == null)) {
            ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, value.articleSponsor)
        }
        if (!(value.articlePinned == null)) {
            PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.articlePinned)
        }
        if (!(value.norteVia == null)) {
            SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.norteVia)
        }
        if (!(value.seriesSuggest == null)) {
            SeriesPageAdapter.toJson(writer, customScalarAdapters, value.seriesSuggest)
        }
        if (!(value.action == null)) {
            ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.action)
        }
        if (!(value.articleShare == null)) {
            FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters, value.articleShare)
        }
        if (!(value.articleShareGroup == null)) {
            ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.articleShareGroup)
        }
        if (!(value.pageSponsor == null)) {
            PageSponsorAdapter.toJson(writer, customScalarAdapters, value.pageSponsor)
        }
        if (!(value.popularPremium == null)) {
            FeedAdapter2.toJson(writer, customScalarAdapters, value.popularPremium)
        }
        if (!(value.remnantSponsor == null)) {
            TypenameAdapter26.toJson(writer, customScalarAdapters, value.remnantSponsor)
        }
        if (!(value.recentPodcaster == null)) {
            AccountsAdapter2.toJson(writer, customScalarAdapters, value.recentPodcaster)
        }
        if (!(value.popularTopPick == null)) {
            FeedAdapter3.toJson(writer, customScalarAdapters, value.popularTopPick)
        }
        // No null check here, to match fromJson, which always fills popularTopic.
        TopicsAdapter.toJson(writer, customScalarAdapters, value.popularTopic)
        if (!(value.questionPreview == null)) {
            QuestionsAdapter2.toJson(writer, customScalarAdapters, value.questionPreview)
        }
        if (!(value.popularQuestion == null)) {
            QuestionsAdapter.toJson(writer, customScalarAdapters, value.popularQuestion)
        }
        if (!(value.question == null)) {
            QuestionAdapter10.toJson(writer, customScalarAdapters, value.question)
        }
        if (!(value.topic == null)) {
            TopicAdapter.toJson(writer, customScalarAdapters, value.topic)
        }
        if (!(value.articleSuggest == null)) {
            FeedAdapter.toJson(writer, customScalarAdapters, value.articleSuggest)
        }
        if (!(value.billboardArticle == null)) {
            FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, value.billboardArticle)
        }
        if (!(value.ixdeRex == null)) {
            IdStatTargetAdapter.toJson(writer, customScalarAdapters, value.ixdeRex)
        }
        if (!(value.location == null)) {
            FeedItemLocationAdapter.toJson(writer, customScalarAdapters, value.location)
        }
        if (!(value.voucherSuggest == null)) {
            SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.voucherSuggest)
        }
        if (!(value.voucher == null)) {
            VoucherAdapter2.toJson(writer, customScalarAdapters, value.voucher)
        }
        if (!(value.invest_security == null)) {
            InvestSecurityAdapter4.toJson(writer, customScalarAdapters, value.invest_security)
        }
        if (!(value.investFollowSecurity == null)) {
            InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.investFollowSecurity)
        }
        if (!(value.investExploreSuggest == null)) {
            FeedFieldAdapter.toJson(writer, customScalarAdapters, value.investExploreSuggest)
        }
        if (!(value.googleSponsor == null)) {
            StatTargetAdapter4.toJson(writer, customScalarAdapters, value.googleSponsor)
        }
        if (!(value.answer == null)) {
            ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, value.answer)
        }
        if (!(value.answerTop == null)) {
            ArticleAdapter.toJson(writer, customScalarAdapters, value.answerTop)
        }
        if (!(value.investSuggest == null)) {
            FeedDataAdapter.toJson(writer, customScalarAdapters, value.investSuggest)
        }
    }
}
