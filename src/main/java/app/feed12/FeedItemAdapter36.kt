/*
 * Converts one feed item between its JSON form and FeedItemVoucherFragment. fromJson first
 * collects __typename, id and stat_target. It then runs 33 guarded blocks, each keyed on a type
 * name literal together with __typename and customScalarAdapters.c and .d, and each handing the
 * same reader to that fragment's own adapter; the voucher fragment is read with no guard. All
 * collected values go by position into the constructor. toJson walks the same fields in the same
 * order, writing the three scalars under their names and passing each non-null fragment to the
 * adapter that read it.
 */
package app.feed12

import app.feed12.FeedItemActionFragment
import app.feed12.FeedItemNorteViaFragment
import app.feed12.FeedItemVoucherSuggestFragment
import app.feed12.FeedQueryData

internal object FeedItemAdapter36 {
  /**
   * fromJson's when branches 0, 1 and 2 assign typename, id and stat_target, matching the order of
   * this list, so reordering or inserting a name shifts which variable each value lands in; toJson
   * writes the same three names as separate literals and must be kept in step by hand.
   */
  private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * typename is the caller's value for __typename and is replaced only if the loop hits branch 0.
   * The result always carries a non-null onFeedItemVoucher, while every other fragment field is
   * non-null only when its guard passed.
   */
  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedItemVoucherFragment {
    // Seeded with the non-null parameter, so the throw below can only fire when the branch 0 read
    // sets it to null.
    var typenameValue: String? = typename
    var `id`: String? = null
    var stat_target: String? = null
    // Any result other than 0, 1 or 2 ends the loop; a repeated 0, 1 or 2 simply overwrites the
    // earlier value.
    while (true)  {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> typenameValue = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> `id` = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every guard below receives this value, so it must be settled before the first fragment block
    // runs.
    val __typename = typenameValue ?: throw IllegalStateException("__typename was not found")
    // Every fragment whose type condition matches is read again from the start of the object
    var onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
    // Only a true result from this check leads to reading the fragment; otherwise the field stays
    // null. Example: for __typename FeedItemArticle, if only the FeedItemArticle guard passes,
    // onFeedItemArticle and onFeedItemVoucher end up set and the other 32 fragment fields stay
    // null.
    if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      // In every block, reader.m() comes right before the adapter call; when adding or moving a
      // block, keep the pair together so each adapter starts from the same reader state as its
      // neighbours.
      reader.m()
      onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticle: FeedQueryData.OnFeedItemArticle? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }

    // NorteVia is read by SeriesResponseAdapter and SeriesSuggest just below by SeriesPageAdapter;
    // toJson uses the same adapter for each field, so changing an adapter here means changing it
    // there too.
    var onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemAction: FeedQueryData.OnFeedItemAction? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }

    // PopularPremium goes through FeedAdapter2 and PopularTopPick through FeedAdapter3. The
    // adapters return different types and cannot be swapped between the two blocks.
    var onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }

    var onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }

    var onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }

    var onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }

    var onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }

    // QuestionPreview, PopularQuestion and Question each have their own guard and their own
    // adapter (QuestionsAdapter2, QuestionsAdapter, QuestionAdapter10); their result types differ,
    // so the adapters cannot be traded between blocks.
    var onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }

    var onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }

    var onFeedItemTopic: FeedQueryData.OnFeedItemTopic? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemLocation: FeedQueryData.OnFeedItemLocation? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }

    // VoucherSuggest still has its own guard and may be null, even though onFeedItemVoucher, read
    // right after it, never is.
    var onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }

    // Read for every typename, without a type condition
    reader.m()
      // The variable is declared non-null and uses VoucherAdapter2.a rather than a resolve method.
      // Nothing here catches an exception from it, so any exception leaves fromJson instead of
      // leaving one field null, and toJson writes this field with no null check.
      val onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher = VoucherAdapter2.a(reader, customScalarAdapters)

    var onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }

    var onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }

    // No block is an else of another, so if the checks for both FeedItemAnswer and
    // FeedItemAnswerTop pass for one __typename, both fields are filled.
    var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }

    var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }

    var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }

    // These checks come after all fragment blocks, so every matching fragment has already been
    // read by the time an absent id or stat_target is reported to n4.f_2.a with its field name.
    if (`id` == null) {
      n4.f_2.a(reader, "id")
    }

    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }

    // Kotlin matches these arguments to FeedItemVoucherFragment's parameters by order alone: the
    // three scalars, then the fragments in the order the blocks above read them, with
    // onFeedItemVoucher between VoucherSuggest and InvestSecurity. A new fragment must go in at
    // the matching position in both lists.
    return FeedItemVoucherFragment(
              __typename, 
              `id`, 
              stat_target, 
              onFeedItemAccountSuggest, 
              onFeedItemArticle, 
              onFeedItemArticleTopic, 
              onFeedItemQuestionTopic, 
              onFeedItemArticleSponsor, 
              onFeedItemArticlePinned, 
              onFeedItemNorteVia, 
              onFeedItemSeriesSuggest, 
              onFeedItemAction, 
              onFeedItemArticleShare, 
              onFeedItemArticleShareGroup, 
              onFeedItemPageSponsor, 
              onFeedItemPopularPremium, 
              onFeedItemRemnantSponsor, 
              onFeedItemRecentPodcaster, 
              onFeedItemPopularTopPick, 
              onFeedItemPopularTopic, 
              onFeedItemQuestionPreview, 
              onFeedItemPopularQuestion, 
              onFeedItemQuestion, 
              onFeedItemTopic, 
              onFeedItemArticleSuggest, 
              onFeedItemBillboardArticle, 
              onFeedItemIxdeRex, 
              onFeedItemLocation, 
              onFeedItemVoucherSuggest, 
              onFeedItemVoucher, 
              onFeedItemInvestSecurity, 
              onFeedItemInvestFollowSecurity, 
              onFeedItemInvestExploreSuggest, 
              onFeedItemGoogleSponsor, 
              onFeedItemAnswer, 
              onFeedItemAnswerTop, 
              onFeedItemInvestSuggest
          )
  }

  /**
   * Writes the item back in the order fromJson reads it. No typename argument is needed, since
   * value.__typename is written like the other two scalars.
   */
  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: app.feed12.FeedItemVoucherFragment,
  ) {
    // Each scalar gets writer.p0 with its name and then n4.b_2.a.b, the same n4.b_2.a object
    // fromJson reads it with.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.`id`)

    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

    // A null fragment writes nothing at all. A non-null one goes straight to the adapter that read
    // it in fromJson, with no writer.p0 call before it, unlike the three scalars.
    val onFeedItemAccountSuggest = value.onFeedItemAccountSuggest
    if (onFeedItemAccountSuggest != null) {
      AccountsAdapter.toJson(writer, customScalarAdapters, onFeedItemAccountSuggest)
    }

    val onFeedItemArticle = value.onFeedItemArticle
    if (onFeedItemArticle != null) {
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, onFeedItemArticle)
    }

    val onFeedItemArticleTopic = value.onFeedItemArticleTopic
    if (onFeedItemArticleTopic != null) {
      ArticleTopicAdapter.toJson(writer, customScalarAdapters, onFeedItemArticleTopic)
    }

    val onFeedItemQuestionTopic = value.onFeedItemQuestionTopic
    if (onFeedItemQuestionTopic != null) {
      QuestionTopicAdapter.toJson(writer, customScalarAdapters, onFeedItemQuestionTopic)
    }

    val onFeedItemArticleSponsor = value.onFeedItemArticleSponsor
    if (onFeedItemArticleSponsor != null) {
      ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, onFeedItemArticleSponsor)
    }

    val onFeedItemArticlePinned = value.onFeedItemArticlePinned
    if (onFeedItemArticlePinned != null) {
      PinnedArticleAdapter.toJson(writer, customScalarAdapters, onFeedItemArticlePinned)
    }

    val onFeedItemNorteVia = value.onFeedItemNorteVia
    if (onFeedItemNorteVia != null) {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, onFeedItemNorteVia)
    }

    val onFeedItemSeriesSuggest = value.onFeedItemSeriesSuggest
    if (onFeedItemSeriesSuggest != null) {
      SeriesPageAdapter.toJson(writer, customScalarAdapters, onFeedItemSeriesSuggest)
    }

    val onFeedItemAction = value.onFeedItemAction
    if (onFeedItemAction != null) {
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, onFeedItemAction)
    }

    val onFeedItemArticleShare = value.onFeedItemArticleShare
    if (onFeedItemArticleShare != null) {
      FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters, onFeedItemArticleShare)
    }

    val onFeedItemArticleShareGroup = value.onFeedItemArticleShareGroup
    if (onFeedItemArticleShareGroup != null) {
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, onFeedItemArticleShareGroup)
    }

    val onFeedItemPageSponsor = value.onFeedItemPageSponsor
    if (onFeedItemPageSponsor != null) {
      PageSponsorAdapter.toJson(writer, customScalarAdapters, onFeedItemPageSponsor)
    }

    val onFeedItemPopularPremium = value.onFeedItemPopularPremium
    if (onFeedItemPopularPremium != null) {
      FeedAdapter2.toJson(writer, customScalarAdapters, onFeedItemPopularPremium)
    }

    val onFeedItemRemnantSponsor = value.onFeedItemRemnantSponsor
    if (onFeedItemRemnantSponsor != null) {
      TypenameAdapter26.toJson(writer, customScalarAdapters, onFeedItemRemnantSponsor)
    }

    val onFeedItemRecentPodcaster = value.onFeedItemRecentPodcaster
    if (onFeedItemRecentPodcaster != null) {
      AccountsAdapter2.toJson(writer, customScalarAdapters, onFeedItemRecentPodcaster)
    }

    val onFeedItemPopularTopPick = value.onFeedItemPopularTopPick
    if (onFeedItemPopularTopPick != null) {
      FeedAdapter3.toJson(writer, customScalarAdapters, onFeedItemPopularTopPick)
    }

    val onFeedItemPopularTopic = value.onFeedItemPopularTopic
    if (onFeedItemPopularTopic != null) {
      TopicsAdapter.toJson(writer, customScalarAdapters, onFeedItemPopularTopic)
    }

    val onFeedItemQuestionPreview = value.onFeedItemQuestionPreview
    if (onFeedItemQuestionPreview != null) {
      QuestionsAdapter2.toJson(writer, customScalarAdapters, onFeedItemQuestionPreview)
    }

    val onFeedItemPopularQuestion = value.onFeedItemPopularQuestion
    if (onFeedItemPopularQuestion != null) {
      QuestionsAdapter.toJson(writer, customScalarAdapters, onFeedItemPopularQuestion)
    }

    val onFeedItemQuestion = value.onFeedItemQuestion
    if (onFeedItemQuestion != null) {
      QuestionAdapter10.toJson(writer, customScalarAdapters, onFeedItemQuestion)
    }

    val onFeedItemTopic = value.onFeedItemTopic
    if (onFeedItemTopic != null) {
      TopicAdapter.toJson(writer, customScalarAdapters, onFeedItemTopic)
    }

    val onFeedItemArticleSuggest = value.onFeedItemArticleSuggest
    if (onFeedItemArticleSuggest != null) {
      FeedAdapter.toJson(writer, customScalarAdapters, onFeedItemArticleSuggest)
    }

    val onFeedItemBillboardArticle = value.onFeedItemBillboardArticle
    if (onFeedItemBillboardArticle != null) {
      FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters, onFeedItemBillboardArticle)
    }

    val onFeedItemIxdeRex = value.onFeedItemIxdeRex
    if (onFeedItemIxdeRex != null) {
      IdStatTargetAdapter.toJson(writer, customScalarAdapters, onFeedItemIxdeRex)
    }

    val onFeedItemLocation = value.onFeedItemLocation
    if (onFeedItemLocation != null) {
      FeedItemLocationAdapter.toJson(writer, customScalarAdapters, onFeedItemLocation)
    }

    val onFeedItemVoucherSuggest = value.onFeedItemVoucherSuggest
    if (onFeedItemVoucherSuggest != null) {
      SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, onFeedItemVoucherSuggest)
    }

    // Written without a null check because the property is non-null, matching the unguarded read
    // in fromJson; it sits between VoucherSuggest and InvestSecurity here as well.
    VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)

    val onFeedItemInvestSecurity = value.onFeedItemInvestSecurity
    if (onFeedItemInvestSecurity != null) {
      InvestSecurityAdapter4.toJson(writer, customScalarAdapters, onFeedItemInvestSecurity)
    }

    val onFeedItemInvestFollowSecurity = value.onFeedItemInvestFollowSecurity
    if (onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, onFeedItemInvestFollowSecurity)
    }

    val onFeedItemInvestExploreSuggest = value.onFeedItemInvestExploreSuggest
    if (onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, onFeedItemInvestExploreSuggest)
    }

    val onFeedItemGoogleSponsor = value.onFeedItemGoogleSponsor
    if (onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.toJson(writer, customScalarAdapters, onFeedItemGoogleSponsor)
    }

    val onFeedItemAnswer = value.onFeedItemAnswer
    if (onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, onFeedItemAnswer)
    }

    val onFeedItemAnswerTop = value.onFeedItemAnswerTop
    if (onFeedItemAnswerTop != null) {
      ArticleAdapter.toJson(writer, customScalarAdapters, onFeedItemAnswerTop)
    }

    // InvestSuggest is last here as in fromJson; keeping both sequences identical keeps the write
    // order the same as the read order.
    val onFeedItemInvestSuggest = value.onFeedItemInvestSuggest
    if (onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, onFeedItemInvestSuggest)
    }
  }
}
