/*
 * Converts one feed item object between JSON and FeedItemQuestionPreviewFeedItemFragment.
 * readFeedItem first collects __typename, id and stat_target from the object. Then, for each type
 * condition that holds for __typename, it rewinds the reader and hands the object to that
 * fragment's adapter, storing the result in its own nullable property; the QuestionsAdapter2
 * fragment is read for every __typename. writeFeedItem goes the other way: it writes the three
 * scalar fields, then calls toJson on every fragment property that is set, in the same order as
 * the reads. readFeedItem needs a typename before any fragment check, either passed in or found in
 * the object.
 */
package app.feed12

import app.feed12.FeedQueryData.Accounts
import app.feed12.FeedQueryData.Feed
import app.feed12.FeedQueryData.OnFeedItemInvestSuggest
import app.feed12.FeedQueryData.OnFeedItemLocation
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import r4.JsonReader
import r4.JsonWriter

/**
 * Holds no state beyond responseFieldNames; both methods take the reader or writer and
 * customScalarAdapters from the caller and keep nothing between calls.
 */
object FeedItemAdapter18 {
  /**
   * The caller passes a typename it has already obtained, and a __typename field met by the first
   * loop replaces it. The reader must be positioned in the item object so that the first loop and
   * each fragment adapter read that object's fields. The result is built only after every fragment
   * read has finished.
   */
  public fun readFeedItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      __typename_: String): FeedItemQuestionPreviewFeedItemFragment {
    // Declared as a nullable var so the loop below can replace the passed-in value with the
    // object's own __typename field.
    var __typename: String? = __typename_
    // id and stat_target start as null, so the constructor call at the end can tell when the
    // object lacked them and hand them to missingField.
    var id: String? = null
    var stat_target: String? = null
    // Each fragment slot stays null unless its type condition holds; the first loop never touches
    // these.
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
    // Looks up only the three names in responseFieldNames. Indexes 0 to 2 follow that list's
    // order, and any other result from selectName ends the loop, leaving the fragment fields for
    // the adapters below.
    while (true) {
      when (reader.selectName(responseFieldNames)) {
        // Each branch simply reassigns, so if a name occurs twice the later value wins. This line
        // also overrides the typename passed in.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every type condition below is checked against __typename, so there is nothing to test without
    // it.
    if (__typename == null) {
      // A missing typename ends the read here, before any rewind or fragment adapter call.
      throw IllegalStateException("__typename was not found")
    }
    // Each condition is built from one type name and evaluated against __typename together with
    // customScalarAdapters.c and customScalarAdapters.d. The last argument is null in every check
    // in this method.
    if (possibleTypes("FeedItemAccountSuggest").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      // The rewind comes before the read so that AccountsAdapter starts from the item object's
      // beginning, not from where the scalar loop stopped.
      reader.rewind()
      onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }
    // The checks are independent ifs, not else-ifs. If more than one type condition holds for this
    // __typename, each matching fragment is read, and each read is preceded by its own rewind.
    if (possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemArticleTopic").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemQuestionTopic").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemArticlePinned").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemNorteVia").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      // Property and adapter names do not line up here: onFeedItemNorteVia is filled by
      // SeriesResponseAdapter. writeFeedItem uses the same adapter for each property, so changing
      // an adapter in a read means changing it in the matching write too.
      onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemSeriesSuggest").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemAction").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemArticleShare").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemArticleShareGroup").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemPageSponsor").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemPopularPremium").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      // FeedAdapter2, FeedAdapter3 and FeedAdapter are each tied to their own type condition and
      // property in this method. They must stay paired that way in both readFeedItem and
      // writeFeedItem.
      onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemRemnantSponsor").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemRecentPodcaster").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemPopularTopPick").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemPopularTopic").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }
    // This fragment has no type condition and is always read.
    reader.rewind()
    // Because this read has no type condition, this property is filled for every __typename, unlike
    // the ones around it.
    onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    if (possibleTypes("FeedItemPopularQuestion").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }
    // Example: if only the FeedItemQuestion condition holds, the returned fragment has
    // onFeedItemQuestion and onFeedItemQuestionPreview set, and every other on* property null.
    if (possibleTypes("FeedItemQuestion").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemTopic").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemArticleSuggest").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemBillboardArticle").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemBillboardArticle =
          FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemIxdeRex").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      // Each type name is checked exactly once, so each slot is assigned at most once; a failed
      // condition leaves the null it started with.
      onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemLocation").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemVoucherSuggest").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemVoucher").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemInvestSecurity").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemInvestFollowSecurity").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemInvestExploreSuggest").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemGoogleSponsor").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemAnswer").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("FeedItemAnswerTop").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // No rewind follows the last read, so the reader is left wherever the last adapter that ran
    // stopped.
    if (possibleTypes("FeedItemInvestSuggest").evaluate(customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.rewind()
      onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }
    // id and stat_target are required; when either was not read, missingField is called with the
    // reader and the field name instead of a value. The fragment properties are passed as they
    // stand, null for every condition that failed.
    return FeedItemQuestionPreviewFeedItemFragment(
        __typename = __typename,
        id = id ?: missingField(reader, "id"),
        stat_target = stat_target ?: missingField(reader, "stat_target"),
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

  /**
   * writeFeedItem calls neither beginObject nor endObject, so the caller must open the object
   * before the call and close it after. All fragment output lands in that same object.
   */
  public fun writeFeedItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedItemQuestionPreviewFeedItemFragment) {
    // The three scalar fields go out first and unconditionally, each under its own name; the
    // fragment adapters then add their output after them.
    writer.name("__typename")
    // value.__typename is written as stored, so a typename that was passed to readFeedItem but
    // absent from the JSON still appears in the output.
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    // A fragment is written only when its property is non-null. This mirrors readFeedItem, where a
    // property is set only when its type condition held, and the blocks follow the order of the
    // reads.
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
      FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticleShare)
    }
    if (value.onFeedItemArticleShareGroup != null) {
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticleShareGroup)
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
    // Written without a null check, to match readFeedItem, which fills onFeedItemQuestionPreview
    // for every __typename.
    QuestionsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemQuestionPreview)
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
      FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemBillboardArticle)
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
    if (value.onFeedItemInvestSecurity != null) {
      InvestSecurityAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
    }
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemInvestFollowSecurity)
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
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }

  /**
   * Each name's position is the index selectName returns and the when in readFeedItem switches on.
   * Reordering this list without changing those branches would store values in the wrong
   * variables.
   */
  private val responseFieldNames: List<String> = listOf("__typename", "id", "stat_target")
}
