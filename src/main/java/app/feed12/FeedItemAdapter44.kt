/*
 * Reads and writes a feed item fragment whose content depends on its GraphQL typename, inside a
 * JSON object the caller has opened. readFeedItem first scans for __typename, id and stat_target.
 * Then, for each type condition the typename satisfies, it rewinds the reader and lets that
 * fragment's adapter read the same object again; one sponsor fragment is read for every typename.
 * Every result goes positionally into FeedItemGoogleSponsorFeedItemFragment, so the checks, the
 * constructor arguments and the writes in writeFeedItem all follow one shared order. writeFeedItem
 * emits the three scalars and then only the fragments that are present.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemAccountSuggest
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion
import app.feed12.FeedQueryData.OnFeedItemAction
import app.feed12.FeedQueryData.OnFeedItemAnswer
import app.feed12.FeedQueryData.OnFeedItemAnswerTop
import app.feed12.FeedQueryData.OnFeedItemArticlePinned
import app.feed12.FeedQueryData.OnFeedItemArticleShare
import app.feed12.FeedQueryData.OnFeedItemArticleShareGroup
import app.feed12.FeedQueryData.OnFeedItemArticleSuggest
import app.feed12.FeedQueryData.OnFeedItemArticleTopic
import app.feed12.FeedQueryData.OnFeedItemBillboardArticle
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
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This object implements no Resolver methods, so callers invoke readFeedItem and writeFeedItem by
 * name. Both work on fields only and never open or close the object themselves.
 */
object FeedItemAdapter44 {
  /**
   * selectName returns a position in this list: in the loop below, 0 sets typename, 1 sets id and
   * 2 sets stat_target. Reordering the entries means changing those branches too.
   */
  private val RESPONSE_FIELDS = listOf("__typename", "id", "stat_target")

  /**
   * The reader must sit inside the item's object and must support rewind, since every matched
   * fragment rereads the object from its start. The result always has id, stat_target and the
   * sponsor fragment filled; every other fragment slot is either read or null.
   */
  public fun readFeedItem(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): FeedItemGoogleSponsorFeedItemFragment {
    // This local var shadows the parameter and starts with the caller's typename, so matching
    // still works when the object has no __typename field. If the object does carry one, the loop
    // replaces it.
    var typename: String? = typename
    // Each fragment slot stays null unless its type condition matches below. A null slot later
    // makes writeFeedItem skip that fragment.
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
    var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
    var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
    var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    // id and stat_target are required. They start null and, if the object never supplies them, are
    // reported through CoroutineFailures.fail after all fragments are read.
    var id: String? = null
    var stat_target: String? = null
    // Loops until selectName yields an index outside 0..2, keeping the last value seen for each
    // listed name. Afterwards the reader is no longer at the start of the object, which is why
    // every fragment read below rewinds first.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // A __typename in the object overrides the one passed in, and that value drives every type
        // check. For example, called with FeedItemTopic on an object whose __typename reads
        // FeedItemQuestion, the checks run against FeedItemQuestion.
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Kotlin's check throws IllegalStateException with this message when typename is null. It also
    // lets typename be used as a non-null String in the matches calls and in the constructor
    // below.
    check(typename != null) { "__typename was not found" }
    // Each fragment is read again from the start of the object, only when the typename matches its type condition.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAccountSuggest"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      // Without this rewind, the fragment adapter would start where the scan or the previous
      // adapter stopped, and it would miss fields that came earlier in the object.
      reader.rewind()
      // This adapter consumes the object's fields. The next rewind undoes that before the
      // following check.
      onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }
    // These are separate ifs, not else-if, so a typename that satisfies several conditions fills
    // several slots, each read independently from the start.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }
    // Each check asks TypeConditions.matches whether typename is among possibleTypes of the named
    // condition. In this method the condition name and the slot name always agree, as
    // FeedItemArticleTopic does with onFeedItemArticleTopic here.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleTopic"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemQuestionTopic"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticlePinned"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemNorteVia"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemSeriesSuggest"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }
    // Each slot is read by the same adapter object that writes it in writeFeedItem, as
    // ContentBlockAdapter3 does for onFeedItemAction. Changing the adapter on one side only would
    // make reading and writing disagree.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAction"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleShare"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleShareGroup"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPageSponsor"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularPremium"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemRemnantSponsor"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemRecentPodcaster"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularTopPick"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularTopic"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemQuestionPreview"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemPopularQuestion"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemQuestion"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemTopic"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemArticleSuggest"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemBillboardArticle"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemIxdeRex"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemLocation"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemVoucherSuggest"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemVoucher"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestSecurity"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestFollowSecurity"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestExploreSuggest"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }
    // The sponsor fragment is read with no type check, so StatTargetAdapter4 runs for every
    // typename. Its place between InvestExploreSuggest and Answer matches its argument position in
    // the constructor and its write in writeFeedItem.
    reader.rewind()
    // This is a val, unlike the other slots, because it is set on every path and is passed on
    // without a null check.
    val onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    // The remaining checks work like those above. They come after the sponsor read, in the same
    // order that the constructor and writeFeedItem use.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAnswer"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemAnswerTop"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // Adding a fragment needs four matching edits: a nullable var, a check in this sequence, an
    // argument at the same position in the constructor and a null-guarded write in writeFeedItem.
    // An argument out of place would pair a value with the wrong slot.
    if (TypeConditions.matches(TypeConditions.possibleTypes("FeedItemInvestSuggest"), customScalarAdapters.getScalarAdapters(), typename, customScalarAdapters.getVariables(), null)) {
      reader.rewind()
      onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }
    // These checks run after every fragment adapter. If a fragment adapter fails, that failure
    // therefore comes before a missing id or stat_target is reported.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    // The arguments are positional: typename, id, stat_target, then the fragments in check order
    // with the sponsor fragment in its place. For example, a typename of FeedItemVoucher that
    // satisfies only the FeedItemVoucher condition yields id, stat_target, onFeedItemVoucher and
    // onFeedItemGoogleSponsor, with every other fragment null.
    return FeedItemGoogleSponsorFeedItemFragment(typename, id, stat_target, onFeedItemAccountSuggest, onFeedItemArticle, onFeedItemArticleTopic, onFeedItemQuestionTopic, onFeedItemArticleSponsor, onFeedItemArticlePinned, onFeedItemNorteVia, onFeedItemSeriesSuggest, onFeedItemAction, onFeedItemArticleShare, onFeedItemArticleShareGroup, onFeedItemPageSponsor, onFeedItemPopularPremium, onFeedItemRemnantSponsor, onFeedItemRecentPodcaster, onFeedItemPopularTopPick, onFeedItemPopularTopic, onFeedItemQuestionPreview, onFeedItemPopularQuestion, onFeedItemQuestion, onFeedItemTopic, onFeedItemArticleSuggest, onFeedItemBillboardArticle, onFeedItemIxdeRex, onFeedItemLocation, onFeedItemVoucherSuggest, onFeedItemVoucher, onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor, onFeedItemAnswer, onFeedItemAnswerTop, onFeedItemInvestSuggest)
  }

  /**
   * Writes into an object the caller has already begun and will end. Each slot is written by the
   * same adapter object that reads it in readFeedItem, in the same order.
   */
  public fun writeFeedItem(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemGoogleSponsorFeedItemFragment,
  ) {
    // The three scalars are written unconditionally and first, before any fragment fields.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // A null slot means its type condition did not match when the item was read, so nothing is
    // written for it. A non-null slot adds that fragment's fields to the same object.
    value.onFeedItemAccountSuggest?.let { it ->
      AccountsAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticle?.let { it ->
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleTopic?.let { it ->
      ArticleTopicAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemQuestionTopic?.let { it ->
      QuestionTopicAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleSponsor?.let { it ->
      ArticleSponsorAdapter2.write(writer, customScalarAdapters, it)
    }
    // The write entry point differs between adapters (write, toJson, writeArticle, writeFields and
    // others). Each call uses the method that particular adapter exposes.
    value.onFeedItemArticlePinned?.let { it ->
      PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, it)
    }
    value.onFeedItemNorteVia?.let { it ->
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemSeriesSuggest?.let { it ->
      SeriesPageAdapter.writeFields(writer, customScalarAdapters, it)
    }
    value.onFeedItemAction?.let { it ->
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleShare?.let { it ->
      FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleShareGroup?.let { it ->
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPageSponsor?.let { it ->
      PageSponsorAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularPremium?.let { it ->
      FeedAdapter2.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemRemnantSponsor?.let { it ->
      TypenameAdapter26.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemRecentPodcaster?.let { it ->
      AccountsAdapter2.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularTopPick?.let { it ->
      FeedAdapter3.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularTopic?.let { it ->
      TopicsAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemQuestionPreview?.let { it ->
      QuestionsAdapter2.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularQuestion?.let { it ->
      QuestionsAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemQuestion?.let { it ->
      QuestionAdapter10.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemTopic?.let { it ->
      TopicAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleSuggest?.let { it ->
      FeedAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemBillboardArticle?.let { it ->
      FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, it)
    }
    value.onFeedItemIxdeRex?.let { it ->
      IdStatTargetAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemLocation?.let { it ->
      FeedItemLocationAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemVoucherSuggest?.let { it ->
      SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemVoucher?.let { it ->
      VoucherAdapter2.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestSecurity?.let { it ->
      InvestSecurityAdapter4.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestFollowSecurity?.let { it ->
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestExploreSuggest?.let { it ->
      FeedFieldAdapter.toJson(writer, customScalarAdapters, it)
    }
    // The sponsor fragment is written with no null guard, matching its unconditional read, so
    // value.onFeedItemGoogleSponsor must always be set.
    StatTargetAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
    value.onFeedItemAnswer?.let { it ->
      ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, it)
    }
    value.onFeedItemAnswerTop?.let { it ->
      ArticleAdapter.writeFields(writer, customScalarAdapters, it)
    }
    // This is the last slot, matching the last check and the last constructor argument in
    // readFeedItem.
    value.onFeedItemInvestSuggest?.let { it ->
      FeedDataAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
