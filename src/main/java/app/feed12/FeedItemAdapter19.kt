/*
 * Converts one feed item between a reader or writer and a FeedItemActionFragment holding
 * __typename, id, stat_target and one nullable slot per feed item variant. read first pulls the
 * three scalar fields in a key loop. It then fills each variant slot whose condition holds for the
 * settled __typename by handing the reader to that variant's own adapter object. write mirrors
 * this: the scalars go out first, then every non-null variant through the adapter object that read
 * it, in the same order. The action slot is the exception on both sides, being read and written
 * for every item whatever its __typename.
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
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion

/**
 * Holds no mutable state beyond the constant key list; unlike IdAdapter2 it implements no adapter
 * interface, and its read takes an extra typename parameter.
 */
object FeedItemAdapter19 {
  /**
   * Positions matter: read matches the index returned by reader.a1 against 0, 1 and 2, so index 0
   * feeds __typename, 1 feeds id and 2 feeds stat_target. Inserting or reordering a key here
   * without changing the when branches sends a value into the wrong variable, and a new key needs
   * its own branch.
   */
  private val RESPONSE_KEYS: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * Works in three phases on one reader: the scalar loop, then the variant blocks in a fixed
   * order, then the checks for id and stat_target before the fragment is built. The variant
   * conditions depend on __typename, so they cannot run before the loop has finished.
   */
  public fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedItemActionFragment {
    // The typename argument seeds this variable, so a fragment can be built even when no
    // __typename key turns up in the loop; if one does, its value replaces the argument.
    var __typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    // One nullable local per variant, all starting null; each must also appear in its condition
    // block, in the FeedItemActionFragment call and in write, or that variant is dropped on one
    // side of the round trip.
    var onFeedItemAccountSuggest: OnFeedItemAccountSuggest? = null
    var onFeedItemArticle: OnFeedItemArticle? = null
    var onFeedItemArticleTopic: OnFeedItemArticleTopic? = null
    var onFeedItemQuestionTopic: OnFeedItemQuestionTopic? = null
    var onFeedItemArticleSponsor: OnFeedItemArticleSponsor? = null
    var onFeedItemArticlePinned: OnFeedItemArticlePinned? = null
    var onFeedItemNorteVia: OnFeedItemNorteVia? = null
    var onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest? = null
    // Named action here but passed on as onFeedItemAction; unlike its neighbours it is assigned on
    // every run that gets past the typename check, because its read has no condition.
    var action: OnFeedItemAction? = null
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
    var onFeedItemInvestSuggest: OnFeedItemInvestSuggest? = null
    // Repeats until the index from reader.a1 is anything other than 0, 1 or 2, and the break
    // inside when leaves this while loop. For example, indexes 1, 2, 0 and then 3 give three
    // assignments (id, stat_target, __typename) and stop on the fourth.
    while (true)   {
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The variable starts from the non-null typename argument, so this check fails only when a
    // read at index 0 stored null; it then throws IllegalStateException with this message before
    // any variant is read.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each fragment whose type condition matches __typename is read again from the same object
    if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      // This call precedes every variant read below, including the unconditional action read; keep
      // the pair together when moving a block or adding a new one.
      reader.m()
      onFeedItemAccountSuggest = AccountsAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      onFeedItemArticle = ArticleFieldAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      // ArticleTopicAdapter here and SeriesPageAdapter below expose resolve rather than read, and
      // write-side method names vary as well; keep the read and the write for a variant pointing
      // at the same adapter object.
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      onFeedItemQuestionTopic = QuestionTopicAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      onFeedItemArticlePinned = PinnedArticleAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      // Adapter names do not track the variant they serve: SeriesResponseAdapter fills
      // onFeedItemNorteVia here, and later IdStatTargetAdapter fills onFeedItemIxdeRex. Find a
      // variant by the slot it assigns and its condition literal, not by the adapter's name.
      onFeedItemNorteVia = SeriesResponseAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"),customScalarAdapters.c,__typename,customScalarAdapters.d,null))   {
      reader.m()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }
    // Runs with no type condition, so every item gets an onFeedItemAction value from
    // ContentBlockAdapter3 whatever its __typename; write matches this by calling
    // ContentBlockAdapter3.toJson without a null test.
    reader.m()
    action = ContentBlockAdapter3.read(reader, customScalarAdapters)
    // The blocks from here on follow the same pattern, and their order matches the order in write,
    // so variants are emitted in the sequence in which they are read.
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemPageSponsor = PageSponsorAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      // FeedAdapter2, FeedAdapter3 and FeedAdapter serve three different variants (PopularPremium,
      // PopularTopPick and ArticleSuggest), and each returns the type of its own slot, so they are
      // not interchangeable despite their names.
      onFeedItemPopularPremium = FeedAdapter2.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemRemnantSponsor = TypenameAdapter26.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemRecentPodcaster = AccountsAdapter2.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemPopularTopPick = FeedAdapter3.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemPopularTopic = TopicsAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      // QuestionsAdapter2, QuestionsAdapter and QuestionAdapter10 likewise belong to three
      // separate variants: QuestionPreview, PopularQuestion and Question, each with its own slot.
      onFeedItemQuestionPreview = QuestionsAdapter2.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemPopularQuestion = QuestionsAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemQuestion = QuestionAdapter10.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemTopic"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemTopic = TopicAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemArticleSuggest = FeedAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemIxdeRex = IdStatTargetAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemLocation"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemLocation = FeedItemLocationAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemVoucher = VoucherAdapter2.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.read(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemGoogleSponsor = StatTargetAdapter4.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      // FeedItemAnswer and FeedItemAnswerTop have separate adapters and slots; the first condition
      // holding does not fill the AnswerTop slot, which needs its own condition to hold.
      onFeedItemAnswer = ArticleWrapperAdapter7.read(reader,customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemAnswerTop = ArticleAdapter.read(reader,customScalarAdapters)
    }
    // Last variant in both read and write; a variant added after it must be placed after it in
    // both methods to keep the two orders aligned.
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"),customScalarAdapters.c,__typename,customScalarAdapters.d,null)) {
      reader.m()
      onFeedItemInvestSuggest = FeedDataAdapter.read(reader,customScalarAdapters)
    }

    // Reached only when the scalar loop never assigned id; the same applies to stat_target below.
    // These checks run only after all variant adapters have read from the reader.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }

    // Every variant slot is passed through as it stands, so a slot whose condition did not hold
    // arrives as null. For example, if only the FeedItemQuestion condition holds, the result
    // carries onFeedItemQuestion and onFeedItemAction and null in every other variant slot.
    return FeedItemActionFragment(
        __typename= __typename,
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
        onFeedItemAction = action,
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
   * Emits the scalar fields in RESPONSE_KEYS order, then each variant through its adapter object.
   * Null variant slots produce no output; action is the exception and is handed to its adapter
   * every time.
   */
  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedItemActionFragment,
  ) {
    // Each field name is written before its value, and all three values go through n4.b_2.a, the
    // same object read uses for these keys.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    // Each block pairs with the read block for the same variant and calls that adapter object's
    // write-side method. The method name varies (write, toJson, writeFields, writeArticle and
    // others), so check the adapter before renaming.
    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }

    if (value.onFeedItemArticle != null)   {
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    }

    if (value.onFeedItemArticleTopic != null)  {
      ArticleTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleTopic)
    }

    if (value.onFeedItemQuestionTopic != null) {
      QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
    }

    if (value.onFeedItemArticleSponsor != null)  {
      ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    }

    if (value.onFeedItemArticlePinned != null)  {
      PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemArticlePinned)
    }

    if (value.onFeedItemNorteVia != null)  {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
    }

    if (value.onFeedItemSeriesSuggest != null)  {
      SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
    }

    // Called without a null test, matching the unconditional read of onFeedItemAction. It sits
    // between the series variants and the article-share variant here, as it does in read.
    ContentBlockAdapter3.toJson(writer,customScalarAdapters,value.onFeedItemAction)

    if(value.onFeedItemArticleShare != null) {
          FeedItemArticleShareAdapter.writeArticleShare(
            writer,
            customScalarAdapters,
            value.onFeedItemArticleShare
          )
    }

    if (value.onFeedItemArticleShareGroup != null){
      ArticleShareGroupAdapter.toJson(writer,customScalarAdapters,value.onFeedItemArticleShareGroup)
    }

    if (value.onFeedItemPageSponsor != null) {
          PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
    }

    if (value.onFeedItemPopularPremium != null)   {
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

    if (value.onFeedItemBillboardArticle != null)  {
      FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, value.onFeedItemBillboardArticle)
    }

    if (value.onFeedItemIxdeRex != null) {
        IdStatTargetAdapter.write(writer,customScalarAdapters, value.onFeedItemIxdeRex)
    }

    if (value.onFeedItemLocation != null) {
      FeedItemLocationAdapter.write(writer,customScalarAdapters, value.onFeedItemLocation)
    }

    if (value.onFeedItemVoucherSuggest != null) {
      SeeMoreVouchersAdapter.toJson(writer,customScalarAdapters, value.onFeedItemVoucherSuggest)
    }

    if (value.onFeedItemVoucher != null) {
      VoucherAdapter2.toJson(writer,customScalarAdapters, value.onFeedItemVoucher)
    }

    if (value.onFeedItemInvestSecurity != null)  {
      InvestSecurityAdapter4.write(writer,customScalarAdapters, value.onFeedItemInvestSecurity)
    }

    if (value.onFeedItemInvestFollowSecurity != null)   {
      InvestFollowSecurityAdapter.toJson(writer,customScalarAdapters, value.onFeedItemInvestFollowSecurity)
    }

    if (value.onFeedItemInvestExploreSuggest != null)  {
      FeedFieldAdapter.toJson(writer,customScalarAdapters, value.onFeedItemInvestExploreSuggest)
    }

    if (value.onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.write(writer,customScalarAdapters, value.onFeedItemGoogleSponsor)
    }

    if (value.onFeedItemAnswer != null)   {
          ArticleWrapperAdapter7.writeArticle(writer,customScalarAdapters, value.onFeedItemAnswer)
    }

    if (value.onFeedItemAnswerTop != null)   {
      ArticleAdapter.writeFields(writer,customScalarAdapters, value.onFeedItemAnswerTop)
    }

    // Last in write as in read; the paired FeedDataAdapter call in read also comes last, just
    // before the id and stat_target checks.
    if (value.onFeedItemInvestSuggest != null){
      FeedDataAdapter.toJson(writer,customScalarAdapters,value.onFeedItemInvestSuggest)
    }
  }
}
