package app.feed12

import app.feed6.FeedFragment
import app.feedmodel.FeedArticleFragmentFragment
import app.feedmodel.FeedFieldFragmentFragment
import app.feedmodel.FeedFragment
import app.feedmodel.FeedFragmentFragment
import app.feedmodel.FeedFragmentFragment1
import app.feedmodel.FeedItemAccSuggestFragment
import app.feedmodel.FeedItemAccSuggestFragment1
import app.feed12.FeedItemActionFragment
import app.feedmodel.FeedItemAnswerFragmentFragment
import app.feedmodel.FeedItemArticleFragmentFragment
import app.feedmodel.FeedItemArticlePinnedFragmentFragment
import app.feedmodel.FeedItemArticleShareFragment
import app.feedmodel.FeedItemArticleShareFragmentFragment
import app.feedmodel.FeedItemArticleSponsorFragmentFragment
import app.feedmodel.FeedItemArticleTopicFragmentFragment
import app.feedmodel.FeedItemBillboardArticleFragmentFragment
import app.feedmodel.FeedItemGoogleSponsorFragment
import app.feedmodel.FeedItemInvestFollowSecurityFragment
import app.feedmodel.FeedItemInvestSecurityFragment
import app.feedmodel.FeedItemInvestSuggestFragmentFragment
import app.feedmodel.FeedItemLocationFragment
import app.feedmodel.FeedItemPopularQuestionFragmentFragment
import app.feedmodel.FeedItemPopularTopicFragmentFragment
import app.feedmodel.FeedItemQuestionFragmentFragment
import app.feedmodel.FeedItemQuestionPreviewFragment
import app.feedmodel.FeedItemQuestionTopicFragmentFragment
import app.feedmodel.FeedItemRemnantSponsorFragmentFragment
import app.feed12.FeedItemNorteViaFragment
import app.feedmodel.FeedItemSeriesSuggestFragment
import app.feedmodel.FeedItemTopicFragmentFragment
import app.feedmodel.FeedItemIxdeRexFragmentFragment
import app.feedmodel.FeedItemVoucherSalesOptionFragment
import app.feed12.FeedItemVoucherSuggestFragment
import app.feed12.FeedQueryData

/**
 * Reads and writes one feed item as FeedItemVoucherFragment. The item has three plain fields
 * (__typename, id, stat_target), thirty-three optional fragments chosen by type name, and one
 * fragment read for every item. That makes thirty-seven values in all, handled in the same order
 * in fromJson, in the constructor call and in toJson.
 */
internal object FeedItemAdapter36 {
  /**
   * The position of each name here is its branch number in the loop below: "__typename" is 0, "id"
   * is 1, "stat_target" is 2. Reordering or inserting a name means renumbering the when branches
   * to match, or values land in the wrong variable.
   */
  private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * typename comes from the caller and seeds __typename, so the result still gets a type name even
   * when the object's own fields omit it. Every type condition below is decided from that value.
   */
  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): FeedItemVoucherFragment {
    // Replaced only when the object carries its own __typename entry, which then wins over the
    // caller's value.
    var typenameValue: String? = typename
    var `id`: String? = null
    var stat_target: String? = null
    // Runs until the first result outside 0..2. Keys may arrive in any order. If a key came back
    // twice, the later assignment would win.
    while (true)  {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> typenameValue = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> `id` = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // typenameValue starts as the non-null parameter, so this throw can only follow a __typename
    // entry in the object replacing it with null. It must come before the conditions below, which
    // all take __typename.
    val __typename = typenameValue ?: throw IllegalStateException("__typename was not found")
    // Every fragment whose type condition matches is read again from the start of the object
    var onFeedItemAccountSuggest: FeedItemAccSuggestFragment? = null
    // Each condition is built from a literal type name, __typename and the two settings carried by
    // customScalarAdapters. Conditions are independent, so more than one fragment can be filled
    // for the same item. A fragment whose condition fails stays null and reaches the constructor
    // as null.
    if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAccountSuggest = AccountsAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemArticle: FeedItemArticleFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticle = ArticleFieldAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemArticleTopic: FeedItemArticleTopicFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleTopic = ArticleTopicAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemQuestionTopic: FeedItemQuestionTopicFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionTopic = QuestionTopicAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemArticleSponsor: FeedItemArticleSponsorFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleSponsor = ArticleSponsorAdapter2.a(reader, customScalarAdapters)
    }

    var onFeedItemArticlePinned: FeedItemArticlePinnedFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticlePinned = PinnedArticleAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemNorteVia: FeedItemNorteViaFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemNorteVia = SeriesResponseAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemSeriesSuggest: FeedItemSeriesSuggestFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemSeriesSuggest = SeriesPageAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemAction: FeedItemActionFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAction = ContentBlockAdapter3.a(reader, customScalarAdapters)
    }

    var onFeedItemArticleShare: FeedItemArticleShareFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShare = FeedItemArticleShareAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemArticleShareGroup: FeedItemArticleShareFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleShareGroup = ArticleShareGroupAdapter.a(reader, customScalarAdapters)
    }

    // This is the only conditional fragment typed as a nested FeedQueryData class. Its adapter,
    // PageSponsorAdapter, is in this package.
    var onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPageSponsor = PageSponsorAdapter.a(reader, customScalarAdapters)
    }

    // PopularPremium takes FeedFragmentFragment through FeedAdapter2, while PopularTopPick takes
    // FeedFragmentFragment1 through FeedAdapter3. The adapters return different types and cannot
    // be swapped between the two blocks.
    var onFeedItemPopularPremium: FeedFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularPremium = FeedAdapter2.a(reader, customScalarAdapters)
    }

    var onFeedItemRemnantSponsor: FeedItemRemnantSponsorFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRemnantSponsor = TypenameAdapter26.a(reader, customScalarAdapters)
    }

    // Like AccountSuggest, this fragment is account-based, but it takes
    // FeedItemAccSuggestFragment1 and AccountsAdapter2. Using AccountsAdapter here would not match
    // the variable's type.
    var onFeedItemRecentPodcaster: FeedItemAccSuggestFragment1? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRecentPodcaster = AccountsAdapter2.a(reader, customScalarAdapters)
    }

    var onFeedItemPopularTopPick: FeedFragmentFragment1? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopPick = FeedAdapter3.a(reader, customScalarAdapters)
    }

    var onFeedItemPopularTopic: FeedItemPopularTopicFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularTopic = TopicsAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemQuestionPreview: FeedItemQuestionPreviewFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestionPreview = QuestionsAdapter2.a(reader, customScalarAdapters)
    }

    var onFeedItemPopularQuestion: FeedItemPopularQuestionFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemPopularQuestion = QuestionsAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemQuestion: FeedItemQuestionFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemQuestion = QuestionAdapter10.a(reader, customScalarAdapters)
    }

    var onFeedItemTopic: FeedItemTopicFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemTopic = TopicAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemArticleSuggest: FeedFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemArticleSuggest = FeedAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemBillboardArticle: FeedItemBillboardArticleFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)
    }

    // The adapter for this type is IdStatTargetAdapter, not a topic adapter. Keep the pairing with
    // FeedItemIxdeRexFragmentFragment when editing.
    var onFeedItemIxdeRex: FeedItemIxdeRexFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemIxdeRex = IdStatTargetAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemLocation: FeedItemLocationFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemLocation = FeedItemLocationAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemVoucherSuggest: FeedItemVoucherSuggestFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.a(reader, customScalarAdapters)
    }

    // Read for every typename, without a type condition
    reader.m()
      // Non-null and unconditional: this read happens for every __typename, so an exception from
      // VoucherAdapter2 fails the whole item, not just this fragment. Its place between
      // VoucherSuggest and InvestSecurity is mirrored in the constructor call and in toJson.
      val onFeedItemVoucher: FeedItemVoucherSalesOptionFragment = VoucherAdapter2.a(reader, customScalarAdapters)

    var onFeedItemInvestSecurity: FeedItemInvestSecurityFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSecurity = InvestSecurityAdapter4.a(reader, customScalarAdapters)
    }

    var onFeedItemInvestFollowSecurity: FeedItemInvestFollowSecurityFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemInvestExploreSuggest: FeedFieldFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestExploreSuggest = FeedFieldAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemGoogleSponsor: FeedItemGoogleSponsorFeedItemFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemGoogleSponsor = StatTargetAdapter4.a(reader, customScalarAdapters)
    }

    var onFeedItemAnswer: FeedItemAnswerFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswer = ArticleWrapperAdapter7.a(reader, customScalarAdapters)
    }

    var onFeedItemAnswerTop: FeedArticleFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemAnswerTop = ArticleAdapter.a(reader, customScalarAdapters)
    }

    var onFeedItemInvestSuggest: FeedItemInvestSuggestFragmentFragment? = null
    if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemInvestSuggest = FeedDataAdapter.a(reader, customScalarAdapters)
    }

    // Both checks sit after every fragment read, so all matching fragments are read even for an
    // item that lacks id or stat_target.
    if (`id` == null) {
      n4.f_2.a(reader, "id")
    }

    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }

    // Arguments are positional, so their order must follow the constructor's parameter order
    // exactly. Adding a fragment means a read block above, a slot here and a write block in
    // toJson, all at the same position.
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
   * Writes the three plain fields first, then each fragment in the same order fromJson reads them.
   * Null fragments are skipped, so an item only emits the fragments whose conditions matched when
   * it was read.
   */
  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: app.feed12.FeedItemVoucherFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename33)

    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.`id`)

    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

    // Unlike the plain fields, no writer.p0 call comes before a fragment. Nothing is named or
    // opened for it here, so each fragment adapter continues with the same writer state.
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

    // No null check here, matching the non-null onFeedItemVoucher that fromJson always reads.
    // Every written item therefore includes this fragment.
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

    val onFeedItemInvestSuggest = value.onFeedItemInvestSuggest
    if (onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, onFeedItemInvestSuggest)
    }
  }
}
