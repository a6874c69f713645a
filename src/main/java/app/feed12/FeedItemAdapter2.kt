/*
 * Converts one InvestSuggest feed item between JSON and FeedItemInvestSuggestFeedItemFragment. In
 * a first pass, read takes the three shared fields. It then rewinds the reader for each fragment
 * adapter whose type condition accepts the typename, and rewinds once more for the InvestSuggest
 * part, which it reads without any test, so each adapter parses the same object from its start.
 * write emits the shared fields, then every non-null part in the order read fills them, into an
 * object the caller opens and closes. RESPONSE_NAMES ties the selectName results to the branches
 * of the first pass.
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
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.TypeConditions
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FeedItemInvestSuggestFeedItemFragment, the InvestSuggest feed item, for FeedItemAdapter42: the
 * shared fields, then every part whose type condition holds; the InvestSuggest part is read for
 * every item of this type.
 */
public object FeedItemAdapter2 {
  /**
   * The caller passes the typename it already knows, and that value seeds __typename. This lets
   * the object omit the field.
   */
  public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename:
      String): FeedItemInvestSuggestFeedItemFragment {
    // Because the parameter is a non-null String, __typename starts non-null, so the error below
    // is reached when the first pass assigns null to it, not when the field is absent. Example:
    // read(reader, adapters, "FeedItemInvestSuggest") on an object with no __typename keeps that
    // seed, and the conditions test "FeedItemInvestSuggest". The same call on an object whose
    // __typename is "X" tests "X" instead.
    var __typename: String? = typename
    // id and stat_target start null, so an object lacking either is caught by the checks after the
    // fragment reads.
    var id: String? = null
    // stat_target takes the same path as id: only branch 2 of the loop sets it, and it is checked
    // only after all fragments are read.
    var stat_target: String? = null
    // The AccountSuggest holder follows the same null rule as the holders declared below it. It is
    // the first part tested in read and the first written in write.
    var onFeedItemAccountSuggest: OnFeedItemAccountSuggest? = null
    // From here on, each holder stays null unless its condition holds below. toJson skips every
    // null holder, so a fragment that was not read is also left out of the output.
    var onFeedItemArticle: OnFeedItemArticle? = null
    // Each holder maps to the constructor argument of the same name in the return below. A holder
    // that is read here but not passed there would be filled and then dropped.
    var onFeedItemArticleTopic: OnFeedItemArticleTopic? = null
    var onFeedItemQuestionTopic: OnFeedItemQuestionTopic? = null
    var onFeedItemArticleSponsor: OnFeedItemArticleSponsor? = null
    var onFeedItemArticlePinned: OnFeedItemArticlePinned? = null
    var onFeedItemNorteVia: OnFeedItemNorteVia? = null
    var onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest? = null
    var onFeedItemAction: OnFeedItemAction? = null
    var onFeedItemArticleShare: OnFeedItemArticleShare? = null
    var onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup? = null
    var onFeedItemPageSponsor: OnFeedItemPageSponsor? = null
    var onFeedItemPopularPremium: OnFeedItemPopularPremium? = null
    var onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor? = null
    var onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster? = null
    var onFeedItemPopularTopPick: OnFeedItemPopularTopPick? = null
    var onFeedItemPopularTopic: OnFeedItemPopularTopic? = null
    var onFeedItemQuestionPreview: OnFeedItemQuestionPreview? = null
    var onFeedItemPopularQuestion: OnFeedItemPopularQuestion? = null
    var onFeedItemQuestion: OnFeedItemQuestion? = null
    var onFeedItemTopic: OnFeedItemTopic? = null
    var onFeedItemArticleSuggest: OnFeedItemArticleSuggest? = null
    var onFeedItemBillboardArticle: OnFeedItemBillboardArticle? = null
    var onFeedItemIxdeRex: OnFeedItemIxdeRex? = null
    var onFeedItemLocation: OnFeedItemLocation? = null
    var onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest? = null
    var onFeedItemVoucher: OnFeedItemVoucher? = null
    var onFeedItemInvestSecurity: OnFeedItemInvestSecurity? = null
    var onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity? = null
    var onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest? = null
    var onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor? = null
    var onFeedItemAnswer: OnFeedItemAnswer? = null
    var onFeedItemAnswerTop: OnFeedItemAnswerTop? = null
    // This is the one holder that read assigns without a type condition, so after read it holds
    // whatever FeedDataAdapter.resolve returned. It is the last part read and the last written.
    var onFeedItemInvestSuggest: OnFeedItemInvestSuggest? = null
    // This loop reads only the three shared fields. selectName gives a name's index in
    // RESPONSE_NAMES, and any other result ends the loop, so whatever else the object holds is
    // left to the fragment adapters that reread it.
    while (true) {
      // Example: for an object whose first names are __typename, id and stat_target, selectName
      // yields 0, 1 and 2 and fills the three locals in turn, and the next result outside 0..2
      // breaks the loop. A name that comes back twice is stored twice, so the later value wins.
      // The cast to String? lets a null result through to the checks further down instead of
      // failing here.
      when (reader.selectName(RESPONSE_NAMES)) {
        // A __typename that reads as null replaces the caller's seed with null, and the check
        // below then raises an error instead of falling back to the seed.
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Every type condition below needs a non-null typename, so this is the one shared field
    // checked before any fragment is read.
    val __typename__ = __typename ?: error("__typename was not found")
    // Each fragment adapter reads the same object again from its start
    reader.rewind()
    // Every conditional read passes the same five arguments, and only the type name given to
    // possibleTypes changes. Adding a part therefore needs a new holder, a new if with its own
    // rewind, an argument in the constructor call and a matching branch in write.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAccountSuggest"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      // Nothing moves the reader between the rewind above and this one, so this first part starts
      // at the object's start either way.
      reader.rewind()
      // AccountsAdapter parses the object from where the rewind put the reader. If it throws, the
      // exception leaves read at once, so no later holder is filled and no fragment value is
      // returned.
      onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }
    // The conditions are separate ifs, not an else-if chain, so more than one fragment is filled
    // when more than one condition accepts the typename. Each test also receives the variables and
    // deferredFragmentIds, so its result can change with them even for the same typename. The
    // rewind sits inside the if so a failed test costs no reread. It must come directly before
    // resolve because the previous adapter left the reader wherever it stopped.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      // The ArticleFieldAdapter result lands in onFeedItemArticle, and write sends it back through
      // ArticleFieldAdapter.toJson. The reader and the writer of each part live in the same
      // adapter, so a change to one must keep the other matching.
      onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleTopic"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionTopic"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      // Each adapter starts from a rewind, so the order of these blocks does not change the
      // position any part reads from. The order decides only which part's error is raised first,
      // and it matches the order write uses.
      onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticlePinned"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemNorteVia"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      // NorteVia is filled by SeriesResponseAdapter, and SeriesSuggest just below is filled by
      // SeriesPageAdapter. Holder names and adapter names do not line up one to one, so pair them
      // by the assignments here and in write, not by name.
      onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemSeriesSuggest"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAction"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShare"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShareGroup"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPageSponsor"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularPremium"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRemnantSponsor"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRecentPodcaster"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopPick"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopic"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionPreview"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularQuestion"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestion"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemTopic"), customScalarAdapters.variables, __typename__,
        customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSuggest"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemBillboardArticle"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemIxdeRex"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemLocation"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucherSuggest"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucher"), customScalarAdapters.variables, __typename__,
        customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSecurity"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      // InvestSecurity, InvestFollowSecurity and InvestExploreSuggest are each tested on their
      // own. None of them stands in for the InvestSuggest part, which is read separately after
      // every conditional block.
      onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestFollowSecurity"),
        customScalarAdapters.variables, __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestExploreSuggest"),
        customScalarAdapters.variables, __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemGoogleSponsor"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswer"), customScalarAdapters.variables, __typename__,
        customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }
    // AnswerTop is the last conditional part. After this block the reader sits wherever the last
    // adapter that ran stopped, which is why the InvestSuggest read has its own rewind in front of
    // it.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswerTop"), customScalarAdapters.variables,
        __typename__, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // This part is read for every item of this type, whatever the type conditions say.
    reader.rewind()
      // The result is stored with no null check here; write tests it for null before writing, as
      // it does every other part.
      onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    // id and stat_target are checked only after every fragment has been read, so an error raised
    // inside a fragment adapter surfaces before a missing id does. A missing or null value for
    // either is handed to CoroutineFailures.fail with the field name.
    val id__ = id
    // Example: an object with __typename and stat_target but no id leaves id null. Every fragment
    // is still read, and then CoroutineFailures.fail receives the reader and "id".
    if (id__ == null) {
      CoroutineFailures.fail(reader, "id")
    }
    val stat_target__ = stat_target
    // This test comes after the one for id, so an object lacking both reaches the id failure
    // first, and this failure only if the call for id returns.
    if (stat_target__ == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    // Each holder is passed as is, so a fragment whose condition failed arrives here as null.
    return FeedItemInvestSuggestFeedItemFragment(
      __typename = __typename__,
      id = id__,
      stat_target = stat_target__,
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
   * This writes fields into an object the caller has already opened. Nothing here begins or ends
   * it, and the fragment adapters get the same writer with no new object opened for them. Shared
   * fields go first, then fragments in the same order fromJson reads them.
   */
  public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedItemInvestSuggestFeedItemFragment) {
    // Each shared name is written just before its value. write checks the value against no type
    // condition, so the __typename written is whatever the value holds.
    writer.name("__typename")
    // The one Resolver<String> fetched here writes all three shared fields, so a change in how it
    // writes strings affects __typename, id and stat_target alike.
    val Adapters_StringAdapter: Resolver<String> = Adapters.StringAdapter
    // This writes the stored __typename. That is the one read from the object when it carried the
    // field, otherwise the typename read was given.
    Adapters_StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // id and stat_target go out from the value as they stand, and write adds no check of its own.
    // A value built outside read is written with whatever these fields hold.
    writer.name("id")
    Adapters_StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters_StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // AccountsAdapter.write pairs with the AccountsAdapter.resolve call in read. Each part below
    // is written by the adapter that read it, through whichever writer method that adapter offers.
    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
    // Presence, not __typename, decides what is written. Each fragment goes out only when
    // non-null, so a value built by fromJson writes back the fragments that fromJson filled.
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
      ArticleSponsorAdapter2.write(writer, customScalarAdapters,
          value.onFeedItemArticleSponsor)
    }
    // Writer method names vary by adapter: toJson, write, writeArticle, writeFields,
    // writeArticleShare and writeBillboardArticle all appear. A new branch must call the method
    // the adapter in hand actually has.
    if (value.onFeedItemArticlePinned != null) {
      PinnedArticleAdapter.writeArticle(writer, customScalarAdapters,
          value.onFeedItemArticlePinned)
    }
    if (value.onFeedItemNorteVia != null) {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
    }
    if (value.onFeedItemSeriesSuggest != null) {
      SeriesPageAdapter.writeFields(writer, customScalarAdapters,
          value.onFeedItemSeriesSuggest)
    }
    if (value.onFeedItemAction != null) {
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
    }
    if (value.onFeedItemArticleShare != null) {
      FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters,
          value.onFeedItemArticleShare)
    }
    if (value.onFeedItemArticleShareGroup != null) {
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticleShareGroup)
    }
    if (value.onFeedItemPageSponsor != null) {
      PageSponsorAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemPageSponsor)
    }
    if (value.onFeedItemPopularPremium != null) {
      FeedAdapter2.write(writer, customScalarAdapters, value.onFeedItemPopularPremium)
    }
    if (value.onFeedItemRemnantSponsor != null) {
      TypenameAdapter26.toJson(writer, customScalarAdapters,
          value.onFeedItemRemnantSponsor)
    }
    // RecentPodcaster goes through AccountsAdapter2, while AccountSuggest above uses
    // AccountsAdapter; these are separate adapters for separate holders.
    if (value.onFeedItemRecentPodcaster != null) {
      AccountsAdapter2.toJson(writer, customScalarAdapters,
          value.onFeedItemRecentPodcaster)
    }
    if (value.onFeedItemPopularTopPick != null) {
      FeedAdapter3.toJson(writer, customScalarAdapters,
          value.onFeedItemPopularTopPick)
    }
    if (value.onFeedItemPopularTopic != null) {
      TopicsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopic)
    }
    if (value.onFeedItemQuestionPreview != null) {
      QuestionsAdapter2.toJson(writer, customScalarAdapters,
          value.onFeedItemQuestionPreview)
    }
    if (value.onFeedItemPopularQuestion != null) {
      QuestionsAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemPopularQuestion)
    }
    // Question uses QuestionAdapter10, PopularQuestion uses QuestionsAdapter and QuestionPreview
    // uses QuestionsAdapter2. Each branch must name the adapter that read the same holder in read.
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
      FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters,
          value.onFeedItemBillboardArticle)
    }
    if (value.onFeedItemIxdeRex != null) {
      IdStatTargetAdapter.write(writer, customScalarAdapters,
          value.onFeedItemIxdeRex)
    }
    if (value.onFeedItemLocation != null) {
      FeedItemLocationAdapter.write(writer, customScalarAdapters,
          value.onFeedItemLocation)
    }
    if (value.onFeedItemVoucherSuggest != null) {
      SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemVoucherSuggest)
    }
    if (value.onFeedItemVoucher != null) {
      VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
    }
    if (value.onFeedItemInvestSecurity != null) {
      InvestSecurityAdapter4.write(writer, customScalarAdapters,
          value.onFeedItemInvestSecurity)
    }
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemInvestFollowSecurity)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemInvestExploreSuggest)
    }
    if (value.onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.write(writer, customScalarAdapters,
          value.onFeedItemGoogleSponsor)
    }
    if (value.onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters,
          value.onFeedItemAnswer)
    }
    if (value.onFeedItemAnswerTop != null) {
      ArticleAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    }
    // InvestSuggest is written last, after every conditional part, just as read fills it last.
    // Because of its null test, a value holding null here writes only the shared fields and the
    // other parts.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemInvestSuggest)
    }
  }

  /**
   * Positions 0, 1 and 2 are the branches of the when in fromJson, so reordering this list without
   * the branches would store values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")
}
