package app.feed12

/**
 * Reads and writes FeedItemArticleSponsorFeedItemFragment: three scalars, then 33 fragment variants chosen
 * by typename, plus one fragment that is always present.
 */
object FeedItemAdapter35 {
  /**
   * The list order fixes the indexes the when below switches on: typename is 0, id is 1 and
   * stat_target is 2. Reordering the list without the branches would store values in the wrong
   * variables.
   */
  private val RESPONSE_FIELDS = listOf("__typename", "id", "stat_target")

  /**
   * The reader is consumed in a fixed sequence: the scalar loop first, then the fragment tests in
   * declaration order.
   */
  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedItemArticleSponsorFeedItemFragment {
    // Seeded from the caller's typename, so the fragment tests still have a value when the
    // response carries no typename field. A typename read from the response overwrites it.
    var typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    // Each variant stays null unless its typename test passes. The nulls are passed into the
    // fragment as they are, and toJson skips them.
    var onFeedItemAccountSuggest: app.feed12.OnFeedItemAccountSuggest? = null
    var onFeedItemArticle: app.feed12.OnFeedItemArticle? = null
    var onFeedItemArticleTopic: app.feed12.OnFeedItemArticleTopic? = null
    var onFeedItemQuestionTopic: app.feed12.OnFeedItemQuestionTopic? = null
    var onFeedItemArticlePinned: app.feed12.OnFeedItemArticlePinned? = null
    var onFeedItemNorteVia: app.feed12.OnFeedItemNorteVia? = null
    var onFeedItemSeriesSuggest: app.feed12.OnFeedItemSeriesSuggest? = null
    var onFeedItemAction: app.feed12.OnFeedItemAction? = null
    var onFeedItemArticleShare: app.feed12.OnFeedItemArticleShare? = null
    var onFeedItemArticleShareGroup: app.feed12.OnFeedItemArticleShareGroup? = null
    var onFeedItemPageSponsor: app.feed12.OnFeedItemPageSponsor? = null
    var onFeedItemPopularPremium: app.feed12.OnFeedItemPopularPremium? = null
    var onFeedItemRemnantSponsor: app.feed12.OnFeedItemRemnantSponsor? = null
    var onFeedItemRecentPodcaster: app.feed12.OnFeedItemRecentPodcaster? = null
    var onFeedItemPopularTopPick: app.feed12.OnFeedItemPopularTopPick? = null
    var onFeedItemPopularTopic: app.feed12.OnFeedItemPopularTopic? = null
    var onFeedItemQuestionPreview: app.feed12.OnFeedItemQuestionPreview? = null
    var onFeedItemPopularQuestion: app.feed12.OnFeedItemPopularQuestion? = null
    var onFeedItemQuestion: app.feed12.OnFeedItemQuestion? = null
    var onFeedItemTopic: app.feed12.OnFeedItemTopic? = null
    var onFeedItemArticleSuggest: app.feed12.OnFeedItemArticleSuggest? = null
    var onFeedItemBillboardArticle: app.feed12.OnFeedItemBillboardArticle? = null
    var onFeedItemIxdeRex: app.feed12.OnFeedItemIxdeRex? = null
    var onFeedItemLocation: app.feed12.OnFeedItemLocation? = null
    var onFeedItemVoucherSuggest: app.feed12.OnFeedItemVoucherSuggest? = null
    var onFeedItemVoucher: app.feed12.OnFeedItemVoucher? = null
    var onFeedItemInvestSecurity: app.feed12.OnFeedItemInvestSecurity? = null
    var onFeedItemInvestFollowSecurity: app.feed12.OnFeedItemInvestFollowSecurity? = null
    var onFeedItemInvestExploreSuggest: app.feed12.OnFeedItemInvestExploreSuggest? = null
    var onFeedItemGoogleSponsor: app.feed12.OnFeedItemGoogleSponsor? = null
    var onFeedItemAnswer: app.feed12.OnFeedItemAnswer? = null
    var onFeedItemAnswerTop: app.feed12.OnFeedItemAnswerTop? = null
    var onFeedItemInvestSuggest: app.feed12.OnFeedItemInvestSuggest? = null

    while (true) {
      // a1 yields the index of the matched name in RESPONSE_FIELDS. Any other result ends the
      // loop, so only these three scalars are taken here before the fragment adapters below are
      // called on the same reader.
      when (reader.a1(RESPONSE_FIELDS)) {
        // The non-null cast throws if the value read is null, so a present but null scalar fails
        // here instead of leaving the variable unset.
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as String
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters) as String
        else -> break
      }
    }

    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // These tests are separate ifs, not an else-if chain, so every fragment whose test passes is
    // read, and more than one can be filled for the same item. Each delegate read is preceded by
    // reader.m(); a new branch needs the same pairing and the same test shape.
    if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAccountSuggest = AccountsAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticle = ArticleFieldAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleTopic = ArticleTopicAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionTopic = QuestionTopicAdapter.a(reader, customScalarAdapters)
    }

    // The article sponsor part is read whatever the typename is
    reader.m()
    // Unlike every other fragment, this one has no typename test, and toJson writes it without a
    // null check, so both directions treat it as always present. It sits between QuestionTopic and
    // ArticlePinned in the read, the write and the constructor call; keep that position in all
    // three.
    val onFeedItemArticleSponsor = ArticleSponsorAdapter2.a(reader, customScalarAdapters)

    if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticlePinned = PinnedArticleAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemNorteVia = SeriesResponseAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemSeriesSuggest = SeriesPageAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAction = ContentBlockAdapter3.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShareGroup =
          ArticleShareGroupAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPageSponsor = PageSponsorAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularPremium = FeedAdapter2.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRemnantSponsor = TypenameAdapter26.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRecentPodcaster = AccountsAdapter2.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopPick = FeedAdapter3.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopic = TopicsAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionPreview = QuestionsAdapter2.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularQuestion = QuestionsAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestion = QuestionAdapter10.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemTopic = TopicAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleSuggest = FeedAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemBillboardArticle =
          FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemIxdeRex = IdStatTargetAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemLocation = FeedItemLocationAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemVoucher = VoucherAdapter2.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestFollowSecurity =
          InvestFollowSecurityAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemGoogleSponsor = StatTargetAdapter4.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswer = ArticleWrapperAdapter7.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswerTop = ArticleAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSuggest = FeedDataAdapter.a(reader, customScalarAdapters)
    }

    // Arguments are positional and must follow the constructor's parameter order, with the
    // unconditional ArticleSponsor value ninth. A missing id or stat_target is handed to n4.f_2.a
    // with its field name instead of a value.
    return FeedItemArticleSponsorFeedItemFragment(
        typename,
        id ?: n4.f_2.a(reader, "id"),
        stat_target ?: n4.f_2.a(reader, "stat_target"),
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
        onFeedItemInvestSuggest,
    )
  }

  /**
   * Writes the three scalars in the order fromJson reads them, then each fragment that is
   * non-null. ArticleSponsor is the only one written unconditionally, matching its unconditional
   * read. Fragments left null by fromJson are skipped, so a round trip writes back only the
   * variants whose typename test passed.
   */
  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedItemArticleSponsorFeedItemFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    // Variants are written in the same order fromJson reads them; keep the two lists aligned when
    // adding or moving one.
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
    ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    if (value.onFeedItemArticlePinned != null) {
      PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemArticlePinned)
    }
    if (value.onFeedItemNorteVia != null) {
      SeriesResponseAdapter.write(writer, customScalarAdapters, value.onFeedItemNorteVia)
    }
    if (value.onFeedItemSeriesSuggest != null) {
      SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
    }
    if (value.onFeedItemAction != null) {
      ContentBlockAdapter3.write(writer, customScalarAdapters, value.onFeedItemAction)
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
      TypenameAdapter26.write(writer, customScalarAdapters, value.onFeedItemRemnantSponsor)
    }
    if (value.onFeedItemRecentPodcaster != null) {
      AccountsAdapter2.write(writer, customScalarAdapters, value.onFeedItemRecentPodcaster)
    }
    if (value.onFeedItemPopularTopPick != null) {
      FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
    }
    if (value.onFeedItemPopularTopic != null) {
      TopicsAdapter.write(writer, customScalarAdapters, value.onFeedItemPopularTopic)
    }
    if (value.onFeedItemQuestionPreview != null) {
      QuestionsAdapter2.write(writer, customScalarAdapters, value.onFeedItemQuestionPreview)
    }
    if (value.onFeedItemPopularQuestion != null) {
      QuestionsAdapter.write(writer, customScalarAdapters, value.onFeedItemPopularQuestion)
    }
    if (value.onFeedItemQuestion != null) {
      QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
    }
    if (value.onFeedItemTopic != null) {
      TopicAdapter.write(writer, customScalarAdapters, value.onFeedItemTopic)
    }
    if (value.onFeedItemArticleSuggest != null) {
      FeedAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleSuggest)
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
      SeeMoreVouchersAdapter.write(writer, customScalarAdapters, value.onFeedItemVoucherSuggest)
    }
    if (value.onFeedItemVoucher != null) {
      VoucherAdapter2.write(writer, customScalarAdapters, value.onFeedItemVoucher)
    }
    if (value.onFeedItemInvestSecurity != null) {
      InvestSecurityAdapter4.write(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
    }
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.write(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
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
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
