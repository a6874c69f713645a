/*
 * Reads one feed item JSON object into a FeedItemArticleShareGroupFragment and writes such a
 * fragment back. fromResponse first reads the scalars __typename, id and stat_target. Then, for
 * each of 33 type names, it asks possibleTypes(...).evaluate whether __typename matches; on a
 * match it calls reader.m() and hands the reader to that type's adapter. The share group part is
 * resolved for every item. accept mirrors this order: the three scalars, then every non-null
 * per-type part, and the share group part always, through the same adapters with the same
 * customScalarAdapters.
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
 * Holds no mutable state: fromResponse and accept keep everything in locals and parameters.
 */
object FeedItemAdapter33 {
  /**
   * Positions in this list are the when branch indices in fromResponse: 0 is __typename, 1 is id,
   * 2 is stat_target. Reordering the list without renumbering the branches would store values in
   * the wrong locals.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  /**
   * typename is the type name the caller passes for this object. It is the starting value of
   * __typename and decides the type branches whenever the JSON carries no __typename key. A
   * missing id or stat_target fails only after all per-type parts have been resolved.
   */
  fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemArticleShareGroupFragment {
    // Example: with typename "FeedItemVoucher" and an object holding only id and stat_target,
    // __typename stays "FeedItemVoucher". Only the FeedItemVoucher branch then runs
    // VoucherAdapter2, the share group part is read as always, and every other conditional part
    // stays null.
    var __typename = typename
    // id and stat_target start null, so the checks after the type branches can tell an absent key
    // from one that was read.
    var id: String? = null
    var stat_target: String? = null
    // The loop ends on the first selectName result outside 0..2. A repeated key keeps its last
    // value. All three scalars are settled here, before any nested part is read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    check(__typename != null) {
      "__typename was not found"
    }
    // Each matching type condition rewinds the reader and reads the same object again.
    val onFeedItemAccountSuggest = if(possibleTypes("FeedItemAccountSuggest").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      // In every taken branch, reader.m() is called immediately before that branch's resolve, and
      // a rejected branch calls neither.
      reader.m()
      AccountsAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    // Each condition names a single type and __typename holds one value. So at most one of these
    // conditional parts is normally filled for an item, and the rest stay null.
    val onFeedItemArticle = if(possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemArticleTopic = if(possibleTypes("FeedItemArticleTopic").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemQuestionTopic = if(possibleTypes("FeedItemQuestionTopic").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemArticleSponsor = if(possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemArticlePinned = if(possibleTypes("FeedItemArticlePinned").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemNorteVia = if(possibleTypes("FeedItemNorteVia").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemSeriesSuggest = if(possibleTypes("FeedItemSeriesSuggest").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      SeriesPageAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemAction = if(possibleTypes("FeedItemAction").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemArticleShare = if(possibleTypes("FeedItemArticleShare").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      // FeedItemArticleShare is resolved only for its own type name, unlike the share group part
      // read right after it.
      FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    // The share group part is read without a type condition.
    reader.m()
    // The result is stored with no condition and no null check. accept likewise writes this part
    // unconditionally, so reading and writing stay in step.
    val onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    // The remaining branches follow the same pattern. Their order matches the constructor's
    // argument order and the order of writes in accept.
    val onFeedItemPageSponsor = if(possibleTypes("FeedItemPageSponsor").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      PageSponsorAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemPopularPremium = if(possibleTypes("FeedItemPopularPremium").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemRemnantSponsor = if(possibleTypes("FeedItemRemnantSponsor").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      TypenameAdapter26.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemRecentPodcaster = if(possibleTypes("FeedItemRecentPodcaster").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      AccountsAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemPopularTopPick = if(possibleTypes("FeedItemPopularTopPick").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedAdapter3.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemPopularTopic = if(possibleTypes("FeedItemPopularTopic").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      TopicsAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemQuestionPreview = if(possibleTypes("FeedItemQuestionPreview").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      QuestionsAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemPopularQuestion = if(possibleTypes("FeedItemPopularQuestion").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      QuestionsAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemQuestion = if(possibleTypes("FeedItemQuestion").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      QuestionAdapter10.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemTopic = if(possibleTypes("FeedItemTopic").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      TopicAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemArticleSuggest = if(possibleTypes("FeedItemArticleSuggest").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemBillboardArticle = if(possibleTypes("FeedItemBillboardArticle").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemIxdeRex = if(possibleTypes("FeedItemIxdeRex").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemLocation = if(possibleTypes("FeedItemLocation").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemVoucherSuggest = if(possibleTypes("FeedItemVoucherSuggest").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemVoucher = if(possibleTypes("FeedItemVoucher").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      VoucherAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemInvestSecurity = if(possibleTypes("FeedItemInvestSecurity").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemInvestFollowSecurity = if(possibleTypes("FeedItemInvestFollowSecurity").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemInvestExploreSuggest = if(possibleTypes("FeedItemInvestExploreSuggest").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedFieldAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemGoogleSponsor = if(possibleTypes("FeedItemGoogleSponsor").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      StatTargetAdapter4.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemAnswer = if(possibleTypes("FeedItemAnswer").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    // FeedItemAnswer and FeedItemAnswerTop are separate names. Each branch is decided on its own
    // name, so a name that merely starts like another does not select it.
    val onFeedItemAnswerTop = if(possibleTypes("FeedItemAnswerTop").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      ArticleAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    val onFeedItemInvestSuggest = if(possibleTypes("FeedItemInvestSuggest").evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      FeedDataAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    // missingField does not return; its Nothing result lets the compiler treat id as non-null
    // afterwards. An object lacking id therefore fails here, even though every type part above was
    // already read.
    if (id == null) missingField(reader, "id")
    // This check runs after the id check, so an object missing both keys reports id.
    if (stat_target == null) missingField(reader, "stat_target")

    // Only __typename, id and statTarget are always filled. Each conditional part is either its
    // adapter's result or null, while onFeedItemArticleShareGroup is always the resolved value.
    return FeedItemArticleShareGroupFragment(
      __typename = __typename,
      id = id,
      statTarget = stat_target,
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
      onFeedItemInvestSuggest = onFeedItemInvestSuggest,
    )
  }

  /**
   * Writes in the same sequence fromResponse reads: first the three scalar keys, then each
   * per-type part only when it is non-null. A fragment built by fromResponse thus writes its
   * scalars, the part its type matched and the share group part.
   */
  fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticleShareGroupFragment) {
    // When the JSON had no __typename key, value.__typename holds the typename argument given to
    // fromResponse. That argument is what StringAdapter receives here.
    writer.p0("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.p0("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.p0("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)

    // The part adapters use differing writing functions (write, toJson, writeArticle, writeFields
    // and others). Each must stay paired with the adapter whose resolve reads the same part in
    // fromResponse.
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
    // No null check here, matching fromResponse, which resolves this part for every item.
    ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
    if (value.onFeedItemPageSponsor != null) {
      PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
    }
    if (value.onFeedItemPopularPremium != null) {
      // The writing adapter matches the reading one: FeedAdapter2.resolve fills this part and
      // FeedAdapter2.write emits it.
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
    if (value.onFeedItemAnswerTop != null) {
      ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    }
    // This is the last part. A new type condition needs a branch in fromResponse, a constructor
    // argument and a write here, each in the same position.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
