/*
 * Parses and writes one feed item whose shape depends on its type. read takes the shared fields in
 * a first pass over the object. It then runs one independent type check per branch, and for each
 * check that passes it rewinds the reader to the start of the object so that branch's adapter
 * reads the same object again. write emits the shared fields and then each present branch in the
 * same order that read uses, so every branch's fields sit in one flat object beside the shared
 * ones. Many local branch holders carry names that differ from the fragment properties they fill,
 * so the constructor call is the mapping to trust.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FeedItemPopularTopPickFeedItemFragment. It has three shared fields plus one optional branch per
 * feed item type, and a branch is filled only when its type condition matches __typename.
 * FeedItemPopularTopPick is the one branch filled without a check.
 */
public object FeedItemAdapter13 {
  /**
   * Only these three names are picked out in the first pass; the remaining fields are left for the
   * branch adapters, which read the object again after a rewind.
   */
  private val FEED_ITEM_NAMES = listOf("__typename","id","stat_target")

  /**
   * The caller supplies a __typename it has already read, and the reader must be positioned in the
   * item's object so that each rewind returns to that object's start. Every branch whose check
   * fails comes back null.
   */
  public fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): FeedItemPopularTopPickFeedItemFragment {
    // Starts as the caller's __typename and is replaced only if the loop also finds a "__typename"
    // field.
    var __typename: String? = __typename
    var id : String? = null
    var stat_target : String? = null
    // This holder is declared ahead of the loop, unlike the other branch holders, but only the
    // FeedItemInvestSuggest check, which runs last, ever sets it.
    var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    while (true) {
      // Indices follow FEED_ITEM_NAMES: 0 is "__typename", 1 is "id", 2 is "stat_target". For
      // example, "stat_target" yields 2 and sets stat_target. Any other result ends the loop.
      when (reader.selectName(FEED_ITEM_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The check also gives __typename the non-null String type that the type checks and the
    // constructor need. Because the check runs after the loop, a "__typename" field in the object
    // overrides the caller's value.
    check(__typename != null) {
      "__typename was not found"
    }
    // Every branch below follows the same pattern, and no check depends on another: nothing stops
    // after the first match. Any branch whose condition TypeConditions.matches accepts for this
    // __typename, given the call's falseVariables and deferredFragmentIdentifiers, is read. For
    // example, if only the FeedItemVoucher check passes, the result carries onFeedItemVoucher and
    // onFeedItemPopularTopPick and every other branch is null.
    var onAccountSuggest0: FeedQueryData.OnFeedItemAccountSuggest? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemAccountSuggest"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      // A rewind is required before each branch adapter. The first pass, or the branch before it,
      // has already moved through the object, and without the rewind the adapter would not start
      // at the object's first field.
      reader.rewind()
      onAccountSuggest0 = AccountsAdapter.resolve(reader, customScalarAdapters)
    }
    // onArticle0 holds the FeedItemArticle branch, read by ArticleFieldAdapter and passed as
    // onFeedItemArticle.
    var onArticle0: FeedQueryData.OnFeedItemArticle? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticle"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onArticle0 = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }
    // onArticleTopic0 is filled by ArticleTopicAdapter only when the FeedItemArticleTopic
    // condition matches.
    var onArticleTopic0: FeedQueryData.OnFeedItemArticleTopic? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticleTopic"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onArticleTopic0 = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }
    // onQuestionTopic0 becomes onFeedItemQuestionTopic and is read through QuestionTopicAdapter.
    var onQuestionTopic0: FeedQueryData.OnFeedItemQuestionTopic? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemQuestionTopic"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onQuestionTopic0 = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }
    // ArticleSponsorAdapter2 requires both "article" and "sponsor_purchase", so a matching item
    // that lacks either one ends in CoroutineFailures.missingField during this branch.
    var onArticleSponsor0: FeedQueryData.OnFeedItemArticleSponsor? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticleSponsor"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onArticleSponsor0 = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }
    // onArticle1 holds the FeedItemArticlePinned branch, not FeedItemArticle, and is passed as
    // onFeedItemArticlePinned.
    var onArticle1: FeedQueryData.OnFeedItemArticlePinned? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticlePinned"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onArticle1 = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // onSeriesResponse0 holds the FeedItemNorteVia branch and is read by SeriesResponseAdapter.
    var onSeriesResponse0: FeedQueryData.OnFeedItemNorteVia? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemNorteVia"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onSeriesResponse0 = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }
    // onSeries holds the FeedItemSeriesSuggest branch and is read by SeriesPageAdapter.
    var onSeries: FeedQueryData.OnFeedItemSeriesSuggest? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemSeriesSuggest"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onSeries = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }
    // onContentBlock0 holds the FeedItemAction branch and is read by ContentBlockAdapter3.
    var onContentBlock0: FeedQueryData.OnFeedItemAction? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemAction"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onContentBlock0 = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }
    // onShare holds FeedItemArticleShare. The group variant right after it has its own check and
    // its own adapter, and it is filled only if that check also passes.
    var onShare: FeedQueryData.OnFeedItemArticleShare? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticleShare"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }
    var onShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticleShareGroup"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }
    // onSponsor holds the FeedItemPageSponsor branch, while onSponsor0 below holds
    // FeedItemRemnantSponsor.
    var onSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemPageSponsor"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }
    // onFeedItemPopularPremium0 is read by FeedAdapter2, which is a different adapter from the
    // FeedAdapter3 used for the unconditioned top pick branch.
    var onFeedItemPopularPremium0: FeedQueryData.OnFeedItemPopularPremium? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemPopularPremium"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onFeedItemPopularPremium0 = FeedAdapter2.resolve(reader, customScalarAdapters)
    }
    // onSponsor0 is read by TypenameAdapter26 and fills onFeedItemRemnantSponsor.
    var onSponsor0: FeedQueryData.OnFeedItemRemnantSponsor? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemRemnantSponsor"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onSponsor0 = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }
    // onAccountSuggest1 holds the FeedItemRecentPodcaster branch through AccountsAdapter2. It is
    // distinct from the FeedItemAccountSuggest branch kept in onAccountSuggest0.
    var onAccountSuggest1: FeedQueryData.OnFeedItemRecentPodcaster? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemRecentPodcaster"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onAccountSuggest1 = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }
    // Read without a type condition
    reader.rewind()
    // Unlike every other branch, this one has no type check. It is parsed for every __typename, its
    // field is non-nullable, and write always emits it.
    val onFeedItemPopularTopPick0: FeedQueryData.OnFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    // onTopic0 holds the FeedItemPopularTopic branch through TopicsAdapter.
    var onTopic0: FeedQueryData.OnFeedItemPopularTopic? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemPopularTopic"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onTopic0 = TopicsAdapter.resolve(reader, customScalarAdapters)
    }
    // onQuestionLink0 holds FeedItemQuestionPreview (QuestionsAdapter2), and onQuestionLink1 below
    // holds FeedItemPopularQuestion (QuestionsAdapter).
    var onQuestionLink0: FeedQueryData.OnFeedItemQuestionPreview? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemQuestionPreview"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onQuestionLink0 = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }
    var onQuestionLink1: FeedQueryData.OnFeedItemPopularQuestion? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemPopularQuestion"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onQuestionLink1 = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }
    // onFeedItemQuestion0 holds the FeedItemQuestion branch through QuestionAdapter10.
    var onFeedItemQuestion0: FeedQueryData.OnFeedItemQuestion? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemQuestion"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onFeedItemQuestion0 = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }
    // onTopic1 holds the plain FeedItemTopic branch through TopicAdapter, separate from the
    // FeedItemPopularTopic branch in onTopic0.
    var onTopic1: FeedQueryData.OnFeedItemTopic? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemTopic"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onTopic1 = TopicAdapter.resolve(reader, customScalarAdapters)
    }
    // FeedAdapter reads the FeedItemArticleSuggest branch into onFeedItemArticleSuggest0.
    var onFeedItemArticleSuggest0: FeedQueryData.OnFeedItemArticleSuggest? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemArticleSuggest"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onFeedItemArticleSuggest0 = FeedAdapter.resolve(reader, customScalarAdapters)
    }
    // FeedItemBillboardArticleAdapter reads the FeedItemBillboardArticle branch into
    // onBillboardArticle0.
    var onBillboardArticle0: FeedQueryData.OnFeedItemBillboardArticle? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemBillboardArticle"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onBillboardArticle0 = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // onTopic2 holds the FeedItemIxdeRex branch and is read with IdStatTargetAdapter.
    var onTopic2: FeedQueryData.OnFeedItemIxdeRex? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemIxdeRex"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onTopic2 = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }
    // onLocation0 holds the FeedItemLocation branch through FeedItemLocationAdapter.
    var onLocation0: FeedQueryData.OnFeedItemLocation? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemLocation"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onLocation0 = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }
    // onVoucherSuggest0 holds FeedItemVoucherSuggest (SeeMoreVouchersAdapter), and onVoucher0
    // below holds FeedItemVoucher (VoucherAdapter2). The two are checked separately.
    var onVoucherSuggest0: FeedQueryData.OnFeedItemVoucherSuggest? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemVoucherSuggest"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onVoucherSuggest0 = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }
    var onVoucher0: FeedQueryData.OnFeedItemVoucher? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemVoucher"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onVoucher0 = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }
    // onInvestSecurity0 holds the FeedItemInvestSecurity branch and is read by
    // InvestSecurityAdapter4.
    var onInvestSecurity0: FeedQueryData.OnFeedItemInvestSecurity? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemInvestSecurity"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onInvestSecurity0 = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }
    // onInvestFollowSecurity0 holds the FeedItemInvestFollowSecurity branch through
    // InvestFollowSecurityAdapter.
    var onInvestFollowSecurity0: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemInvestFollowSecurity"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onInvestFollowSecurity0 = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }
    // FeedFieldAdapter reads the FeedItemInvestExploreSuggest branch into
    // onFeedItemInvestExploreSuggest0.
    var onFeedItemInvestExploreSuggest0: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemInvestExploreSuggest"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onFeedItemInvestExploreSuggest0 = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }
    // onStatTarget holds the FeedItemGoogleSponsor branch and is read by StatTargetAdapter4.
    var onStatTarget: FeedQueryData.OnFeedItemGoogleSponsor? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemGoogleSponsor"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onStatTarget = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }
    // onAnswer0 holds FeedItemAnswer through ArticleWrapperAdapter7, and onFeedItemAnswerTop0
    // below holds FeedItemAnswerTop through ArticleAdapter.
    var onAnswer0: FeedQueryData.OnFeedItemAnswer? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemAnswer"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onAnswer0 = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }
    var onFeedItemAnswerTop0: FeedQueryData.OnFeedItemAnswerTop? = null
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemAnswerTop"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onFeedItemAnswerTop0 = ArticleAdapter.resolve(reader, customScalarAdapters)
    }
    // This last check assigns the holder declared before the loop, reading it with
    // FeedDataAdapter.
    if (TypeConditions.matches(
            TypeConditions.of("FeedItemInvestSuggest"),
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )) {
      reader.rewind()
      onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }
    // id and stat_target are required: any of them the first pass never read goes to
    // CoroutineFailures.missingField with its name. At this point the reader is wherever the last
    // branch adapter left it, and that is the reader missingField receives.
    return FeedItemPopularTopPickFeedItemFragment(
        __typename = __typename,
        id = id ?: CoroutineFailures.missingField(reader, "id"),
        stat_target = stat_target ?: CoroutineFailures.missingField(reader, "stat_target"),
        onFeedItemAccountSuggest = onAccountSuggest0,
        onFeedItemArticle = onArticle0,
        onFeedItemArticleTopic = onArticleTopic0,
        onFeedItemQuestionTopic = onQuestionTopic0,
        onFeedItemArticleSponsor = onArticleSponsor0,
        onFeedItemArticlePinned = onArticle1,
        onFeedItemNorteVia = onSeriesResponse0,
        onFeedItemSeriesSuggest = onSeries,
        onFeedItemAction = onContentBlock0,
        onFeedItemArticleShare = onShare,
        onFeedItemArticleShareGroup = onShareGroup,
        onFeedItemPageSponsor = onSponsor,
        onFeedItemPopularPremium = onFeedItemPopularPremium0,
        onFeedItemRemnantSponsor = onSponsor0,
        onFeedItemRecentPodcaster = onAccountSuggest1,
        onFeedItemPopularTopPick = onFeedItemPopularTopPick0,
        onFeedItemPopularTopic = onTopic0,
        onFeedItemQuestionPreview = onQuestionLink0,
        onFeedItemPopularQuestion = onQuestionLink1,
        onFeedItemQuestion = onFeedItemQuestion0,
        onFeedItemTopic = onTopic1,
        onFeedItemArticleSuggest = onFeedItemArticleSuggest0,
        onFeedItemBillboardArticle = onBillboardArticle0,
        onFeedItemIxdeRex = onTopic2,
        onFeedItemLocation = onLocation0,
        onFeedItemVoucherSuggest = onVoucherSuggest0,
        onFeedItemVoucher = onVoucher0,
        onFeedItemInvestSecurity = onInvestSecurity0,
        onFeedItemInvestFollowSecurity = onInvestFollowSecurity0,
        onFeedItemInvestExploreSuggest = onFeedItemInvestExploreSuggest0,
        onFeedItemGoogleSponsor = onStatTarget,
        onFeedItemAnswer = onAnswer0,
        onFeedItemAnswerTop = onFeedItemAnswerTop0,
        onFeedItemInvestSuggest = onFeedItemInvestSuggest
    )
  }

  /**
   * write opens and closes no object, so that is left to the caller. The three shared fields come
   * first, then each present branch's writer in read's order. No branch call is preceded by a
   * writer.name, so each branch's fields join the same object.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedItemPopularTopPickFeedItemFragment,
  ): Unit {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // A null branch writes nothing. A value built by read therefore writes back only the branches
    // whose checks passed, plus the top pick branch.
    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest!!)
    }
    if (value.onFeedItemArticle != null) {
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle!!)
    }
    if (value.onFeedItemArticleTopic != null) {
      ArticleTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleTopic!!)
    }
    if (value.onFeedItemQuestionTopic != null) {
      QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestionTopic!!)
    }
    if (value.onFeedItemArticleSponsor != null) {
      ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor!!)
    }
    if (value.onFeedItemArticlePinned != null) {
      PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned!!)
    }
    if (value.onFeedItemNorteVia != null) {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia!!)
    }
    if (value.onFeedItemSeriesSuggest != null) {
      SeriesPageAdapter.toJson(writer, customScalarAdapters, value.onFeedItemSeriesSuggest!!)
    }
    if (value.onFeedItemAction != null) {
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction!!)
    }
    if (value.onFeedItemArticleShare != null) {
      FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShare!!)
    }
    if (value.onFeedItemArticleShareGroup != null) {
      ArticleShareGroupAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleShareGroup!!)
    }
    if (value.onFeedItemPageSponsor != null) {
      PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor!!)
    }
    if (value.onFeedItemPopularPremium != null) {
      FeedAdapter2.write(writer, customScalarAdapters, value.onFeedItemPopularPremium!!)
    }
    // TypenameAdapter26 writes the RemnantSponsor branch here, matching the adapter that read uses
    // for it.
    if (value.onFeedItemRemnantSponsor != null) {
      TypenameAdapter26.toJson(writer, customScalarAdapters, value.onFeedItemRemnantSponsor!!)
    }
    if (value.onFeedItemRecentPodcaster != null) {
      AccountsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemRecentPodcaster!!)
    }
    // This call has no null test because onFeedItemPopularTopPick is non-nullable. Its place
    // between the RecentPodcaster and PopularTopic branches mirrors the order in read.
    FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
    if (value.onFeedItemPopularTopic != null) {
      TopicsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopic!!)
    }
    if (value.onFeedItemQuestionPreview != null) {
      QuestionsAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemQuestionPreview!!)
    }
    if (value.onFeedItemPopularQuestion != null) {
      QuestionsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPopularQuestion!!)
    }
    if (value.onFeedItemQuestion != null) {
      QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion!!)
    }
    if (value.onFeedItemTopic != null) {
      TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic!!)
    }
    if (value.onFeedItemArticleSuggest != null) {
      FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest!!)
    }
    if (value.onFeedItemBillboardArticle != null) {
      FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemBillboardArticle!!)
    }
    if (value.onFeedItemIxdeRex != null) {
      IdStatTargetAdapter.write(writer, customScalarAdapters, value.onFeedItemIxdeRex!!)
    }
    if (value.onFeedItemLocation != null) {
      FeedItemLocationAdapter.write(writer, customScalarAdapters, value.onFeedItemLocation!!)
    }
    if (value.onFeedItemVoucherSuggest != null) {
      SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest!!)
    }
    if (value.onFeedItemVoucher != null) {
      VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher!!)
    }
    if (value.onFeedItemInvestSecurity != null) {
      InvestSecurityAdapter4.write(writer, customScalarAdapters, value.onFeedItemInvestSecurity!!)
    }
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity!!)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest!!)
    }
    if (value.onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.write(writer, customScalarAdapters, value.onFeedItemGoogleSponsor!!)
    }
    // The FeedItemAnswer branch goes through ArticleWrapperAdapter7.accept, whereas its neighbours
    // call write or toJson.
    if (value.onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.accept(writer, customScalarAdapters, value.onFeedItemAnswer!!)
    }
    if (value.onFeedItemAnswerTop != null) {
      ArticleAdapter.write(writer, customScalarAdapters, value.onFeedItemAnswerTop!!)
    }
    // This branch is written last, matching the final check in read.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest!!)
    }
  }
}
