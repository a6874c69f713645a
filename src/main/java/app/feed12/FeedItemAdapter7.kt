/*
 * Turns one feed item into a FeedItemPageSponsorFragment and back, keeping __typename, id and
 * stat_target alongside one nullable slot per inline fragment. read first scans the item for those
 * three keys. It then tests the typename against each fragment's type condition, and on every
 * match it rewinds the reader so that fragment's adapter reads the whole object again. pageSponsor
 * is read with no test. write emits the three keys, then passes each present fragment to its
 * adapter's writer without writing a key name first. Neither method calls beginObject or endObject
 * itself.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Reads and writes a feed item together with every inline fragment that
// matches its __typename.
object FeedItemAdapter7 {
    /**
     * The list order fixes selectName's indexes: 0 is __typename, 1 is id and 2 is stat_target,
     * matching the when branches in read.
     */
    private val FIELD_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * Expects the reader to be inside the item object already, and takes the typename the caller
     * has already seen; a __typename key met during the scan replaces it. Returns the shared
     * fields plus every fragment whose condition matched, with the rest left null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): app.feed12.FeedItemPageSponsorFragment {
        var _typename: String? = typename
        var id: String? = null
        var statTarget: String? = null
        // One slot per inline fragment. Each stays null unless its type condition matches below,
        // so a typename that matches several conditions fills several slots.
        var accountSuggest: app.feed12.FeedQueryData.OnFeedItemAccountSuggest? = null
        var article: app.feed12.FeedQueryData.OnFeedItemArticle? = null
        var articleTopic: app.feed12.FeedQueryData.OnFeedItemArticleTopic? = null
        var questionTopic: app.feed12.FeedQueryData.OnFeedItemQuestionTopic? = null
        var articleSponsor: app.feed12.FeedQueryData.OnFeedItemArticleSponsor? = null
        var articlePinned: app.feed12.FeedQueryData.OnFeedItemArticlePinned? = null
        var norteVia: app.feed12.FeedQueryData.OnFeedItemNorteVia? = null
        var seriesSuggest: app.feed12.FeedQueryData.OnFeedItemSeriesSuggest? = null
        var action: app.feed12.FeedQueryData.OnFeedItemAction? = null
        var articleShare: app.feed12.FeedQueryData.OnFeedItemArticleShare? = null
        var articleShareGroup: app.feed12.FeedQueryData.OnFeedItemArticleShareGroup? = null
        var pageSponsor: app.feed12.FeedQueryData.OnFeedItemPageSponsor? = null
        var popularPremium: app.feed12.FeedQueryData.OnFeedItemPopularPremium? = null
        var remnantSponsor: app.feed12.FeedQueryData.OnFeedItemRemnantSponsor? = null
        var recentPodcaster: app.feed12.FeedQueryData.OnFeedItemRecentPodcaster? = null
        var popularTopPick: app.feed12.FeedQueryData.OnFeedItemPopularTopPick? = null
        var popularTopic: app.feed12.FeedQueryData.OnFeedItemPopularTopic? = null
        var questionPreview: app.feed12.FeedQueryData.OnFeedItemQuestionPreview? = null
        var popularQuestion: app.feed12.FeedQueryData.OnFeedItemPopularQuestion? = null
        var question: app.feed12.FeedQueryData.OnFeedItemQuestion? = null
        var topic: app.feed12.FeedQueryData.OnFeedItemTopic? = null
        var articleSuggest: app.feed12.FeedQueryData.OnFeedItemArticleSuggest? = null
        var billboardArticle: app.feed12.FeedQueryData.OnFeedItemBillboardArticle? = null
        var ixdeRex: app.feed12.FeedQueryData.OnFeedItemIxdeRex? = null
        var location: app.feed12.FeedQueryData.OnFeedItemLocation? = null
        var voucherSuggest: app.feed12.FeedQueryData.OnFeedItemVoucherSuggest? = null
        var voucher: app.feed12.FeedQueryData.OnFeedItemVoucher? = null
        var investSecurity: app.feed12.FeedQueryData.OnFeedItemInvestSecurity? = null
        var investFollowSecurity: app.feed12.FeedQueryData.OnFeedItemInvestFollowSecurity? = null
        var investExploreSuggest: app.feed12.FeedQueryData.OnFeedItemInvestExploreSuggest? = null
        var googleSponsor: app.feed12.FeedQueryData.OnFeedItemGoogleSponsor? = null
        var answer: app.feed12.FeedQueryData.OnFeedItemAnswer? = null
        var answerTop: app.feed12.FeedQueryData.OnFeedItemAnswerTop? = null
        var investSuggest: app.feed12.FeedQueryData.OnFeedItemInvestSuggest? = null

        // Scans the item's keys once. Each listed key stores its string and continues, and any
        // other result from selectName falls through to the break.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // Each branch overwrites its variable, so if a key appears twice the last
                    // value wins.
                    _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    continue
                }
                1 -> {
                    // id and stat_target are read as plain strings here; their presence is checked
                    // only after all fragment reads.
                    id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    continue
                }
                2 -> {
                    statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    continue
                }
            }
            // Reached only when selectName returned something other than 0, 1 or 2, which ends the
            // scan. The reader is then left where the scan stopped, which is why every fragment
            // read below rewinds first.
            break
        }

        // The check runs before any condition test, since every matches call below is given this
        // typename.
        if (_typename == null) throw IllegalStateException("__typename was not found")

        // Match the __typename against each inline fragment; for every match,
        // rewind and read that fragment.
        val typenameSnapshot = _typename
        // Each check passes the condition set for one fragment type, the typeCache and contextKey
        // carried by customScalarAdapters, and null as the last argument. The fragment is read
        // only if matches returns true.
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemAccountSuggest"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            // The rewind is needed because the scan above, and any fragment read before this one,
            // has moved the reader. Without it the fragment adapter would not start from the
            // item's first key.
            reader.rewind()
            accountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
        }
        // Every block below repeats the same three steps: match, rewind, resolve into the slot.
        // Adding a fragment needs a new block here, a new slot above, a constructor argument and a
        // matching line in write.
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticle"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // For example, with __typename FeedItemArticle and matches accepting only that
            // condition, only this block and the pageSponsor read run. The result then has article
            // and pageSponsor set and every other fragment slot null.
            article = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticleTopic"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            articleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemQuestionTopic"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            questionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticleSponsor"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            articleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticlePinned"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // PinnedArticleAdapter.resolve reports a missing article key through
            // CoroutineFailures.fail, so an item that matches FeedItemArticlePinned is expected to
            // carry article.
            articlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemNorteVia"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // Slot and adapter names differ here: norteVia is read by SeriesResponseAdapter, and
            // write uses that adapter's toJson for the same slot. A change to one side needs the
            // same change on the other.
            norteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemSeriesSuggest"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            seriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemAction"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            action = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticleShare"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            articleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticleShareGroup"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            articleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
        }

        // pageSponsor is always read; it has no type condition.
        reader.rewind()
        // This runs for every typename, so pageSponsor always holds whatever PageSponsorAdapter
        // returns, whatever the item type.
        pageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)

        // The conditional fragments resume here. Their order only decides the sequence of reads,
        // since each read starts from a rewind and fills only its own slot.
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemPopularPremium"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // FeedAdapter, FeedAdapter2 and FeedAdapter3 serve articleSuggest, popularPremium and
            // popularTopPick respectively. write uses the same pairings, so keep them aligned when
            // renaming.
            popularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemRemnantSponsor"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            remnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemRecentPodcaster"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // recentPodcaster uses AccountsAdapter2, while accountSuggest near the top uses
            // AccountsAdapter; write keeps the same pairing.
            recentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemPopularTopPick"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            popularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemPopularTopic"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            popularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemQuestionPreview"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            questionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemPopularQuestion"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // popularQuestion uses QuestionsAdapter, while questionPreview just above uses
            // QuestionsAdapter2. Keep this pairing identical to the one in write.
            popularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemQuestion"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            question = QuestionAdapter10.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemTopic"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            topic = TopicAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemArticleSuggest"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            articleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemBillboardArticle"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            billboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemIxdeRex"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            ixdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemLocation"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            location = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemVoucherSuggest"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            voucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemVoucher"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            voucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemInvestSecurity"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            investSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemInvestFollowSecurity"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            investFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemInvestExploreSuggest"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            investExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemGoogleSponsor"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            googleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemAnswer"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // answer and answerTop use different adapters, ArticleWrapperAdapter7 and
            // ArticleAdapter, and write pairs them with writeArticle and writeFields respectively.
            answer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemAnswerTop"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            answerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(
                TypeConditions.conditionsOf("FeedItemInvestSuggest"),
                customScalarAdapters.typeCache, typenameSnapshot, customScalarAdapters.contextKey, null)
        ) {
            reader.rewind()
            // This is the last conditional read. After read returns, the reader sits wherever the
            // most recent adapter to run left it: FeedDataAdapter when this matches, otherwise an
            // earlier matched one or PageSponsorAdapter.
            investSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
        }

        // id and stat_target are required. If the scan never saw them they are still null, and
        // each is reported by name through CoroutineFailures.fail, id first. The fragment slots
        // have no such check, and an unmatched fragment simply stays null.
        if (id == null) CoroutineFailures.fail(reader, "id")
        if (statTarget == null) CoroutineFailures.fail(reader, "stat_target")
        // typename is the scanned value if the item had a __typename key, otherwise the one passed
        // in.
        return app.feed12.FeedItemPageSponsorFragment(
            typename = _typename,
            id = id,
            statTarget = statTarget,
            accountSuggest = accountSuggest,
            article = article,
            articleTopic = articleTopic,
            questionTopic = questionTopic,
            articleSponsor = articleSponsor,
            articlePinned = articlePinned,
            norteVia = norteVia,
            seriesSuggest = seriesSuggest,
            action = action,
            articleShare = articleShare,
            articleShareGroup = articleShareGroup,
            pageSponsor = pageSponsor,
            popularPremium = popularPremium,
            remnantSponsor = remnantSponsor,
            recentPodcaster = recentPodcaster,
            popularTopPick = popularTopPick,
            popularTopic = popularTopic,
            questionPreview = questionPreview,
            popularQuestion = popularQuestion,
            question = question,
            topic = topic,
            articleSuggest = articleSuggest,
            billboardArticle = billboardArticle,
            ixdeRex = ixdeRex,
            location = location,
            voucherSuggest = voucherSuggest,
            voucher = voucher,
            investSecurity = investSecurity,
            investFollowSecurity = investFollowSecurity,
            investExploreSuggest = investExploreSuggest,
            googleSponsor = googleSponsor,
            answer = answer,
            answerTop = answerTop,
            investSuggest = investSuggest,
        )
    }

    /**
     * Writes into an object the caller has already opened. The three shared keys come first, in
     * FIELD_NAMES order, followed by the fragments.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.feed12.FeedItemPageSponsorFragment) {
        // __typename is written from value.typename. When this output is read back, the scan meets
        // this key and takes it over the typename the caller passes.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)

        // Fragment slots are written in the same order read fills them, each only when non-null
        // and each through that adapter's own writer rather than accept. FeedItemAdapter7 writes
        // no name before them, so they land directly in the item object.
        if (value.accountSuggest != null) AccountsAdapter.write(writer, customScalarAdapters, value.accountSuggest)
        if (value.article != null) ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.article)
        if (value.articleTopic != null) ArticleTopicAdapter.write(writer, customScalarAdapters, value.articleTopic)
        if (value.questionTopic != null) QuestionTopicAdapter.write(writer, customScalarAdapters, value.questionTopic)
        if (value.articleSponsor != null) ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.articleSponsor)
        // PinnedArticleAdapter.writeArticle adds only an article key, so a pinned item's object
        // gets that key beside id and stat_target.
        if (value.articlePinned != null) PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.articlePinned)
        if (value.norteVia != null) SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.norteVia)
        if (value.seriesSuggest != null) SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.seriesSuggest)
        if (value.action != null) ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.action)
        if (value.articleShare != null) FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, value.articleShare)
        if (value.articleShareGroup != null) ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.articleShareGroup)
        // Unlike the other slots, there is no null check here, matching read, which fills
        // pageSponsor for every typename.
        PageSponsorAdapter.toJson(writer, customScalarAdapters, value.pageSponsor)
        if (value.popularPremium != null) FeedAdapter2.write(writer, customScalarAdapters, value.popularPremium)
        if (value.remnantSponsor != null) TypenameAdapter26.toJson(writer, customScalarAdapters, value.remnantSponsor)
        if (value.recentPodcaster != null) AccountsAdapter2.toJson(writer, customScalarAdapters, value.recentPodcaster)
        if (value.popularTopPick != null) FeedAdapter3.toJson(writer, customScalarAdapters, value.popularTopPick)
        if (value.popularTopic != null) TopicsAdapter.toJson(writer, customScalarAdapters, value.popularTopic)
        if (value.questionPreview != null) QuestionsAdapter2.toJson(writer, customScalarAdapters, value.questionPreview)
        if (value.popularQuestion != null) QuestionsAdapter.toJson(writer, customScalarAdapters, value.popularQuestion)
        if (value.question != null) QuestionAdapter10.toJson(writer, customScalarAdapters, value.question)
        if (value.topic != null) TopicAdapter.toJson(writer, customScalarAdapters, value.topic)
        if (value.articleSuggest != null) FeedAdapter.toJson(writer, customScalarAdapters, value.articleSuggest)
        if (value.billboardArticle != null) FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, value.billboardArticle)
        if (value.ixdeRex != null) IdStatTargetAdapter.write(writer, customScalarAdapters, value.ixdeRex)
        if (value.location != null) FeedItemLocationAdapter.write(writer, customScalarAdapters, value.location)
        if (value.voucherSuggest != null) SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.voucherSuggest)
        if (value.voucher != null) VoucherAdapter2.toJson(writer, customScalarAdapters, value.voucher)
        if (value.investSecurity != null) InvestSecurityAdapter4.write(writer, customScalarAdapters, value.investSecurity)
        if (value.investFollowSecurity != null) InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.investFollowSecurity)
        if (value.investExploreSuggest != null) FeedFieldAdapter.toJson(writer, customScalarAdapters, value.investExploreSuggest)
        if (value.googleSponsor != null) StatTargetAdapter4.write(writer, customScalarAdapters, value.googleSponsor)
        if (value.answer != null) ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.answer)
        if (value.answerTop != null) ArticleAdapter.writeFields(writer, customScalarAdapters, value.answerTop)
        // investSuggest is the last fragment written. After it the item object is still open for
        // the caller to finish.
        if (value.investSuggest != null) FeedDataAdapter.toJson(writer, customScalarAdapters, value.investSuggest)
    }
}
