/*
 * Converts one feed-item JSON object to a FeedItemArticleFragment and back. fromJson first reads
 * the object's own __typename, id and stat_target. It then parses the same object again: for the
 * article fragment every time, and for each other fragment whose type condition accepts the
 * resolved __typename, rewinding the reader before each pass and keeping each result in a nullable
 * slot. toJson writes the three scalars, then lets each present fragment adapter write its fields
 * into the same object. Both methods start with a name operation, so the reader or writer must
 * already be positioned inside the object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import r4.JsonReader
import r4.JsonWriter

/**
 * Holds no mutable state; everything fromJson builds lives in local variables of a single call.
 */
object FeedItemAdapter26 {
  /**
   * Position in this list is the index selectName returns, so the when branches 0, 1 and 2 depend
   * on this exact order; inserting a name before stat_target without renumbering the branches
   * would send values into the wrong variables.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "stat_target"
  )

  /**
   * typename is the type name the caller already has; it seeds __typename so the result carries a
   * type even when the object itself has no __typename field.
   */
  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): FeedItemArticleFragment {
    var __typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    // Each pass reads one name and its value; any selectName result other than 0, 1 or 2 ends the
    // loop. For fields id then stat_target, the loop takes branch 1, then branch 2, then breaks. A
    // name that appears twice keeps its later value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A __typename field in the object replaces the seeded argument: with typename Foo and a
        // field __typename Bar, the result and every type check below use Bar.
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with this message when __typename is null; past this point the
    // compiler treats it as a non-null String for the type checks and the result.
    checkNotNull(__typename) {
      "__typename was not found"
    }

    // Each matching inline fragment re-reads the object from its start.
    var onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
    // Every optional fragment follows this shape: the type condition is tested against __typename
    // before any input is read, and only a match rewinds and parses. A non-matching fragment
    // therefore leaves its slot null and costs no extra read.
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAccountSuggest"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      // Needed because the scalar loop, and any earlier fragment pass, has already moved the
      // reader past the object's fields; without it the adapter would start mid-object or at its
      // end.
      reader.rewind()
      // The adapter reads the object's fields itself from the rewound reader; this method does not
      // inspect what it consumed.
      onFeedItemAccountSuggest = AccountsAdapter.fromJson(reader, customScalarAdapters)
    }
    // The article fragment has no type condition, so this rewind and parse run for every object,
    // and onFeedItemArticle is the only fragment slot typed non-null.
    reader.rewind()
    // Any exception from this adapter leaves fromJson for every item type, since no condition can
    // skip this pass.
    val onFeedItemArticle: FeedQueryData.OnFeedItemArticle = ArticleFieldAdapter.fromJson(reader, customScalarAdapters)

    // Cost grows with matches: the object's fields are read once by the scalar loop, once for the
    // article fragment and once per matching condition. An item matching two conditions is read
    // four times, and one matching none is read twice.
    var onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleTopic"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemQuestionTopic"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemQuestionTopic = QuestionTopicAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleSponsor"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.fromJson(reader, customScalarAdapters)
    }

    // Since each pass starts from the object's start, the order of these checks does not change
    // which fields a fragment adapter sees; it only sets the order of the reads.
    var onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticlePinned"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemArticlePinned = PinnedArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemNorteVia"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemNorteVia = SeriesResponseAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemSeriesSuggest"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemAction: FeedQueryData.OnFeedItemAction? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAction"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemAction = ContentBlockAdapter3.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleShare"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleShareGroup"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPageSponsor"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemPageSponsor = PageSponsorAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularPremium"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemPopularPremium = FeedAdapter2.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemRemnantSponsor"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemRemnantSponsor = TypenameAdapter26.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemRecentPodcaster"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemRecentPodcaster = AccountsAdapter2.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularTopPick"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemPopularTopPick = FeedAdapter3.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularTopic"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemPopularTopic = TopicsAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemQuestionPreview"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemQuestionPreview = QuestionsAdapter2.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularQuestion"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemPopularQuestion = QuestionsAdapter.fromJson(reader, customScalarAdapters)
    }

    // Example: for an object whose __typename passes only this condition, the reader is rewound
    // twice in all, once for the article fragment and once here, and every other optional slot
    // stays null.
    var onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemQuestion"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter10.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemTopic: FeedQueryData.OnFeedItemTopic? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemTopic"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemTopic = TopicAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleSuggest"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemArticleSuggest = FeedAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemBillboardArticle"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemIxdeRex"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemIxdeRex = IdStatTargetAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemLocation: FeedQueryData.OnFeedItemLocation? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemLocation"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemLocation = FeedItemLocationAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemVoucherSuggest"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemVoucher"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemVoucher = VoucherAdapter2.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestSecurity"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestFollowSecurity"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.fromJson(reader, customScalarAdapters)
    }

    // Apart from the type set, every check passes the same arguments: the resolved __typename,
    // customScalarAdapters.adapters, customScalarAdapters.variables and null. Adding a fragment
    // means copying this shape with a new type set, slot and adapter.
    var onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestExploreSuggest"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemGoogleSponsor"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemGoogleSponsor = StatTargetAdapter4.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAnswer"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemAnswer = ArticleWrapperAdapter7.fromJson(reader, customScalarAdapters)
    }

    var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAnswerTop"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemAnswerTop = ArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    // After the last check, the reader sits wherever the last fragment adapter that ran stopped,
    // at least the article adapter, not where the scalar loop ended.
    var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestSuggest"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemInvestSuggest = FeedDataAdapter.fromJson(reader, customScalarAdapters)
    }
    // id and stat_target are checked only after every fragment pass. When either is missing,
    // CoroutineFailures.fail receives the reader and field name only after the fragment adapters
    // have already run over the object; the scalar values themselves were captured in the first
    // loop.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    // Checked after id, so with both missing, the id failure call comes first.
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    // Slots for unmatched conditions are passed as null, so which optional fragment fields are set
    // shows which type conditions accepted __typename. __typename may be the caller's typename
    // when the object had no such field.
    return FeedItemArticleFragment(
      __typename = __typename,
      id = id,
      stat_target = stat_target,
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
   * Writes flat: the three scalars under their own names, then each present fragment's fields
   * through its adapter with no wrapping name, so fragment fields sit beside id and stat_target in
   * the same object. Unlike fromJson it takes no typename argument; __typename comes from value.
   */
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemArticleFragment,
  ) {
    // The scalars go through the same string adapter fromJson reads them with, each value preceded
    // by its name.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // A null slot is skipped entirely, so a fragment whose condition did not match while parsing
    // adds nothing on the way back out.
    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
    // Written without a null check, mirroring the unconditional parse in fromJson and the non-null
    // type of the article slot.
    ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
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
    // Each write call goes to the same adapter object that fromJson used for that slot, though the
    // method name differs by adapter. Renaming a read or write method in one adapter means
    // updating the matching call in both methods.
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
    // The fragments are written in the same order as the fragment checks in fromJson, ending with
    // this one.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
