/*
 * Parses one feed-item object from a JSON reader into FeedItemNorteViaFragment and writes it back
 * out. fromJson first scans the object's top-level names for __typename, id and stat_target. Then,
 * for each fragment whose type condition accepts the resolved typename, it rewinds the reader and
 * lets that fragment's adapter read the whole object again. The series-preview pass runs with no
 * guard, and id and stat_target are checked only after every pass has run. toJson writes the three
 * scalars, then calls the same adapters in the same order and skips null sub-results, so both
 * directions share one field layout.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FeedItemNorteViaFragment: three scalar fields plus one sub-result per
 * fragment. Every sub-result except the series-preview part stays null unless the object's
 * typename passes that fragment's type condition.
 */
object FeedItemAdapter27 {
  /**
   * The order of these names is the contract with the when branches in fromJson: index 0 is
   * __typename, 1 is id and 2 is stat_target. Reordering or inserting a name here without changing
   * those branches would store values in the wrong variables.
   */
  private val fieldNames: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * The reader must already be inside the object body, because the scan calls selectName straight
   * away with no beginObject. The typename argument is used when the JSON carries no __typename of
   * its own.
   */
  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemNorteViaFragment {
    // Starts from the caller's typename, so an object without a __typename field still has a type
    // to test the fragments against. A __typename found in the JSON replaces it.
    var save_typename: String? = typename

    // Stays null until the scan meets "id". The null check runs only at the end, after every
    // fragment pass.
    var id: String? = null

    // Filled from "stat_target" in the same way as id, and checked just as late.
    var statTarget: String? = null

    // The label lets the else branch leave the do-while from inside the when. Any index outside 0
    // to 2 ends the scan, so only names the scan meets before that point are read here.
    save_typename@ do {
      val typename_fromJson = reader.selectName(fieldNames)

      when (typename_fromJson) {
        // A later __typename field overwrites the caller's value, so the JSON value wins when both
        // are present.
        0 -> save_typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // If "id" appears twice before the scan stops, the later value is kept.
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@save_typename
      }
    } while(true)

    // error() throws IllegalStateException, which is a different failure path from the
    // CoroutineFailures.fail calls used for id and stat_target. It also smart-casts save_typename
    // to non-null for the type checks and the constructor below.
    save_typename = save_typename ?: error("__typename was not found")

    // Each matching fragment reads the same object again from its start.
    val _onFeedItemAccountSuggest = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAccountSuggest"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // The account-suggest adapter reads whichever fields it needs from the rewound object. Its
      // result is the only way onFeedItemAccountSuggest becomes non-null.
      AccountsAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    // Several guards can match one typename. Each match costs a full re-read of the object, and
    // each pass starts from its own rewind, so the passes do not depend on one another's reader
    // position.
    val _onFeedItemArticle = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // Example: with typename "FeedItemArticle", if evaluate accepts it for this block's possible
      // types, this pass runs and fills onFeedItemArticle. The series-preview pass also runs for
      // it, and every other guarded sub-result stays null unless its own condition also accepts
      // "FeedItemArticle".
      ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    // Adding a fragment takes three matching edits: a guarded block in this method, an argument in
    // the constructor call and a null-checked write in toJson.
    val _onFeedItemArticleTopic = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleTopic"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemQuestionTopic = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionTopic"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemArticleSponsor = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemArticlePinned = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticlePinned"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    // No type condition guards this pass, so the series-preview part is parsed for every typename
    // and this method never leaves onFeedItemNorteVia null; toJson writes it without a check.
    // The rewind is still needed because the scalar scan or the previous fragment left the reader
    // partway through the object.
    reader.rewind()
    val _onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)

    // Placed after the unguarded series-preview pass, so this pass depends on its own rewind and
    // not on where that pass stopped.
    val _onFeedItemSeriesSuggest = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemSeriesSuggest"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      SeriesPageAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemAction = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAction"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemArticleShare = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShare"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemArticleShareGroup = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShareGroup"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemPageSponsor = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPageSponsor"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      PageSponsorAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemPopularPremium = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularPremium"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemRemnantSponsor = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRemnantSponsor"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // The remnant-sponsor sub-result is read by TypenameAdapter26, and toJson writes it through
      // the same adapter.
      TypenameAdapter26.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemRecentPodcaster = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRecentPodcaster"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      AccountsAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemPopularTopPick = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopPick"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedAdapter3.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemPopularTopic = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopic"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TopicsAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemQuestionPreview = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionPreview"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      QuestionsAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemPopularQuestion = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularQuestion"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      QuestionsAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemQuestion = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestion"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      QuestionAdapter10.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemTopic = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemTopic"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      TopicAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemArticleSuggest = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSuggest"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemBillboardArticle = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemBillboardArticle"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemIxdeRex = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemIxdeRex"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // The IxdeRex fragment is read by IdStatTargetAdapter, and toJson writes it back with
      // IdStatTargetAdapter.write.
      IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemLocation = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemLocation"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemVoucherSuggest = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucherSuggest"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemVoucher = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucher"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      VoucherAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemInvestSecurity = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSecurity"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemInvestFollowSecurity = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestFollowSecurity"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // This pass calls fromJson, not resolve, and toJson pairs it with
      // InvestFollowSecurityAdapter.toJson. If this adapter's entry points change, both calls must
      // change.
      InvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemInvestExploreSuggest = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestExploreSuggest"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FeedFieldAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemGoogleSponsor = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemGoogleSponsor"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      StatTargetAdapter4.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemAnswer = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswer"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemAnswerTop = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswerTop"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ArticleAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }

    val _onFeedItemInvestSuggest = if(TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSuggest"), customScalarAdapters.falseVariables, save_typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // This is the last fragment pass, so the caller gets the reader wherever this adapter, or
      // the last matching one before it, stopped inside the object.
      FeedDataAdapter.resolve(reader, customScalarAdapters)
    } else {
      null
    }


    // A missing id is reported only after all matching fragment adapters have already parsed the
    // object. Any failure inside those adapters therefore surfaces before this one.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    // The same late check applies to stat_target. It runs after the id check, so when both are
    // missing, "id" is the name reported first.
    if (statTarget == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }

    // Sub-results whose guard rejected the typename are passed in as null. onFeedItemNorteVia
    // always holds the value from the unguarded pass.
    return FeedItemNorteViaFragment(
      typename30 = save_typename,
      id = id,
      statTarget = statTarget,
      onFeedItemAccountSuggest = _onFeedItemAccountSuggest,
      onFeedItemArticle = _onFeedItemArticle,
      onFeedItemArticleTopic = _onFeedItemArticleTopic,
      onFeedItemQuestionTopic = _onFeedItemQuestionTopic,
      onFeedItemArticleSponsor = _onFeedItemArticleSponsor,
      onFeedItemArticlePinned = _onFeedItemArticlePinned,
      onFeedItemNorteVia = _onFeedItemNorteVia,
      onFeedItemSeriesSuggest = _onFeedItemSeriesSuggest,
      onFeedItemAction = _onFeedItemAction,
      onFeedItemArticleShare = _onFeedItemArticleShare,
      onFeedItemArticleShareGroup = _onFeedItemArticleShareGroup,
      onFeedItemPageSponsor = _onFeedItemPageSponsor,
      onFeedItemPopularPremium = _onFeedItemPopularPremium,
      onFeedItemRemnantSponsor = _onFeedItemRemnantSponsor,
      onFeedItemRecentPodcaster = _onFeedItemRecentPodcaster,
      onFeedItemPopularTopPick = _onFeedItemPopularTopPick,
      onFeedItemPopularTopic = _onFeedItemPopularTopic,
      onFeedItemQuestionPreview = _onFeedItemQuestionPreview,
      onFeedItemPopularQuestion = _onFeedItemPopularQuestion,
      onFeedItemQuestion = _onFeedItemQuestion,
      onFeedItemTopic = _onFeedItemTopic,
      onFeedItemArticleSuggest = _onFeedItemArticleSuggest,
      onFeedItemBillboardArticle = _onFeedItemBillboardArticle,
      onFeedItemIxdeRex = _onFeedItemIxdeRex,
      onFeedItemLocation = _onFeedItemLocation,
      onFeedItemVoucherSuggest = _onFeedItemVoucherSuggest,
      onFeedItemVoucher = _onFeedItemVoucher,
      onFeedItemInvestSecurity = _onFeedItemInvestSecurity,
      onFeedItemInvestFollowSecurity = _onFeedItemInvestFollowSecurity,
      onFeedItemInvestExploreSuggest = _onFeedItemInvestExploreSuggest,
      onFeedItemGoogleSponsor = _onFeedItemGoogleSponsor,
      onFeedItemAnswer = _onFeedItemAnswer,
      onFeedItemAnswerTop = _onFeedItemAnswerTop,
      onFeedItemInvestSuggest = _onFeedItemInvestSuggest,
      )
  }

  /**
   * Writes names and values straight into an object the caller has already opened; there is no
   * beginObject or endObject here. The three scalars come first, then the fragments in the same
   * order fromJson reads them.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FeedItemNorteViaFragment) {
    writer.name("__typename")
    // The field is written from typename30, the property that fromJson fills from save_typename.
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename30)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    // The scalar fields are written unconditionally, even though fromJson could build the value
    // with them missing only by getting past its fail calls.
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // A null sub-result means its type condition rejected the typename when the value was read, so
    // nothing is emitted for that fragment.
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
      PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned)
    }
    // This call has no null check, which matches fromJson always filling this sub-result.
    SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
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
      ArticleShareGroupAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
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
      FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemBillboardArticle)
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
      // This is the write side of the one pass that fromJson reads through
      // InvestFollowSecurityAdapter.fromJson.
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
    }
    if (value.onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
    }
    if (value.onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemAnswer)
    }
    if (value.onFeedItemAnswerTop != null) {
      ArticleAdapter.write(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    }
    // This is the last write, so the enclosing object holds the scalars followed by every present
    // fragment's fields, in reading order.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
