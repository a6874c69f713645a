/*
 * Turns a reader's response into a FeedItemArticleSponsorFeedItemFragment and writes such a
 * fragment back through a writer. fromJson first loops over reader.a1 to fill typename, id and
 * stat_target, then walks the variants one after another: for each, when n4.l_2.b returns true for
 * that variant's type name and the typename, it calls reader.m() and stores what that variant's
 * adapter returns. The article sponsor adapter sits in the middle of that walk with no test at
 * all. toJson writes the three scalars under the keys listed in RESPONSE_FIELDS, then the variants
 * in the same order fromJson reads them, skipping null ones. Both methods hand the same
 * customScalarAdapters to every adapter they call.
 */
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
   * Gets its result in three stages: the scalar loop, the variant tests in a fixed order, and a
   * positional constructor call. The tests are separate ifs rather than an else-if chain, so every
   * test runs, and more than one variant can be filled for the same typename when several checks
   * return true.
   */
  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedItemArticleSponsorFeedItemFragment {
    // Seeded from the caller's typename, so the fragment tests still have a value when the
    // response carries no typename field. A typename read from the response overwrites it.
    var typename: String? = typename
    // These start null and stay null unless the loop sees 1 or 2; the return statement then hands
    // the field name to n4.f_2.a rather than passing null to the constructor.
    var id: String? = null
    var stat_target: String? = null
    // Each variant stays null unless its own test below passes, and toJson skips null variants, so
    // a variant whose test fails leaves nothing in the written output.
    var onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
    var onFeedItemArticle: FeedQueryData.OnFeedItemArticle? = null
    var onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
    var onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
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

    // Runs until reader.a1 gives a result other than 0, 1 or 2. Worked case: the results 1, 2, 1,
    // then 5 set id, set stat_target, overwrite id with the second value, and stop, leaving
    // typename as the caller passed it.
    while (true) {
      when (reader.a1(RESPONSE_FIELDS)) {
        // The casts are to non-null String, so a null value for any of the three fields fails here
        // with a cast exception and never reaches the null check that follows.
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as String
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters) as String
        else -> break
      }
    }

    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Every variant test has this shape: only the string given to n4.l_2.e changes, while
    // customScalarAdapters.c, the typename, customScalarAdapters.d and a trailing null stay in the
    // same positions. A new variant should copy it and take the matching place in the constructor
    // call and in toJson.
    if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      // Every adapter call in fromJson, the unconditional one included, comes right after
      // reader.m(). Keep that pairing whenever a branch is added or moved, because one reader
      // object is passed through every step in turn.
      reader.m()
      onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }

    // The article sponsor part is read whatever the typename is
    reader.m()
    // This part is kept in a val and passed on with no null handling, and toJson writes it with no
    // null check either, so neither side has an absent case for it.
    val onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)

    if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      // This branch calls a on its adapter rather than resolve, as do the FeedItemBillboardArticle
      // and FeedItemInvestFollowSecurity branches; toJson still calls toJson on the same adapter
      // for all three.
      onFeedItemArticleShareGroup =
          ArticleShareGroupAdapter.a(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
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
      onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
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
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }

    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }

    // The arguments are positional, so their order must follow the constructor's parameter order
    // exactly. A variant listed out of place would land in another parameter's slot, which
    // compiles only when the two types happen to match.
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
   * Writes the counterpart of what fromJson reads: the three scalar keys in RESPONSE_FIELDS order,
   * then each variant in the order fromJson tests them. A null variant writes nothing, while the
   * article sponsor part is always written.
   */
  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedItemArticleSponsorFeedItemFragment,
  ) {
    // Each scalar key goes out through writer.p0 before its value. The value is written with the b
    // method of the same n4.b_2.a object whose a method fromJson uses to read these fields.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    // The null test guards each variant adapter, so the adapter only receives a value that is
    // present.
    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
    if (value.onFeedItemArticle != null) {
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    }
    if (value.onFeedItemArticleTopic != null) {
      ArticleTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleTopic)
    }
    if (value.onFeedItemQuestionTopic != null) {
      QuestionTopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
    }
    // This part sits between QuestionTopic and ArticlePinned, the same place fromJson reads it,
    // and has no null test.
    ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    if (value.onFeedItemArticlePinned != null) {
      PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned)
    }
    if (value.onFeedItemNorteVia != null) {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
    }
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
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleShareGroup)
    }
    if (value.onFeedItemPageSponsor != null) {
      PageSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemPageSponsor)
    }
    if (value.onFeedItemPopularPremium != null) {
      FeedAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemPopularPremium)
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
      IdStatTargetAdapter.toJson(writer, customScalarAdapters, value.onFeedItemIxdeRex)
    }
    if (value.onFeedItemLocation != null) {
      FeedItemLocationAdapter.toJson(writer, customScalarAdapters, value.onFeedItemLocation)
    }
    if (value.onFeedItemVoucherSuggest != null) {
      SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.onFeedItemVoucherSuggest)
    }
    if (value.onFeedItemVoucher != null) {
      VoucherAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemVoucher)
    }
    if (value.onFeedItemInvestSecurity != null) {
      InvestSecurityAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
    }
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestFollowSecurity)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestExploreSuggest)
    }
    if (value.onFeedItemGoogleSponsor != null) {
      StatTargetAdapter4.toJson(writer, customScalarAdapters, value.onFeedItemGoogleSponsor)
    }
    if (value.onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemAnswer)
    }
    if (value.onFeedItemAnswerTop != null) {
      ArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    }
    // The last variant written matches the last test in fromJson. A variant added to one method
    // needs the same position in the other.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
