/*
 * Converts one feed item between JSON and FeedItemAnswerFeedItemFragment, where the item's scalar
 * keys and the fields of every applicable fragment share one JSON object. read first loops over
 * the scalar keys. As soon as reader.a1 yields anything other than 0, 1 or 2, it checks each
 * fragment's type condition against the item's type name and lets every matching fragment's
 * adapter read from the same reader, calling reader.m() before each one. The answer fragment is
 * read for every item with no type check, so onFeedItemAnswer is always filled in a result from
 * read. write mirrors read: the three scalars first, then each non-null fragment through its own
 * adapter, in the same order read uses.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import r4.JsonReader
import r4.JsonWriter

/**
 * Holds no mutable state; everything read builds lives in local variables of a single call.
 */
public object FeedItemAdapter21 {
  /**
   * The when in read depends on this order: branch 0 stores the type name, 1 the id and 2
   * stat_target, and any other result ends the scalar phase and builds the item. Reordering this
   * list without reordering those branches would put values into the wrong variables.
   */
  private val responseNames: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * Builds one feed item from its three scalar keys plus every fragment whose type condition holds
   * for the item's type name. The fragments' fields sit directly in the same JSON object. __typename
   * is the type name the caller already knows.
   */
  public fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): FeedItemAnswerFeedItemFragment {
    // Starts from the caller's __typename, so a body without a "__typename" key still resolves. A
    // "__typename" key in the body replaces it.
    var __typename: String? = __typename
    // id and stat_target start null, unlike __typename, so a key absent from the body is still
    // null when the required-field checks run after the loop.
    var id: String? = null
    var stat_target: String? = null
    // One holder per conditional fragment. Each stays null unless its type condition holds, and
    // the result takes these as they are, so a null fragment field in the result means that
    // fragment was not read.
    var accountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
    var article: FeedQueryData.OnFeedItemArticle? = null
    var articleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
    var questionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
    var articleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
    var articlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
    var norteVia: FeedQueryData.OnFeedItemNorteVia? = null
    var seriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest? = null
    var action: FeedQueryData.OnFeedItemAction? = null
    var articleShare: FeedQueryData.OnFeedItemArticleShare? = null
    var articleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
    var pageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
    var popularPremium: FeedQueryData.OnFeedItemPopularPremium? = null
    var remnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
    var recentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
    var popularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
    var popularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
    var questionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
    var popularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
    var question: FeedQueryData.OnFeedItemQuestion? = null
    var topic: FeedQueryData.OnFeedItemTopic? = null
    var articleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
    var billboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
    var ixdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
    var location: FeedQueryData.OnFeedItemLocation? = null
    var voucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
    var voucher: FeedQueryData.OnFeedItemVoucher? = null
    var invest_security: FeedQueryData.OnFeedItemInvestSecurity? = null
    var investFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
    var investExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
    var googleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
    var answerTop: FeedQueryData.OnFeedItemAnswerTop? = null
    var investSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null
    // The loop has no break: it ends only through the return inside the else branch or through an
    // exception. If a scalar branch runs twice, the later value replaces the earlier one.
    while (true) {
      // Any result other than 0, 1 or 2 leads to the else branch, which never loops again: it
      // either throws or returns.
      when (reader.a1(responseNames)) {
        // Each scalar branch stores one string and goes back to the top of the loop, so these
        // three keys may arrive in any order relative to each other.
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> {
          // Rewind and read each fragment whose type condition matches, then build the result
          if (__typename == null) {
            // A missing type name is reported with IllegalStateException here, rather than through
            // CoroutineFailures.fail as the id and stat_target checks below are.
            throw IllegalStateException("__typename was not found")
          }
          // Declared without a value and assigned exactly once, unconditionally, further down;
          // moving that assignment inside a condition would make the constructor call fail
          // Kotlin's definite-assignment check.
          val answer: FeedQueryData.OnFeedItemAnswer
          // These are independent ifs, not else-ifs, so every fragment whose condition holds is
          // read, and the checks differ only in the type-name string given to TypeConditions.e.
          // The !! on __typename cannot throw in any of them, because the null case already threw
          // above and nothing reassigns the variable afterwards.
          if (TypeConditions.b(TypeConditions.e("FeedItemAccountSuggest"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            // reader.m() comes directly before each fragment adapter in this branch, including the
            // unconditional answer read. A new fragment block should keep the same pairing and
            // also needs its own holder variable, constructor argument and write call.
            reader.m()
            accountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticle"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            article = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticleTopic"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            articleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemQuestionTopic"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            questionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticleSponsor"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            articleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticlePinned"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            articlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemNorteVia"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            // An adapter is not always named after the fragment it fills, as here and in several
            // blocks below, so when a fragment's type changes, the adapter in read and the
            // matching call in write must be changed together.
            norteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemSeriesSuggest"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            seriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemAction"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            action = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticleShare"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            articleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticleShareGroup"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            articleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemPageSponsor"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            pageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemPopularPremium"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            popularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemRemnantSponsor"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            // remnantSponsor is filled by TypenameAdapter26, whose name says nothing about the
            // fragment; the write side uses TypenameAdapter26.toJson for the same field.
            remnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemRecentPodcaster"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            recentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemPopularTopPick"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            popularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemPopularTopic"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            popularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemQuestionPreview"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            questionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemPopularQuestion"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            popularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
          }
          
          // Example: for an item whose type satisfies only this condition, question is filled
          // here, answer is filled below as for every item, and every other fragment field of the
          // result stays null.
          if (TypeConditions.b(TypeConditions.e("FeedItemQuestion"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            question = QuestionAdapter10.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemTopic"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            topic = TopicAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemArticleSuggest"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            articleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemBillboardArticle"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            billboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemIxdeRex"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            ixdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemLocation"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            location = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemVoucherSuggest"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            voucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemVoucher"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            voucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemInvestSecurity"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            // The holder is named invest_security, while the result field it feeds is
            // onFeedItemInvestSecurity.
            invest_security = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            investFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            investExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
          }
          
          // googleSponsor is the last fragment read before answer. Inserting a fragment here
          // changes where answer sits relative to the others, and write should be changed to
          // match.
          if (TypeConditions.b(TypeConditions.e("FeedItemGoogleSponsor"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            googleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
          }
          
          // Unlike every other fragment, answer is read with no type-condition check, between the
          // FeedItemGoogleSponsor and FeedItemAnswerTop blocks; write emits it at the same
          // position, keeping both sequences aligned.
          reader.m()
          // The result is assigned to the val declared above and passed as onFeedItemAnswer, the
          // one fragment argument that is never null from this method.
          answer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
           
          // The two conditional fragments after answer follow the same pattern as those before it;
          // their order matches the last two writes in write.
          if (TypeConditions.b(TypeConditions.e("FeedItemAnswerTop"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            answerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
          }
          
          if (TypeConditions.b(TypeConditions.e("FeedItemInvestSuggest"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
            reader.m()
            investSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
          }
          
          // Both required scalars are checked only after the scalar loop has ended, so their order
          // among the scalar keys does not matter, and neither check depends on which fragments
          // matched.
          if (id == null) {
            CoroutineFailures.fail(reader, "id")
          }
          if (stat_target == null) {
            CoroutineFailures.fail(reader, "stat_target")
          }
          // The !! on id and stat_target relies on the checks above. If either is still null here,
          // Kotlin raises NullPointerException instead of the named-field failure.
          return FeedItemAnswerFeedItemFragment(
            __typename = __typename!!,
            id = id!!,
            stat_target = stat_target!!,
            onFeedItemAccountSuggest = accountSuggest,
            onFeedItemArticle = article,
            onFeedItemArticleTopic = articleTopic,
            onFeedItemQuestionTopic = questionTopic,
            onFeedItemArticleSponsor = articleSponsor,
            onFeedItemArticlePinned = articlePinned,
            onFeedItemNorteVia = norteVia,
            onFeedItemSeriesSuggest = seriesSuggest,
            onFeedItemAction = action,
            onFeedItemArticleShare = articleShare,
            onFeedItemArticleShareGroup = articleShareGroup,
            onFeedItemPageSponsor = pageSponsor,
            onFeedItemPopularPremium = popularPremium,
            onFeedItemRemnantSponsor = remnantSponsor,
            onFeedItemRecentPodcaster = recentPodcaster,
            onFeedItemPopularTopPick = popularTopPick,
            onFeedItemPopularTopic = popularTopic,
            onFeedItemQuestionPreview = questionPreview,
            onFeedItemPopularQuestion = popularQuestion,
            onFeedItemQuestion = question,
            onFeedItemTopic = topic,
            onFeedItemArticleSuggest = articleSuggest,
            onFeedItemBillboardArticle = billboardArticle,
            onFeedItemIxdeRex = ixdeRex,
            onFeedItemLocation = location,
            onFeedItemVoucherSuggest = voucherSuggest,
            onFeedItemVoucher = voucher,
            onFeedItemInvestSecurity = invest_security,
            onFeedItemInvestFollowSecurity = investFollowSecurity,
            onFeedItemInvestExploreSuggest = investExploreSuggest,
            onFeedItemGoogleSponsor = googleSponsor,
            onFeedItemAnswer = answer,
            onFeedItemAnswerTop = answerTop,
            onFeedItemInvestSuggest = investSuggest,
          )
        }
      }
    }
  }

  /**
   * Emits the three scalars in responseNames order, then each fragment through its adapter in the
   * order read reads them. Absent fragments produce no output. Each adapter exposes a differently
   * named writing method, such as write, toJson, writeArticle or writeFields, so a changed adapter
   * needs the call here checked as well.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemAnswerFeedItemFragment,
  ) {
    writer.p0("__typename")
    // Each scalar value is written with Adapters.StringAdapter, the same adapter read uses to
    // parse it.
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // ?.let writes a conditional fragment only when it is non-null; several can be written for one
    // item when read filled several.
    value.onFeedItemAccountSuggest?.let {
      AccountsAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticle?.let {
      ArticleFieldAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleTopic?.let {
      ArticleTopicAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemQuestionTopic?.let {
      QuestionTopicAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleSponsor?.let {
      ArticleSponsorAdapter2.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticlePinned?.let {
      PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, it)
    }
    value.onFeedItemNorteVia?.let {
      SeriesResponseAdapter.toJson(writer, customScalarAdapters, it)
    }
    // SeriesSuggest uses writeFields while NorteVia just above uses toJson; each call must match
    // the method its adapter actually has.
    value.onFeedItemSeriesSuggest?.let {
      SeriesPageAdapter.writeFields(writer, customScalarAdapters, it)
    }
    value.onFeedItemAction?.let {
      ContentBlockAdapter3.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleShare?.let {
      FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleShareGroup?.let {
      ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPageSponsor?.let {
      PageSponsorAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularPremium?.let {
      FeedAdapter2.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemRemnantSponsor?.let {
      TypenameAdapter26.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemRecentPodcaster?.let {
      AccountsAdapter2.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularTopPick?.let {
      FeedAdapter3.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularTopic?.let {
      TopicsAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemQuestionPreview?.let {
      QuestionsAdapter2.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemPopularQuestion?.let {
      QuestionsAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemQuestion?.let {
      QuestionAdapter10.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemTopic?.let {
      TopicAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemArticleSuggest?.let {
      FeedAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemBillboardArticle?.let {
      FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, it)
    }
    value.onFeedItemIxdeRex?.let {
      IdStatTargetAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemLocation?.let {
      FeedItemLocationAdapter.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemVoucherSuggest?.let {
      SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemVoucher?.let {
      VoucherAdapter2.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestSecurity?.let {
      InvestSecurityAdapter4.write(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestFollowSecurity?.let {
      InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestExploreSuggest?.let {
      FeedFieldAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFeedItemGoogleSponsor?.let {
      StatTargetAdapter4.write(writer, customScalarAdapters, it)
    }
    // Written without a null check because read fills onFeedItemAnswer for every item it returns;
    // a value built by hand has to supply it as well.
    ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemAnswer)
    // answerTop and investSuggest follow the answer fragment here, as they do in read.
    value.onFeedItemAnswerTop?.let {
      ArticleAdapter.writeFields(writer, customScalarAdapters, it)
    }
    value.onFeedItemInvestSuggest?.let {
      FeedDataAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
