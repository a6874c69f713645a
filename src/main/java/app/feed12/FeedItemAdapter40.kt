package app.feed12

import app.feed12.FeedQueryData.Accounts
import app.feed12.FeedQueryData.Feed
import app.feed12.FeedQueryData.Feed2
import app.feed12.FeedQueryData.Feed3
import app.feed12.TopicShortFragment.Questions
import app.feed12.SeriesFragment.SeriesPage
import app.feed12.FeedQueryData.Voucher2
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes FeedItemBillboardArticleFeedItemFragment. That is three scalar fields plus one slot per
 * type-conditioned fragment, and every fragment is parsed from the same JSON object.
 */
object FeedItemAdapter40 {
  /**
   * Indices 0, 1 and 2 are the branches of the when in fromJson. Reordering this list needs the
   * same change there.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * __typename is the value the caller has already read, and a __typename field met in the scan
   * replaces it. The reader must support rewind, because the object is read once for the scalars
   * and again for each fragment that applies.
   */
  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): FeedItemBillboardArticleFeedItemFragment {
    // Starts non-null from the argument, so the fragments can be chosen even when the object has
    // no __typename field.
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    // Each slot stays null unless its fragment's type condition matches __typename. The exception
    // is onFeedItemBillboardArticle, which is always filled.
    var onFeedItemAccountSuggest: Accounts? = null
    var onFeedItemArticle: ArticleField? = null
    var onFeedItemArticleTopic: ArticleTopic? = null
    var onFeedItemQuestionTopic: QuestionTopic? = null
    var onFeedItemArticleSponsor: ArticleSponsor2? = null
    var onFeedItemArticlePinned: PinnedArticle? = null
    var onFeedItemNorteVia: SeriesResponse? = null
    var onFeedItemSeriesSuggest: SeriesPage? = null
    var onFeedItemAction: ContentBlock3? = null
    var onFeedItemArticleShare: FeedItemArticleShareFeedItemFragment? = null
    var onFeedItemArticleShareGroup: ArticleShareGroup? = null
    var onFeedItemPageSponsor: PageSponsor? = null
    var onFeedItemPopularPremium: Feed2? = null
    var onFeedItemRemnantSponsor: Typename26? = null
    var onFeedItemRecentPodcaster: Accounts2? = null
    var onFeedItemPopularTopPick: Feed3? = null
    var onFeedItemPopularTopic: Topics? = null
    var onFeedItemQuestionPreview: Questions2? = null
    var onFeedItemPopularQuestion: Questions? = null
    var onFeedItemQuestion: QuestionFieldBase? = null
    var onFeedItemTopic: FeedTopic? = null
    var onFeedItemArticleSuggest: Feed? = null
    var onFeedItemBillboardArticle: FeedItemBillboardArticle7? = null
    var onFeedItemIxdeRex: IdStatTarget? = null
    var onFeedItemLocation: FeedItemLocationFeedItemFragment? = null
    var onFeedItemVoucherSuggest: SeeMoreVouchers? = null
    var onFeedItemVoucher: Voucher2? = null
    var onFeedItemInvestSecurity: InvestSecurity4? = null
    var onFeedItemInvestFollowSecurity: InvestFollowSecurity? = null
    var onFeedItemInvestExploreSuggest: FeedField? = null
    var onFeedItemGoogleSponsor: StatTarget4? = null
    var onFeedItemAnswer: ArticleWrapper7? = null
    var onFeedItemAnswerTop: ArticleFragment? = null
    var onFeedItemInvestSuggest: FeedData? = null
    // The loop has no normal exit. The first result outside 0..2 runs the fragment reads and
    // returns from inside the else branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> {
          // From here on only __typename decides which fragments are read. id and stat_target keep
          // whatever the scan picked up, and the fragment reads do not fill them.
          check(__typename != null) { "__typename was not found" }
          // Every fragment whose type condition matches re-reads the object from its start.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAccountSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemAccountSuggest = Accounts.AccountsAdapter.resolve(reader,
                customScalarAdapters)
          }
          // One __typename can satisfy several conditions, and each match is a separate full read of
          // the object. For example, two matches plus the billboard read plus the initial scan
          // make four passes.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticle"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticle = ArticleField.ArticleFieldAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleTopic = ArticleTopic.ArticleTopicAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemQuestionTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemQuestionTopic = QuestionTopic.QuestionTopicAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleSponsor = ArticleSponsor2.ArticleSponsorAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticlePinned"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticlePinned = PinnedArticle.PinnedArticleAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemNorteVia"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemNorteVia = SeriesResponse.SeriesResponseAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemSeriesSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemSeriesSuggest = SeriesPage.SeriesPageAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAction"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemAction = ContentBlock3.ContentBlockAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleShareFeedItemFragment"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleShare = FeedItemArticleShareFeedItemFragment.FeedItemArticleShareAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleShareGroup"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleShareGroup = ArticleShareGroup.ArticleShareGroupAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPageSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPageSponsor = PageSponsor.PageSponsorAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularPremium"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPopularPremium = Feed2.FeedAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemRemnantSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemRemnantSponsor = Typename26.TypenameAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemRecentPodcaster"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemRecentPodcaster = Accounts2.AccountsAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularTopPick"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPopularTopPick = Feed3.FeedAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPopularTopic = Topics.TopicsAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemQuestionPreview"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemQuestionPreview = Questions2.QuestionsAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularQuestion"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPopularQuestion = Questions.QuestionsAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemQuestion"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemQuestion = QuestionFieldBase.QuestionAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemTopic = FeedTopic.TopicAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleSuggest = Feed.FeedAdapter.resolve(reader, customScalarAdapters)
          }
          // Unconditional: the billboard fragment is read for every __typename. toJson writes it
          // without a null check, so it must stay non-null.
          reader.rewind()
          onFeedItemBillboardArticle =
              FeedItemBillboardArticle7.FeedItemBillboardArticleAdapter.resolve(reader,
                  customScalarAdapters)
          // The blocks after the billboard read keep the same order as the slots above and as
          // toJson.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemIxdeRex"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemIxdeRex = IdStatTarget.IdStatTargetAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemLocationFeedItemFragment"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemLocation = FeedItemLocationFeedItemFragment.FeedItemLocationAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemVoucherSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemVoucherSuggest = SeeMoreVouchers.SeeMoreVouchersAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemVoucher"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemVoucher = Voucher2.VoucherAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestSecurity"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestSecurity = InvestSecurity4.InvestSecurityAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestFollowSecurity"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestFollowSecurity =
                InvestFollowSecurity.InvestFollowSecurityAdapter.resolve(reader,
                    customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestExploreSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestExploreSuggest = FeedField.FeedFieldAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemGoogleSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemGoogleSponsor = StatTarget4.StatTargetAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAnswer"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemAnswer = ArticleWrapper7.ArticleWrapperAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAnswerTop"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemAnswerTop = ArticleFragment.ArticleAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestSuggest = FeedData.FeedDataAdapter.resolve(reader, customScalarAdapters)
          }
          // These checks come after every fragment read, so a missing id or stat_target is
          // reported only once all matching fragments have been parsed.
          if (id == null) CoroutineFailures.fail(reader, "id")
          if (stat_target == null) CoroutineFailures.fail(reader, "stat_target")
          // For __typename FeedItemVoucher with no other condition matching, the result has
          // onFeedItemVoucher and onFeedItemBillboardArticle set and the other 32 fragment slots
          // null.
          return FeedItemBillboardArticleFeedItemFragment(
              __typename = __typename!!,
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
      }
    }
  }

  /**
   * Writes into an object the caller has already opened. __typename, id and stat_target go first,
   * then each present fragment's fields flat in the same object, in slot order.
   */
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemBillboardArticleFeedItemFragment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // A null slot writes nothing, so the output carries only the fragments that were filled on
    // read.
    if (value.onFeedItemAccountSuggest != null) {
      Accounts.AccountsAdapter.write(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
    if (value.onFeedItemArticle != null) {
      ArticleField.ArticleFieldAdapter.write(writer, customScalarAdapters,
          value.onFeedItemArticle)
    }
    if (value.onFeedItemArticleTopic != null) {
      ArticleTopic.ArticleTopicAdapter.write(writer, customScalarAdapters,
          value.onFeedItemArticleTopic)
    }
    if (value.onFeedItemQuestionTopic != null) {
      QuestionTopic.QuestionTopicAdapter.write(writer, customScalarAdapters,
          value.onFeedItemQuestionTopic)
    }
    if (value.onFeedItemArticleSponsor != null) {
      ArticleSponsor2.ArticleSponsorAdapter.write(writer, customScalarAdapters,
          value.onFeedItemArticleSponsor)
    }
    if (value.onFeedItemArticlePinned != null) {
      PinnedArticle.PinnedArticleAdapter.write(writer, customScalarAdapters,
          value.onFeedItemArticlePinned)
    }
    if (value.onFeedItemNorteVia != null) {
      SeriesResponse.SeriesResponseAdapter.write(writer, customScalarAdapters,
          value.onFeedItemNorteVia)
    }
    if (value.onFeedItemSeriesSuggest != null) {
      SeriesPage.SeriesPageAdapter.write(writer, customScalarAdapters,
          value.onFeedItemSeriesSuggest)
    }
    if (value.onFeedItemAction != null) {
      ContentBlock3.ContentBlockAdapter.write(writer, customScalarAdapters, value.onFeedItemAction)
    }
    if (value.onFeedItemArticleShare != null) {
      FeedItemArticleShareFeedItemFragment.FeedItemArticleShareAdapter.write(writer, customScalarAdapters,
          value.onFeedItemArticleShare)
    }
    if (value.onFeedItemArticleShareGroup != null) {
      ArticleShareGroup.ArticleShareGroupAdapter.write(writer, customScalarAdapters,
          value.onFeedItemArticleShareGroup)
    }
    if (value.onFeedItemPageSponsor != null) {
      PageSponsor.PageSponsorAdapter.write(writer, customScalarAdapters,
          value.onFeedItemPageSponsor)
    }
    if (value.onFeedItemPopularPremium != null) {
      Feed2.FeedAdapter.write(writer, customScalarAdapters, value.onFeedItemPopularPremium)
    }
    if (value.onFeedItemRemnantSponsor != null) {
      Typename26.TypenameAdapter.write(writer, customScalarAdapters, value.onFeedItemRemnantSponsor)
    }
    if (value.onFeedItemRecentPodcaster != null) {
      Accounts2.AccountsAdapter.write(writer, customScalarAdapters,
          value.onFeedItemRecentPodcaster)
    }
    if (value.onFeedItemPopularTopPick != null) {
      Feed3.FeedAdapter.write(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
    }
    if (value.onFeedItemPopularTopic != null) {
      Topics.TopicsAdapter.write(writer, customScalarAdapters, value.onFeedItemPopularTopic)
    }
    if (value.onFeedItemQuestionPreview != null) {
      Questions2.QuestionsAdapter.write(writer, customScalarAdapters,
          value.onFeedItemQuestionPreview)
    }
    if (value.onFeedItemPopularQuestion != null) {
      Questions.QuestionsAdapter.write(writer, customScalarAdapters,
          value.onFeedItemPopularQuestion)
    }
    if (value.onFeedItemQuestion != null) {
      QuestionFieldBase.QuestionAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestion)
    }
    if (value.onFeedItemTopic != null) {
      FeedTopic.TopicAdapter.write(writer, customScalarAdapters, value.onFeedItemTopic)
    }
    if (value.onFeedItemArticleSuggest != null) {
      Feed.FeedAdapter.write(writer, customScalarAdapters, value.onFeedItemArticleSuggest)
    }
    // No null check here, matching the unconditional read in fromJson.
    FeedItemBillboardArticle7.FeedItemBillboardArticleAdapter.write(writer, customScalarAdapters,
        value.onFeedItemBillboardArticle)
    if (value.onFeedItemIxdeRex != null) {
      IdStatTarget.IdStatTargetAdapter.write(writer, customScalarAdapters,
          value.onFeedItemIxdeRex)
    }
    if (value.onFeedItemLocation != null) {
      FeedItemLocationFeedItemFragment.FeedItemLocationAdapter.write(writer, customScalarAdapters,
          value.onFeedItemLocation)
    }
    if (value.onFeedItemVoucherSuggest != null) {
      SeeMoreVouchers.SeeMoreVouchersAdapter.write(writer, customScalarAdapters,
          value.onFeedItemVoucherSuggest)
    }
    if (value.onFeedItemVoucher != null) {
      Voucher2.VoucherAdapter.write(writer, customScalarAdapters, value.onFeedItemVoucher)
    }
    if (value.onFeedItemInvestSecurity != null) {
      InvestSecurity4.InvestSecurityAdapter.write(writer, customScalarAdapters,
          value.onFeedItemInvestSecurity)
    }
    if (value.onFeedItemInvestFollowSecurity != null) {
      InvestFollowSecurity.InvestFollowSecurityAdapter.write(writer, customScalarAdapters,
          value.onFeedItemInvestFollowSecurity)
    }
    if (value.onFeedItemInvestExploreSuggest != null) {
      FeedField.FeedFieldAdapter.write(writer, customScalarAdapters,
          value.onFeedItemInvestExploreSuggest)
    }
    if (value.onFeedItemGoogleSponsor != null) {
      StatTarget4.StatTargetAdapter.write(writer, customScalarAdapters,
          value.onFeedItemGoogleSponsor)
    }
    if (value.onFeedItemAnswer != null) {
      ArticleWrapper7.ArticleWrapperAdapter.write(writer, customScalarAdapters,
          value.onFeedItemAnswer)
    }
    if (value.onFeedItemAnswerTop != null) {
      ArticleFragment.ArticleAdapter.write(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    }
    if (value.onFeedItemInvestSuggest != null) {
      FeedData.FeedDataAdapter.write(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
