/*
 * Builds a FeedItemQuestionFragment from one feed item object and writes it back, choosing which
 * typed parts to fill from the item's typename. fromJson first reads __typename, id and
 * stat_target. Then, for each of many feed item types, it rewinds the reader and lets that type's
 * adapter read the same object again, but only when TypeConditions.matches accepts the typename.
 * The question part is resolved for every object. toJson mirrors this: it writes the three common
 * fields, then each non-null part through the adapter that read it, in the same order, all into
 * one open JSON object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FeedItemAdapter16 {
  /**
   * Only these three keys are read at this level: index 0 is __typename, 1 is id and 2 is
   * stat_target. Each typed part reads its own keys after a rewind.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * The caller supplies typename, so the object needs no __typename key for the type checks below.
   * The reader must already be inside the item object, because no object start is read here.
   */
  public fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): FeedItemQuestionFragment {
    // This starts from the passed typename. A __typename key met in the loop replaces it, so the
    // JSON value wins when both exist.
    var fieldTypename: String? = typename
    var id: String? = null
    var statTarget: String? = null
    // The fields may come in any order and a repeated key keeps its last value. Any selectName
    // result other than 0 to 2 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // All three keys go through StringAdapter, so id and stat_target are kept as strings, not
        // parsed.
        0 -> fieldTypename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException with this message when no typename is available, before
    // any type condition is tested.
    check(fieldTypename != null) { "__typename was not found" }
    // Every block below follows one pattern: test the typename against one feed item type, and
    // only on a match rewind and resolve that part. A type that does not match leaves its part
    // null. For example, if matches accepts the typename only for FeedItemTopic, the result has
    // topic and question set and every other part null.
    var _accountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
    // matches receives the possible types for the named type, the adapter context, the typename,
    // the query variables and null. Only its boolean result is used to decide whether this part is
    // read.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAccountSuggest"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      // rewind returns the reader to the start of the current object. This is needed because the
      // loop above, and any earlier part, have already read past its fields; without it, the
      // adapter would see only what remains.
      reader.rewind()
      _accountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }
    // The checks are independent, not an else-if chain. A typename accepted by several conditions
    // fills several parts, each read after its own rewind.
    var _article: FeedQueryData.OnFeedItemArticle? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _article = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }
    var _articleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleTopic"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // This reads the article and topic keys of the same object through ArticleTopicAdapter,
      // which builds the OnFeedItemArticleTopic stored as articleTopic.
      _articleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }
    var _questionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemQuestionTopic"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _questionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }
    var _articleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // Read here with ArticleSponsorAdapter2.resolve; toJson writes this part back with
      // ArticleSponsorAdapter2.write.
      _articleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }
    var _articlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticlePinned"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // Read with PinnedArticleAdapter.resolve, but written back with
      // PinnedArticleAdapter.writeArticle, so the method names differ between the two directions.
      _articlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // The adapters are not named after the types they handle, so the type-to-adapter pairing here
    // must match the one in toJson. For example, FeedItemNorteVia is read by
    // SeriesResponseAdapter.resolve and written by SeriesResponseAdapter.toJson.
    var _norteVia: FeedQueryData.OnFeedItemNorteVia? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemNorteVia"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _norteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }
    var _seriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemSeriesSuggest"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // SeriesPageAdapter reads the FeedItemSeriesSuggest part; toJson writes it through
      // SeriesPageAdapter.writeFields.
      _seriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }
    var _action: FeedQueryData.OnFeedItemAction? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAction"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // FeedItemAction is read by ContentBlockAdapter3, and the result is stored as action.
      _action = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }
    var _articleShare: FeedQueryData.OnFeedItemArticleShare? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleShare"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // FeedItemArticleShare and FeedItemArticleShareGroup have separate adapters and separate
      // checks, so a typename accepted by both fills both parts.
      _articleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }
    var _articleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleShareGroup"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _articleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }
    var _pageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPageSponsor"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _pageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }
    var _popularPremium: FeedQueryData.OnFeedItemPopularPremium? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularPremium"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // FeedAdapter2, FeedAdapter3 and FeedAdapter handle three different types here:
      // FeedItemPopularPremium, FeedItemPopularTopPick and FeedItemArticleSuggest.
      _popularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }
    var _remnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemRemnantSponsor"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // FeedItemRemnantSponsor is read by TypenameAdapter26 and written back through
      // TypenameAdapter26.toJson.
      _remnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }
    var _recentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemRecentPodcaster"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _recentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }
    var _popularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularTopPick"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _popularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }
    var _popularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularTopic"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _popularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }
    var _questionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemQuestionPreview"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // QuestionsAdapter2 reads questionPreview, while QuestionsAdapter reads popularQuestion just
      // below; they are not interchangeable.
      _questionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }
    var _popularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularQuestion"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _popularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }
    // Unlike every other part, question has no type condition. The reader is always rewound and
    // QuestionAdapter10 reads it, so question is set for each typename.
    var _question: FeedQueryData.OnFeedItemQuestion? = null
    reader.rewind()
    // The _question!! in the constructor call below relies on this unconditional assignment.
    _question = QuestionAdapter10.resolve(reader, customScalarAdapters)
    var _topic: FeedQueryData.OnFeedItemTopic? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemTopic"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _topic = TopicAdapter.resolve(reader, customScalarAdapters)
    }
    var _articleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleSuggest"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _articleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
    }
    var _billboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemBillboardArticle"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _billboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }
    var _ixdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemIxdeRex"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // FeedItemIxdeRex is read by IdStatTargetAdapter and stored as ixdeRex.
      _ixdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }
    var _location: FeedQueryData.OnFeedItemLocation? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemLocation"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _location = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }
    var _voucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemVoucherSuggest"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _voucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }
    var _voucher: FeedQueryData.OnFeedItemVoucher? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemVoucher"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _voucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }
    var _investSecurity: FeedQueryData.OnFeedItemInvestSecurity? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestSecurity"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // The three invest parts (security, follow security and explore suggest), plus investSuggest
      // further down, each have their own adapter and check.
      _investSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }
    var _investFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestFollowSecurity"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _investFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }
    var _investExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestExploreSuggest"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _investExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }
    // Stored in the fragment as googleSponsor, and toJson writes it back from that field.
    var _googleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemGoogleSponsor"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _googleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }
    // FeedItemAnswer and FeedItemAnswerTop are separate conditions. ArticleWrapperAdapter7 reads
    // answer and ArticleAdapter reads answerTop.
    var _answer: FeedQueryData.OnFeedItemAnswer? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAnswer"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _answer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }
    var _answerTop: FeedQueryData.OnFeedItemAnswerTop? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAnswerTop"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      _answerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }
    var _investSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestSuggest"), customScalarAdapters.adapterContext, fieldTypename, customScalarAdapters.variables, null)) {
      reader.rewind()
      // investSuggest is the last part read, and toJson writes it last as well.
      _investSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }
    // id and stat_target are checked only after every part has been resolved, so a missing id is
    // reported after all matching adapters have already read the object.
    if (id == null) {
      CoroutineFailures.failMissingField(reader, "id")
    }
    if (statTarget == null) {
      CoroutineFailures.failMissingField(reader, "stat_target")
    }
    // The id read from JSON is passed as itemId. Every part that was not matched goes in as null.
    return FeedItemQuestionFragment(
      typename = fieldTypename,
      itemId = id,
      statTarget = statTarget,
      accountSuggest = _accountSuggest,
      article = _article,
      articleTopic = _articleTopic,
      questionTopic = _questionTopic,
      articleSponsor = _articleSponsor,
      articlePinned = _articlePinned,
      norteVia = _norteVia,
      seriesSuggest = _seriesSuggest,
      action = _action,
      articleShare = _articleShare,
      articleShareGroup = _articleShareGroup,
      pageSponsor = _pageSponsor,
      popularPremium = _popularPremium,
      remnantSponsor = _remnantSponsor,
      recentPodcaster = _recentPodcaster,
      popularTopPick = _popularTopPick,
      popularTopic = _popularTopic,
      questionPreview = _questionPreview,
      popularQuestion = _popularQuestion,
      question = _question!!,
      topic = _topic,
      articleSuggest = _articleSuggest,
      billboardArticle = _billboardArticle,
      ixdeRex = _ixdeRex,
      location = _location,
      voucherSuggest = _voucherSuggest,
      voucher = _voucher,
      investSecurity = _investSecurity,
      investFollowSecurity = _investFollowSecurity,
      investExploreSuggest = _investExploreSuggest,
      googleSponsor = _googleSponsor,
      answer = _answer,
      answerTop = _answerTop,
      investSuggest = _investSuggest)
  }

  /**
   * There is no beginObject or endObject here, and no name is written before each part. Each part
   * adapter therefore emits its fields directly into the object the caller has open, as
   * ArticleTopicAdapter.write does.
   */
  public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedItemQuestionFragment,
  ) {
    // The three common fields always come first, in the same order as RESPONSE_NAMES in fromJson.
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)

    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.statTarget)

    // A part is written only when it is non-null, which mirrors fromJson leaving unmatched parts
    // null. The write method's name varies by adapter (write, toJson, writeFields, writeArticle
    // and others), so the call must match the adapter.
    if (value.accountSuggest != null) {
      AccountsAdapter.write(
        writer,
        customScalarAdapters,
        value.accountSuggest
      )
    }
    if (value.article != null) {
      ArticleFieldAdapter.toJson(
        writer,
        customScalarAdapters,
        value.article
      )
    }
    // ArticleTopicAdapter.write emits article and then topic, the same pair its resolve reads.
    if (value.articleTopic != null) {
      ArticleTopicAdapter.write(
        writer,
        customScalarAdapters,
        value.articleTopic
      )
    }
    if (value.questionTopic != null) {
      QuestionTopicAdapter.write(
        writer,
        customScalarAdapters,
        value.questionTopic
      )
    }
    if (value.articleSponsor != null) {
      ArticleSponsorAdapter2.write(
        writer,
        customScalarAdapters,
        value.articleSponsor
      )
    }
    if (value.articlePinned != null) {
      // PinnedArticleAdapter writes through writeArticle but reads through resolve in fromJson.
      PinnedArticleAdapter.writeArticle(
        writer,
        customScalarAdapters,
        value.articlePinned
      )
    }
    if (value.norteVia != null) {
      SeriesResponseAdapter.toJson(
        writer,
        customScalarAdapters,
        value.norteVia
      )
    }
    if (value.seriesSuggest != null) {
      // SeriesPageAdapter is paired with writeFields here and with resolve in fromJson.
      SeriesPageAdapter.writeFields(
        writer,
        customScalarAdapters,
        value.seriesSuggest
      )
    }
    if (value.action != null) {
      ContentBlockAdapter3.toJson(
        writer,
        customScalarAdapters,
        value.action
      )
    }
    if (value.articleShare != null) {
      // FeedItemArticleShareAdapter uses writeArticleShare, while FeedItemBillboardArticleAdapter
      // below uses writeBillboardArticle.
      FeedItemArticleShareAdapter.writeArticleShare(
        writer,
        customScalarAdapters,
        value.articleShare
      )
    }
    if (value.articleShareGroup != null) {
      ArticleShareGroupAdapter.toJson(
        writer,
        customScalarAdapters,
        value.articleShareGroup
      )
    }
    if (value.pageSponsor != null) {
      PageSponsorAdapter.toJson(
        writer,
        customScalarAdapters,
        value.pageSponsor
      )
    }
    if (value.popularPremium != null) {
      FeedAdapter2.write(
        writer,
        customScalarAdapters,
        value.popularPremium
      )
    }
    if (value.remnantSponsor != null) {
      TypenameAdapter26.toJson(
        writer,
        customScalarAdapters,
        value.remnantSponsor
      )
    }
    if (value.recentPodcaster != null) {
      AccountsAdapter2.toJson(
        writer,
        customScalarAdapters,
        value.recentPodcaster
      )
    }
    if (value.popularTopPick != null) {
      FeedAdapter3.toJson(
        writer,
        customScalarAdapters,
        value.popularTopPick
      )
    }
    if (value.popularTopic != null) {
      TopicsAdapter.toJson(
        writer,
        customScalarAdapters,
        value.popularTopic
      )
    }
    if (value.questionPreview != null) {
      QuestionsAdapter2.toJson(
        writer,
        customScalarAdapters,
        value.questionPreview
      )
    }
    if (value.popularQuestion != null) {
      QuestionsAdapter.toJson(
        writer,
        customScalarAdapters,
        value.popularQuestion
      )
    }
    // question is written with no null check, matching fromJson, which resolves it for every
    // object.
    QuestionAdapter10.toJson(
      writer,
      customScalarAdapters,
      value.question
    )
    if (value.topic != null) {
      TopicAdapter.toJson(
        writer,
        customScalarAdapters,
        value.topic
      )
    }
    if (value.articleSuggest != null) {
      FeedAdapter.toJson(
        writer,
        customScalarAdapters,
        value.articleSuggest
      )
    }
    if (value.billboardArticle != null) {
      FeedItemBillboardArticleAdapter.writeBillboardArticle(
        writer,
        customScalarAdapters,
        value.billboardArticle
      )
    }
    if (value.ixdeRex != null) {
      IdStatTargetAdapter.write(
        writer,
        customScalarAdapters,
        value.ixdeRex
      )
    }
    if (value.location != null) {
      FeedItemLocationAdapter.write(
        writer,
        customScalarAdapters,
        value.location
      )
    }
    if (value.voucherSuggest != null) {
      SeeMoreVouchersAdapter.toJson(
        writer,
        customScalarAdapters,
        value.voucherSuggest
      )
    }
    if (value.voucher != null) {
      VoucherAdapter2.toJson(
        writer,
        customScalarAdapters,
        value.voucher
      )
    }
    if (value.investSecurity != null) {
      InvestSecurityAdapter4.write(
        writer,
        customScalarAdapters,
        value.investSecurity
      )
    }
    if (value.investFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(
        writer,
        customScalarAdapters,
        value.investFollowSecurity
      )
    }
    if (value.investExploreSuggest != null) {
      FeedFieldAdapter.toJson(
        writer,
        customScalarAdapters,
        value.investExploreSuggest
      )
    }
    // googleSponsor is written through StatTargetAdapter4.write, the same adapter that reads it in
    // fromJson.
    if (value.googleSponsor != null) {
      StatTargetAdapter4.write(
        writer,
        customScalarAdapters,
        value.googleSponsor
      )
    }
    if (value.answer != null) {
      ArticleWrapperAdapter7.writeArticle(
        writer,
        customScalarAdapters,
        value.answer
      )
    }
    if (value.answerTop != null) {
      // ArticleAdapter uses writeFields for answerTop, while ArticleWrapperAdapter7 above uses
      // writeArticle for answer.
      ArticleAdapter.writeFields(
        writer,
        customScalarAdapters,
        value.answerTop
      )
    }
    // The parts are written in the same order fromJson reads them, ending with investSuggest.
    if (value.investSuggest != null) {
      FeedDataAdapter.toJson(
        writer,
        customScalarAdapters,
        value.investSuggest
      )
    }
  }
}
