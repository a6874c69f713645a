/*
 * Turns one feed item JSON object into a FeedItemAnswerTopFragment and writes such a fragment
 * back. read first scans the object for the __typename, id and stat_target scalars. It then tests
 * the typename against each type condition, and for each match it rewinds the reader and lets that
 * condition's adapter parse the same object into its own nullable part. The ArticleAdapter part is
 * parsed for every typename. write emits the three scalars and then hands each non-null part to
 * its adapter, in the same order read fills them. The reader must support rewind, and neither
 * method opens or closes the object itself.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

/**
 * Not an Adapter implementation, so callers invoke read and write directly and must supply
 * initialTypename themselves; the only state is the constant name list.
 */
object FeedItemAdapter23 {
  /**
   * selectName returns an index into this list, so its order fixes the when branches in read: 0
   * stores __typename, 1 stores id and 2 stores stat_target. Reordering the list without the
   * branches would put values into the wrong variables.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * The reader must already be inside the object, since no beginObject is called here.
   * initialTypename seeds typename, so the type conditions still work when the scan finds no
   * __typename field. A __typename found during the scan replaces it.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    initialTypename: String,
  ): FeedItemAnswerTopFragment {

    var typename: String? = initialTypename

    // id and statTarget stay null until their names are found. The required-field checks, which
    // run after all the sub-parses, turn a remaining null into an error.
    var id: String? = null
    var statTarget: String? = null
    // Each part stays null unless its type condition below matches. Every condition names a
    // different single type, so for one typename at most one of these conditional parts is filled,
    // plus onFeedItemAnswerTop.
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
    // Single pass over the object: any selectName result other than 0, 1 or 2 ends it. After this
    // pass the reader is no longer at the object's start, which is why every sub-parse below
    // rewinds first.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> statTarget = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException with this message when typename is null. Kotlin's check
    // contract also lets the compiler treat typename as non-null in the evaluate calls and the
    // constructor below.
    check(typename != null) { "__typename was not found" }

    // Each matching type condition reads the same object again from its start.
    if (possibleTypes("FeedItemAccountSuggest").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Without this rewind, AccountsAdapter would start where the scan stopped, and the fields
      // the scan had already consumed would be missing for it.
      reader.rewind()
      onFeedItemAccountSuggest = AccountsAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticle = ArticleFieldAdapter.fromJson(reader, customScalarAdapters)
    }

    // Matching compares whole names, not prefixes. An object typed "FeedItemArticleTopic" fails
    // the "FeedItemArticle" test above and fills only onFeedItemArticleTopic here.
    if (possibleTypes("FeedItemArticleTopic").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleTopic = ArticleTopicAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemQuestionTopic").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemQuestionTopic = QuestionTopicAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemArticlePinned").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticlePinned = PinnedArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemNorteVia").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemNorteVia = SeriesResponseAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemSeriesSuggest").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemSeriesSuggest = SeriesPageAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemAction").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemAction = ContentBlockAdapter3.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemArticleShare").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.fromJson(reader, customScalarAdapters)
    }

    // A "FeedItemArticleShareGroup" object fills only onFeedItemArticleShareGroup and leaves
    // onFeedItemArticleShare null, because the test above needs the exact name
    // "FeedItemArticleShare".
    if (possibleTypes("FeedItemArticleShareGroup").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemPageSponsor").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemPageSponsor = PageSponsorAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemPopularPremium").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemPopularPremium = FeedAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemRemnantSponsor").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemRemnantSponsor = TypenameAdapter26.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemRecentPodcaster").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemRecentPodcaster = AccountsAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemPopularTopPick").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemPopularTopPick = FeedAdapter3.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemPopularTopic").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemPopularTopic = TopicsAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemQuestionPreview").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemQuestionPreview = QuestionsAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemPopularQuestion").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemPopularQuestion = QuestionsAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemQuestion").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter10.fromJson(reader, customScalarAdapters)
    }

    // Only the exact name "FeedItemTopic" passes this test. Objects typed "FeedItemPopularTopic",
    // "FeedItemArticleTopic" or "FeedItemQuestionTopic" were handled by their own branches and
    // leave onFeedItemTopic null.
    if (possibleTypes("FeedItemTopic").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemTopic = TopicAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemArticleSuggest").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleSuggest = FeedAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemBillboardArticle").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemIxdeRex").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemIxdeRex = IdStatTargetAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemLocation").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemLocation = FeedItemLocationAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemVoucherSuggest").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemVoucher").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemVoucher = VoucherAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemInvestSecurity").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemInvestFollowSecurity").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemInvestExploreSuggest").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemGoogleSponsor").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemGoogleSponsor = StatTargetAdapter4.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("FeedItemAnswer").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemAnswer = ArticleWrapperAdapter7.fromJson(reader, customScalarAdapters)
    }

    // This part has no type condition, so it is parsed for every typename, after any conditional
    // part that matched. Example: for typename "FeedItemVoucher", the scan runs first, then
    // VoucherAdapter2 after one rewind, then ArticleAdapter after a second rewind, and every other
    // part stays null.
    reader.rewind()
    onFeedItemAnswerTop = ArticleAdapter.fromJson(reader, customScalarAdapters)

    // This branch comes after the unconditional ArticleAdapter parse. A "FeedItemInvestSuggest"
    // object therefore reaches FeedDataAdapter only if ArticleAdapter has finished without
    // throwing.
    if (possibleTypes("FeedItemInvestSuggest").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemInvestSuggest = FeedDataAdapter.fromJson(reader, customScalarAdapters)
    }

    // missingField throws and never returns, since its return type is Nothing, which lets id be
    // passed as non-null below. Because these checks follow every sub-parse, an exception from a
    // matching sub-adapter surfaces before a missing id would be reported.
    if (id == null) {
      missingField(reader, "id")
    }

    // Checked after id, so when both fields are absent the error names "id".
    if (statTarget == null) {
      missingField(reader, "stat_target")
    }

    // typename, id and statTarget are known non-null here through the check and the two
    // missingField calls. The parts are passed as they are, null wherever no branch filled them.
    return FeedItemAnswerTopFragment(
        __typename = typename,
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
        onFeedItemInvestSuggest = onFeedItemInvestSuggest
    )
  }

  /**
   * Writes fields only, with no beginObject or endObject, so the caller must have the object open.
   * The order mirrors read: first the scalars, then each part in the position its branch holds
   * there. For a fragment produced by read, this emits at most one conditional part plus the
   * ArticleAdapter part.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemAnswerTopFragment,
  ) {
    // The three scalars are written unconditionally and before any part, matching the fields that
    // read requires.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    // Each part is written only when non-null, so parts left null by read add nothing. The
    // adapters are called through differing method names, but each receives the same writer and
    // scalar adapters.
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
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
    }
    if (value.onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
    }
    if (value.onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAnswer)
    }
    // There is no null check here, matching read, where onFeedItemAnswerTop is parsed for every
    // typename.
    ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    // Written last, after the ArticleAdapter fields, which is the same position this branch holds
    // in read.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
