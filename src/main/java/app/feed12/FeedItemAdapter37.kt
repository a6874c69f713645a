/*
 * Reads and writes a feed item whose concrete shape depends on its __typename, combining three
 * string fields with 33 type-conditioned fragment objects and one fragment read for every item.
 * read first scans the object for __typename, id and stat_target. It then rewinds the reader once
 * per fragment and hands the whole object to that fragment's adapter only when
 * TypeConditions.matches accepts the typename. The reader must therefore support rewind, and each
 * fragment adapter reads the same fields on its own pass. write emits the three strings and then
 * the fields of each non-null fragment into one enclosing object, in the same order read uses.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes a feed item together with the fragments selected by its `__typename`. */
object FeedItemAdapter37 {  // FeedItem
  /**
   * selectName returns a position in this list, and the when branches in read are keyed 0, 1 and 2
   * in the same order. Reordering the list without the branches would store values in the wrong
   * variables.
   */
  private val RESPONSE_KEYS: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * Parses one feed item whose __typename the caller has already obtained and passes in. It
   * returns only from inside the else branch, once the key scan yields a selectName result outside
   * 0..2. The result carries id and stat_target as read, plus a fragment value in each slot whose
   * type condition matched.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): FeedItemVoucherSuggestFragment {
    // Seeded from the argument so the type checks below have a name even when __typename is not
    // met again during the key scan; if it is met, the value from the JSON replaces the argument.
    var typename: String? = typename
    var id: String? = null
    var statTarget: String? = null
    // The loop has no normal exit: the else branch either returns the built fragment or stops
    // through an exception from one of the reads or failure calls.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        /* __typename */ 0 -> typename = Adapters.StringAdapter.resolve(reader,
            customScalarAdapters) as String
        /* id */ 1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        /* stat_target */ 2 -> statTarget = Adapters.StringAdapter.resolve(reader,
            customScalarAdapters) as String
        else -> {
          if (typename == null) throw IllegalStateException("__typename was not found")
          // Every fragment slot follows this pattern. TypeConditions.matches decides from the type
          // set, the type cache, the typename and the type resolver whether the fragment applies.
          // If it does, the reader is rewound and the fragment adapter parses the whole object
          // from its first field; otherwise the slot stays null. For example, with typename
          // FeedItemArticle this slot is null unless matches accepts that name for the
          // FeedItemAccountSuggest set.
          val onFeedItemAccountSuggest = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAccountSuggest"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            // Without this rewind the adapter would start from wherever the key scan stopped
            // rather than from the object's first field, so fields already consumed would be
            // invisible to it.
            reader.rewind()
            AccountsAdapter.read(reader, customScalarAdapters)
          } else null
          // The checks are independent rather than exclusive: if matches accepts the typename for
          // more than one set, several slots are filled for one item, each costing a separate pass
          // over the object.
          val onFeedItemArticle = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticle"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ArticleFieldAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemArticleTopic = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleTopic"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ArticleTopicAdapter.resolve(reader, customScalarAdapters)
          } else null
          val onFeedItemQuestionTopic = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemQuestionTopic"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            QuestionTopicAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemArticleSponsor = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleSponsor"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ArticleSponsorAdapter2.read(reader, customScalarAdapters)
          } else null
          val onFeedItemArticlePinned = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticlePinned"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            PinnedArticleAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemNorteVia = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemNorteVia"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            SeriesResponseAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemSeriesSuggest = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemSeriesSuggest"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            SeriesPageAdapter.resolve(reader, customScalarAdapters)
          } else null
          val onFeedItemAction = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAction"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ContentBlockAdapter3.read(reader, customScalarAdapters)
          } else null
          val onFeedItemArticleShare = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleShare"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedItemArticleShareAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemArticleShareGroup = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleShareGroup"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ArticleShareGroupAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemPageSponsor = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPageSponsor"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            PageSponsorAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemPopularPremium = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularPremium"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            // FeedAdapter2.resolve reads only the feed key and reports a missing feed through
            // CoroutineFailures.fail. A popular-premium item without feed therefore fails here,
            // before this item's own id and stat_target are checked.
            FeedAdapter2.resolve(reader, customScalarAdapters)
          } else null
          val onFeedItemRemnantSponsor = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemRemnantSponsor"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            TypenameAdapter26.read(reader, customScalarAdapters)
          } else null
          val onFeedItemRecentPodcaster = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemRecentPodcaster"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            AccountsAdapter2.read(reader, customScalarAdapters)
          } else null
          val onFeedItemPopularTopPick = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularTopPick"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedAdapter3.read(reader, customScalarAdapters)
          } else null
          val onFeedItemPopularTopic = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularTopic"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            TopicsAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemQuestionPreview = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemQuestionPreview"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            QuestionsAdapter2.read(reader, customScalarAdapters)
          } else null
          val onFeedItemPopularQuestion = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemPopularQuestion"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            QuestionsAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemQuestion = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemQuestion"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            QuestionAdapter10.read(reader, customScalarAdapters)
          } else null
          val onFeedItemTopic = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemTopic"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            TopicAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemArticleSuggest = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemArticleSuggest"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemBillboardArticle = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemBillboardArticle"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedItemBillboardArticleAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemIxdeRex = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemIxdeRex"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            IdStatTargetAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemLocation = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemLocation"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedItemLocationAdapter.read(reader, customScalarAdapters)
          } else null
          // Unlike the slots around it, voucherSuggest has no type condition, so
          // SeeMoreVouchersAdapter parses every feed item regardless of its typename. The rewind
          // is unconditional for the same reason, and later checks rewind again before their own
          // reads.
          reader.rewind()
          // The value is passed to the result without a null check and is written unconditionally
          // by write, so both directions always include it.
          val voucherSuggest = SeeMoreVouchersAdapter.read(reader, customScalarAdapters)
          val onFeedItemVoucher = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemVoucher"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            VoucherAdapter2.read(reader, customScalarAdapters)
          } else null
          val onFeedItemInvestSecurity = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestSecurity"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            InvestSecurityAdapter4.read(reader, customScalarAdapters)
          } else null
          val onFeedItemInvestFollowSecurity = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestFollowSecurity"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            InvestFollowSecurityAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemInvestExploreSuggest = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestExploreSuggest"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedFieldAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemGoogleSponsor = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemGoogleSponsor"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            StatTargetAdapter4.read(reader, customScalarAdapters)
          } else null
          val onFeedItemAnswer = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAnswer"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ArticleWrapperAdapter7.read(reader, customScalarAdapters)
          } else null
          val onFeedItemAnswerTop = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemAnswerTop"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            ArticleAdapter.read(reader, customScalarAdapters)
          } else null
          val onFeedItemInvestSuggest = if (TypeConditions.matches(TypeConditions.typeSet("FeedItemInvestSuggest"),
              customScalarAdapters.typeCache, typename, customScalarAdapters.typeResolver, null)) {
            reader.rewind()
            FeedDataAdapter.read(reader, customScalarAdapters)
          } else null
          // These checks run only after all fragment passes, so a failure raised inside a fragment
          // adapter surfaces before a missing id or stat_target is reported. The name given to
          // CoroutineFailures.fail is the JSON key, stat_target rather than statTarget.
          if (id == null) CoroutineFailures.fail(reader, "id")
          if (statTarget == null) CoroutineFailures.fail(reader, "stat_target")
          // Every fragment slot is passed through, whether or not it is null.
          return FeedItemVoucherSuggestFragment(__typename = typename, id = id, statTarget = statTarget,
              accountSuggest = onFeedItemAccountSuggest, article = onFeedItemArticle, articleTopic =
              onFeedItemArticleTopic, questionTopic = onFeedItemQuestionTopic, articleSponsor =
              onFeedItemArticleSponsor, articlePinned = onFeedItemArticlePinned, norteVia =
              onFeedItemNorteVia, seriesSuggest = onFeedItemSeriesSuggest, action = onFeedItemAction,
              articleShare = onFeedItemArticleShare, articleShareGroup = onFeedItemArticleShareGroup,
              pageSponsor = onFeedItemPageSponsor, popularPremium = onFeedItemPopularPremium,
              remnantSponsor = onFeedItemRemnantSponsor, recentPodcaster = onFeedItemRecentPodcaster,
              popularTopPick = onFeedItemPopularTopPick, popularTopic = onFeedItemPopularTopic,
              questionPreview = onFeedItemQuestionPreview, popularQuestion = onFeedItemPopularQuestion,
              question = onFeedItemQuestion, topic = onFeedItemTopic, articleSuggest = onFeedItemArticleSuggest,
              billboardArticle = onFeedItemBillboardArticle, ixdeRex = onFeedItemIxdeRex, location =
              onFeedItemLocation, voucherSuggest = voucherSuggest, voucher = onFeedItemVoucher, investSecurity =
              onFeedItemInvestSecurity, investFollowSecurity = onFeedItemInvestFollowSecurity, investExploreSuggest =
              onFeedItemInvestExploreSuggest, googleSponsor = onFeedItemGoogleSponsor, answer = onFeedItemAnswer,
              answerTop = onFeedItemAnswerTop, investSuggest = onFeedItemInvestSuggest)
        }
      }
    }
  }

  /**
   * Emits the item's fields without opening or closing an object, so the caller must begin the
   * object before calling and end it afterwards. Each non-null fragment adds its fields to that
   * same object.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemVoucherSuggestFragment,
  ) {
    // The three string fields come first, written from the model as they stand, matching the three
    // keys collected by the scan in read.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
    // A null slot writes nothing. An item for which no type condition matched therefore emits only
    // the three strings and the voucherSuggest fields.
    if (value.accountSuggest != null) {
      AccountsAdapter.write(writer, customScalarAdapters, value.accountSuggest)
    }
    if (value.article != null) {
      // The fragment adapters expose differently named write methods, such as toJson, write,
      // writeArticle and writeFields. Each call here uses the method of the same adapter that read
      // that slot.
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, value.article)
    }
    if (value.articleTopic != null) {
      ArticleTopicAdapter.write(writer, customScalarAdapters, value.articleTopic)
    }
    if (value.questionTopic != null) {
      QuestionTopicAdapter.write(writer, customScalarAdapters, value.questionTopic)
    }
    if (value.articleSponsor != null) {
      ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.articleSponsor)
    }
    if (value.articlePinned != null) {
      PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.articlePinned)
    }
    if (value.norteVia != null) {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.norteVia)
    }
    if (value.seriesSuggest != null) {
      SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.seriesSuggest)
    }
    if (value.action != null) {
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, value.action)
    }
    if (value.articleShare != null) {
      FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters,
          value.articleShare)
    }
    if (value.articleShareGroup != null) {
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, value.articleShareGroup)
    }
    if (value.pageSponsor != null) {
      PageSponsorAdapter.toJson(writer, customScalarAdapters, value.pageSponsor)
    }
    if (value.popularPremium != null) {
      // FeedAdapter2.write adds a feed field through RangeAdapter11, mirroring the
      // FeedAdapter2.resolve call used for this slot on read.
      FeedAdapter2.write(writer, customScalarAdapters, value.popularPremium)
    }
    if (value.remnantSponsor != null) {
      TypenameAdapter26.toJson(writer, customScalarAdapters, value.remnantSponsor)
    }
    if (value.recentPodcaster != null) {
      AccountsAdapter2.toJson(writer, customScalarAdapters, value.recentPodcaster)
    }
    if (value.popularTopPick != null) {
      FeedAdapter3.toJson(writer, customScalarAdapters, value.popularTopPick)
    }
    if (value.popularTopic != null) {
      TopicsAdapter.toJson(writer, customScalarAdapters, value.popularTopic)
    }
    if (value.questionPreview != null) {
      QuestionsAdapter2.toJson(writer, customScalarAdapters, value.questionPreview)
    }
    if (value.popularQuestion != null) {
      QuestionsAdapter.toJson(writer, customScalarAdapters, value.popularQuestion)
    }
    if (value.question != null) {
      QuestionAdapter10.toJson(writer, customScalarAdapters, value.question)
    }
    if (value.topic != null) {
      TopicAdapter.toJson(writer, customScalarAdapters, value.topic)
    }
    if (value.articleSuggest != null) {
      FeedAdapter.toJson(writer, customScalarAdapters, value.articleSuggest)
    }
    if (value.billboardArticle != null) {
      FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters,
          value.billboardArticle)
    }
    if (value.ixdeRex != null) {
      IdStatTargetAdapter.write(writer, customScalarAdapters, value.ixdeRex)
    }
    if (value.location != null) {
      FeedItemLocationAdapter.write(writer, customScalarAdapters, value.location)
    }
    // Written for every item, matching the unconditional read of voucherSuggest. Its place between
    // location and voucher follows the order used in read.
    SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, value.voucherSuggest)
    if (value.voucher != null) {
      VoucherAdapter2.toJson(writer, customScalarAdapters, value.voucher)
    }
    if (value.investSecurity != null) {
      InvestSecurityAdapter4.write(writer, customScalarAdapters, value.investSecurity)
    }
    if (value.investFollowSecurity != null) {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, value.investFollowSecurity)
    }
    if (value.investExploreSuggest != null) {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, value.investExploreSuggest)
    }
    if (value.googleSponsor != null) {
      StatTargetAdapter4.write(writer, customScalarAdapters, value.googleSponsor)
    }
    if (value.answer != null) {
      ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.answer)
    }
    if (value.answerTop != null) {
      ArticleAdapter.writeFields(writer, customScalarAdapters, value.answerTop)
    }
    if (value.investSuggest != null) {
      FeedDataAdapter.toJson(writer, customScalarAdapters, value.investSuggest)
    }
  }
}
