/*
 * Turns one feed-item JSON object into a FeedItemBillboardArticleFeedItemFragment and back.
 * fromJson scans the object for __typename, id and stat_target, then rewinds the same reader once
 * per fragment to read. Each conditional fragment is read only when TypeConditions accepts the
 * __typename, and the billboard fragment is read for every item. Each fragment slot has its own
 * adapter object, and toJson calls those same adapters in the same slot order, skipping any slot
 * left null. Neither method opens or closes the JSON object itself.
 */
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
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FeedItemBillboardArticleFeedItemFragment. That is three scalar fields plus one slot per
 * type-conditioned fragment, and every fragment is parsed from the same JSON object.
 */
object FeedItemAdapter40 {
  /**
   * Each name's position in this list is its branch number in the when below: 0 for __typename, 1
   * for id, 2 for stat_target. Reordering the list without reordering the branches would store
   * values in the wrong variables. The scan captures only these three names and leaves every other
   * field to the fragment adapters.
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
    // The local var shadows the parameter and starts with the caller's value. So the check in the
    // else branch passes even when the object itself carries no __typename field.
    var __typename: String? = __typename
    // null marks a required field that the scan has not met yet. id and stat_target are tested for
    // null only after all the fragment reads have run.
    var id: String? = null
    var stat_target: String? = null
    // Every fragment slot starts null and is assigned only when its block below runs, so a slot
    // whose type condition fails reaches the constructor as null. For example, a __typename that
    // no condition accepts leaves 33 slots null and fills only onFeedItemBillboardArticle.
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
    var onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
    var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
    var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
    var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    // The loop has no break. It ends only through the return in the else branch or an exception
    // thrown while reading. So the first selectName result outside 0 to 2 ends the scan and also
    // finishes the whole parse.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A later value overwrites an earlier one, so the last __typename the scan reads decides
        // which fragment conditions match below.
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> {
          // check throws IllegalStateException with this message if __typename is null. It also
          // lets the compiler treat __typename as non-null in the TypeConditions calls that
          // follow.
          check(__typename != null) { "__typename was not found" }
          // Every fragment whose type condition matches re-reads the object from its start.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAccountSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // This rewind is needed because the scalar scan has already moved the reader through
            // the object's fields. Without it, AccountsAdapter would start from where the scan
            // stopped instead of from the object's start.
            reader.rewind()
            onFeedItemAccountSuggest = AccountsAdapter.resolve(reader,
                customScalarAdapters)
          }
          // One __typename can satisfy several conditions, and each match is a separate full read of
          // the object. For example, two matches plus the billboard read plus the initial scan
          // make four passes.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticle"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // Every block rewinds on its own instead of relying on an earlier one. Any earlier
            // block may have been skipped, and any block that ran has moved the reader again.
            reader.rewind()
            onFeedItemArticle = ArticleFieldAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader,
                customScalarAdapters)
          }
          // The blocks are separate ifs, not an else-if chain. A match here does not stop later
          // conditions from being tested, so each condition is tested once per object.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemQuestionTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader,
                customScalarAdapters)
          }
          // Each call passes the customScalarAdapters this method received. The fragment adapters
          // therefore use the same custom scalar configuration as the scalar reads above.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticlePinned"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemNorteVia"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // The adapter chosen for a slot must return that slot's FeedQueryData type. toJson
            // hands this slot back to SeriesResponseAdapter, so changing the adapter here means
            // changing it there too.
            onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemSeriesSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAction"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemAction = ContentBlockAdapter3.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleShare"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleShareGroup"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPageSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularPremium"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // FeedAdapter2, FeedAdapter3, FeedAdapter, FeedFieldAdapter and FeedDataAdapter fill
            // five different slots. Each pairing is repeated in toJson, and both places must
            // change together.
            onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemRemnantSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemRecentPodcaster"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // AccountsAdapter2 fills onFeedItemRecentPodcaster, while AccountsAdapter fills
            // onFeedItemAccountSuggest. Each slot keeps its own adapter in both fromJson and
            // toJson.
            onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularTopPick"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemQuestionPreview"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemPopularQuestion"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // QuestionsAdapter2 reads the preview slot and QuestionsAdapter reads the
            // popular-question slot. A __typename accepted by both conditions is read twice, once
            // by each adapter, and fills both slots.
            onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemQuestion"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemQuestion = QuestionAdapter10.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemTopic"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemArticleSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
          }
          // Unconditional: the billboard fragment is read for every __typename. toJson writes it
          // without a null check, so it must stay non-null.
          reader.rewind()
          onFeedItemBillboardArticle =
              FeedItemBillboardArticleAdapter.resolve(reader,
                  customScalarAdapters)
          // Conditional reads continue after the unconditional billboard read. Each read begins
          // with a rewind and assigns only its own variable, so moving a block changes the order
          // of passes but no other variable.
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemIxdeRex"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemLocation"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemLocation = FeedItemLocationAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemVoucherSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemVoucher"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestSecurity"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestFollowSecurity"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestFollowSecurity =
                InvestFollowSecurityAdapter.resolve(reader,
                    customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestExploreSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemGoogleSponsor"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // The slot names do not follow the adapter names: here GoogleSponsor is filled by
            // StatTargetAdapter4. Match a slot to its adapter by the pairing used in toJson, not
            // by name.
            onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAnswer"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader,
                customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemAnswerTop"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // ArticleWrapperAdapter7 reads the Answer slot and ArticleAdapter reads the AnswerTop
            // slot. A __typename that satisfies both conditions fills both slots from two separate
            // passes.
            onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
          }
          if (TypeConditions.typenames(TypeConditions.conditionOf("FeedItemInvestSuggest"),
                  customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.rewind()
            // This is the last possible read. The reader stays wherever the last block that
            // actually ran left it, and that is the position the caller sees after the return.
            onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
          }
          // The required-field checks come after every fragment read. A missing id or stat_target
          // is therefore reported only once all matching fragments have been read, with the reader
          // where the last read left it.
          if (id == null) CoroutineFailures.fail(reader, "id")
          if (stat_target == null) CoroutineFailures.fail(reader, "stat_target")
          // __typename here is either the caller's value or the last one the scan read. The check
          // above has already shown it to be non-null.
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
   * Writes names and values into the writer's current object without opening or closing it, so the
   * caller must begin the object before this call and end it afterwards. The order is the three
   * scalars, then the fragment slots in the same order fromJson reads them.
   */
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemBillboardArticleFeedItemFragment
  ) {
    // The three scalars are written for every value, whatever its __typename, before any fragment
    // output.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // A null slot writes nothing. fromJson leaves a slot null when its condition rejects the
    // __typename, so writing a parsed value back emits only the matched fragments. For a
    // __typename accepted only by the FeedItemArticle condition, that is the scalars,
    // onFeedItemArticle and the billboard fragment.
    if (value.onFeedItemAccountSuggest != null) {
      AccountsAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
    // No name is written before a fragment call here. Each fragment adapter therefore writes into
    // the same open object as the scalars, mirroring how fromJson reads every fragment from that
    // one object.
    if (value.onFeedItemArticle != null) {
      ArticleFieldAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticle)
    }
    if (value.onFeedItemArticleTopic != null) {
      ArticleTopicAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticleTopic)
    }
    if (value.onFeedItemQuestionTopic != null) {
      QuestionTopicAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemQuestionTopic)
    }
    if (value.onFeedItemArticleSponsor != null) {
      ArticleSponsorAdapter2.toJson(writer, customScalarAdapters,
          value.onFeedItemArticleSponsor)
    }
    if (value.onFeedItemArticlePinned != null) {
      PinnedArticleAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticlePinned)
    }
    if (value.onFeedItemNorteVia != null) {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemNorteVia)
    }
    if (value.onFeedItemSeriesSuggest != null) {
      SeriesPageAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemSeriesSuggest)
    }
    if (value.onFeedItemAction != null) {
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemAction)
    }
    if (value.onFeedItemArticleShare != null) {
      FeedItemArticleShareAdapter.toJson(writer, customScalarAdapters,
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
      FeedAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemPopularPremium)
    }
    if (value.onFeedItemRemnantSponsor != null) {
      TypenameAdapter26.toJson(writer, customScalarAdapters, value.onFeedItemRemnantSponsor)
    }
    if (value.onFeedItemRecentPodcaster != null) {
      AccountsAdapter2.toJson(writer, customScalarAdapters,
          value.onFeedItemRecentPodcaster)
    }
    if (value.onFeedItemPopularTopPick != null) {
      FeedAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemPopularTopPick)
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
    if (value.onFeedItemQuestion != null) {
      QuestionAdapter10.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
    }
    if (value.onFeedItemTopic != null) {
      TopicAdapter.toJson(writer, customScalarAdapters, value.onFeedItemTopic)
    }
    if (value.onFeedItemArticleSuggest != null) {
      FeedAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSuggest)
    }
    // This sits between the ArticleSuggest and IxdeRex slots, the same place as in fromJson. It is
    // the only fragment written without a null check.
    FeedItemBillboardArticleAdapter.toJson(writer, customScalarAdapters,
        value.onFeedItemBillboardArticle)
    if (value.onFeedItemIxdeRex != null) {
      IdStatTargetAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemIxdeRex)
    }
    if (value.onFeedItemLocation != null) {
      FeedItemLocationAdapter.toJson(writer, customScalarAdapters,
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
      InvestSecurityAdapter4.toJson(writer, customScalarAdapters,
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
      StatTargetAdapter4.toJson(writer, customScalarAdapters,
          value.onFeedItemGoogleSponsor)
    }
    if (value.onFeedItemAnswer != null) {
      ArticleWrapperAdapter7.toJson(writer, customScalarAdapters,
          value.onFeedItemAnswer)
    }
    if (value.onFeedItemAnswerTop != null) {
      ArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemAnswerTop)
    }
    // This is the last slot. The object is left open for the caller to close.
    if (value.onFeedItemInvestSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
    }
  }
}
