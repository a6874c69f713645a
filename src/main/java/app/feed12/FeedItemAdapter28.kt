/*
 * Turns one feed item JSON object into a FeedItemArticlePinnedFeedItemFragment and writes such a
 * value back out. resolve first reads the three scalar fields in one pass. Then, for each fragment
 * whose type condition passes for the item's typename, it rewinds the reader to the start of the
 * same object and hands it to that fragment's adapter; the pinned-article fragment is read with no
 * condition. Required scalars are checked last, and the result is built positionally. accept does
 * the reverse into a JSON object the caller has already opened: scalars first, then every non-null
 * fragment, in the same order resolve reads them.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.feed12.FeedQueryData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a FeedItemArticlePinnedFeedItemFragment. Every feed item has three scalar fields. It also has one
 * optional sub-object per fragment, and each is filled only when the item's type condition passes.
 */
object FeedItemAdapter28 {
  /**
   * The position of each name is the value selectName returns for it, and the when-branches below
   * match on those positions, so 0 is __typename, 1 is id and 2 is stat_target. Adding or
   * reordering a name means changing the branches with it. A listed name with no branch would hit
   * else and end the loop at that field, leaving the fields after it unread.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  /**
   * Expects the reader to be inside the item's object and able to rewind to its start, since every
   * fragment adapter re-reads that object from the beginning. The returned fragment always carries
   * the three scalars. Of the 34 fragment fields, the pinned one is always assigned, and each
   * other one is assigned only when its TypeConditions check returns true. A missing __typename,
   * id or stat_target ends in IllegalStateException from check.
   */
  fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemArticlePinnedFeedItemFragment {
    // Seeded from the caller's value, so a typename is known even if the loop never meets the
    // object's own __typename; when the loop does meet it, the read value replaces this one.
    var typename : String? = typename
    // Stays null unless the loop reads an id; a null here after the loop means the field was
    // absent, and the check near the end turns that into a failure.
    var id : String? = null
    // Read like id and likewise required; the final check rejects an item without it.
    var stat_target : String? = null

     // Each fragment local starts null and keeps that value unless its branch below runs, which is
     // what a caller sees for a fragment whose type condition failed.
     var onFeedItemAccountSuggest : FeedQueryData.OnFeedItemAccountSuggest? = null

     var onFeedItemArticle : FeedQueryData.OnFeedItemArticle? = null

     var onFeedItemArticleTopic : FeedQueryData.OnFeedItemArticleTopic? = null

     var onFeedItemQuestionTopic : FeedQueryData.OnFeedItemQuestionTopic? = null

     var onFeedItemArticleSponsor : FeedQueryData.OnFeedItemArticleSponsor? = null

     var onFeedItemArticlePinned : FeedQueryData.OnFeedItemArticlePinned? = null

     var onFeedItemNorteVia : FeedQueryData.OnFeedItemNorteVia? = null

     var onFeedItemSeriesSuggest : FeedQueryData.OnFeedItemSeriesSuggest? = null

     var onFeedItemAction : FeedQueryData.OnFeedItemAction? = null

     var onFeedItemArticleShare : FeedQueryData.OnFeedItemArticleShare? = null

     var onFeedItemArticleShareGroup : FeedQueryData.OnFeedItemArticleShareGroup? = null

     var onFeedItemPageSponsor : FeedQueryData.OnFeedItemPageSponsor? = null

     var onFeedItemPopularPremium : FeedQueryData.OnFeedItemPopularPremium? = null

     var onFeedItemRemnantSponsor : FeedQueryData.OnFeedItemRemnantSponsor? = null

     var onFeedItemRecentPodcaster : FeedQueryData.OnFeedItemRecentPodcaster? = null

     var onFeedItemPopularTopPick : FeedQueryData.OnFeedItemPopularTopPick? = null

     var onFeedItemPopularTopic : FeedQueryData.OnFeedItemPopularTopic? = null

     var onFeedItemQuestionPreview : FeedQueryData.OnFeedItemQuestionPreview? = null

     var onFeedItemPopularQuestion : FeedQueryData.OnFeedItemPopularQuestion? = null

     var onFeedItemQuestion : FeedQueryData.OnFeedItemQuestion? = null

     var onFeedItemTopic : FeedQueryData.OnFeedItemTopic? = null

     var onFeedItemArticleSuggest : FeedQueryData.OnFeedItemArticleSuggest? = null

     var onFeedItemBillboardArticle : FeedQueryData.OnFeedItemBillboardArticle? = null

     var onFeedItemIxdeRex : FeedQueryData.OnFeedItemIxdeRex? = null

     var onFeedItemLocation : FeedQueryData.OnFeedItemLocation? = null

     var onFeedItemVoucherSuggest : FeedQueryData.OnFeedItemVoucherSuggest? = null

     var onFeedItemVoucher : FeedQueryData.OnFeedItemVoucher? = null

     var onFeedItemInvestSecurity : FeedQueryData.OnFeedItemInvestSecurity? = null

     var onFeedItemInvestFollowSecurity : FeedQueryData.OnFeedItemInvestFollowSecurity? = null

     var onFeedItemInvestExploreSuggest : FeedQueryData.OnFeedItemInvestExploreSuggest? = null

     var onFeedItemGoogleSponsor : FeedQueryData.OnFeedItemGoogleSponsor? = null

     var onFeedItemAnswer : FeedQueryData.OnFeedItemAnswer? = null

     var onFeedItemAnswerTop : FeedQueryData.OnFeedItemAnswerTop? = null

     // Last fragment local; these 34 locals are passed to the constructor in this same order after
     // the three scalars.
     var onFeedItemInvestSuggest : FeedQueryData.OnFeedItemInvestSuggest? = null


    // Reads only the three listed scalars, in whatever order the object has them. With the apollo3
    // reader, selectName skips names not in the list and returns -1 once the object has no more
    // names, and that lands in the else branch. If a name appears twice, the later value
    // overwrites the earlier one.
    loop@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Guards every TypeConditions call below, each of which takes typename as the runtime type to
    // test; this fails before any fragment is read.
    check(typename != null) {
      "__typename was not found"
    }

    // Each matching fragment re-reads the same object from its start.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAccountSuggest"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scalar loop has moved the reader past the object's fields, so without this rewind
        // the fragment adapter would start at the end and find nothing to read. The same holds
        // after each fragment adapter has run. That is why every branch rewinds again instead of
        // relying on the position the previous branch left.
        reader.rewind()
        // Unlike this resolve, the fragment adapters get no typename, only the rewound reader and
        // customScalarAdapters.
        onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
    }

    // These checks are separate if statements, not a when, so nothing here stops more than one
    // from passing; each one that passes fills its own field and costs one more full re-read of
    // the object. For example, if evaluate returns true only for the FeedItemArticle check, the
    // reader is rewound twice in all, here and for the pinned fragment. The result then has those
    // two fragment fields set and the other 32 null.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleTopic"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionTopic"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
    }

    // This fragment applies to every item type.
    reader.rewind()
    // Because no condition guards this call, the field is assigned on every resolve whatever the
    // typename, and accept writes it back without a null check to match.
    onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemNorteVia"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Adapter names do not follow the field names here, as with SeriesResponseAdapter for
        // onFeedItemNorteVia. When changing one, keep each field paired with the same adapter
        // object in accept, or a value would be read and written by different adapters.
        onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemSeriesSuggest"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemSeriesSuggest = SeriesPageAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAction"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShare"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleShareGroup"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPageSponsor"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
    }

    // Each guard passes the same falseVariables, deferredFragmentIdentifiers and trailing null to
    // evaluate, varying only the type string given to possibleTypes; copying a branch means
    // changing the string, the field and the adapter together.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularPremium"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRemnantSponsor"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemRecentPodcaster"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopPick"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularTopic"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestionPreview"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemPopularQuestion"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemQuestion"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemTopic"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSuggest"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemBillboardArticle"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemIxdeRex"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemLocation"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucherSuggest"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemVoucher"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSecurity"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestFollowSecurity"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestExploreSuggest"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemGoogleSponsor"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswer"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemAnswerTop"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
    }

    // Last of the conditional fragments. A new fragment needs its own local, a branch here, an
    // argument in the constructor call at the position of its parameter, and a null-checked write
    // in accept.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemInvestSuggest"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
    }


    // These checks run only after every fragment adapter has been called, so an item missing id
    // still pays for all fragment re-reads, and an exception thrown by a fragment adapter surfaces
    // before this one. check raises IllegalStateException when id is null, with the message built
    // by CoroutineFailures.fail from the reader and the field name.
    check(id != null) {
      CoroutineFailures.fail(reader, "id");
    }

    // Same rule for stat_target: both must be present even when no fragment matched, since both
    // are passed with !! into the result.
    check(stat_target != null) {
      CoroutineFailures.fail(reader, "stat_target");
    }

    // Arguments are positional. The first three are all Strings, so swapping typename, id and
    // stat_target would still compile. Keep them in FeedItemArticlePinnedFeedItemFragment's parameter order.
    return FeedItemArticlePinnedFeedItemFragment(
      typename!!,
      id!!,
      stat_target!!,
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
   * Writes the fields only, not the braces: there is no beginObject or endObject here, so the
   * caller must have opened the object and closes it afterwards. Fragment adapters write into this
   * same object, so their output sits flat beside __typename, id and stat_target rather than
   * nested under a name.
   */
  fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticlePinnedFeedItemFragment) {
    // Every value is preceded by writer.name, since a JsonWriter inside an object expects a name
    // before each value.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)

    // A null fragment is left out entirely rather than written as JSON null, so a fragment whose
    // condition failed during resolve adds nothing to the output.
    if(value.onFeedItemAccountSuggest != null)
      AccountsAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemAccountSuggest,
        )
        
    if(value.onFeedItemArticle != null)
      ArticleFieldAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemArticle,
        )
        
    if(value.onFeedItemArticleTopic != null)
      ArticleTopicAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemArticleTopic,
        )
        
    if(value.onFeedItemQuestionTopic != null)
      QuestionTopicAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemQuestionTopic,
        )
        
    if(value.onFeedItemArticleSponsor != null)
      ArticleSponsorAdapter2.toJson(
          writer, customScalarAdapters,
          value.onFeedItemArticleSponsor,
        )
        
    // Written unconditionally, matching the unconditional read in resolve.
    PinnedArticleAdapter.toJson(
        writer, customScalarAdapters,
        value.onFeedItemArticlePinned,
      )
        
    if(value.onFeedItemNorteVia != null)
      SeriesResponseAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemNorteVia,
        )
        
    if(value.onFeedItemSeriesSuggest != null)
      SeriesPageAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemSeriesSuggest,
        )
        
    if(value.onFeedItemAction != null)
      ContentBlockAdapter3.toJson(
          writer, customScalarAdapters,
          value.onFeedItemAction,
        )
        
    if(value.onFeedItemArticleShare != null)
      FeedItemArticleShareAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemArticleShare,
        )
        
    if(value.onFeedItemArticleShareGroup != null)
      ArticleShareGroupAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemArticleShareGroup,
        )
        
    if(value.onFeedItemPageSponsor != null)
      PageSponsorAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemPageSponsor,
        )
        
    if(value.onFeedItemPopularPremium != null)
      FeedAdapter2.toJson(
          writer, customScalarAdapters,
          value.onFeedItemPopularPremium,
        )
        
    if(value.onFeedItemRemnantSponsor != null)
      TypenameAdapter26.toJson(
          writer, customScalarAdapters,
          value.onFeedItemRemnantSponsor,
        )
        
    if(value.onFeedItemRecentPodcaster != null)
      AccountsAdapter2.toJson(
          writer, customScalarAdapters,
          value.onFeedItemRecentPodcaster,
        )
        
    if(value.onFeedItemPopularTopPick != null)
      FeedAdapter3.toJson(
          writer, customScalarAdapters,
          value.onFeedItemPopularTopPick,
        )
        
    if(value.onFeedItemPopularTopic != null)
      TopicsAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemPopularTopic,
        )
        
    if(value.onFeedItemQuestionPreview != null)
      QuestionsAdapter2.toJson(
          writer, customScalarAdapters,
          value.onFeedItemQuestionPreview,
        )
        
    if(value.onFeedItemPopularQuestion != null)
      QuestionsAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemPopularQuestion,
        )
        
    if(value.onFeedItemQuestion != null)
      QuestionAdapter10.toJson(
          writer, customScalarAdapters,
          value.onFeedItemQuestion,
        )
        
    if(value.onFeedItemTopic != null)
      TopicAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemTopic,
        )
        
    if(value.onFeedItemArticleSuggest != null)
      FeedAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemArticleSuggest,
        )
        
    if(value.onFeedItemBillboardArticle != null)
      FeedItemBillboardArticleAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemBillboardArticle,
        )
        
    if(value.onFeedItemIxdeRex != null)
      IdStatTargetAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemIxdeRex,
        )
        
    if(value.onFeedItemLocation != null)
      FeedItemLocationAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemLocation,
        )
        
    if(value.onFeedItemVoucherSuggest != null)
      SeeMoreVouchersAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemVoucherSuggest,
        )
        
    if(value.onFeedItemVoucher != null)
      VoucherAdapter2.toJson(
          writer, customScalarAdapters,
          value.onFeedItemVoucher,
        )
        
    if(value.onFeedItemInvestSecurity != null)
      InvestSecurityAdapter4.toJson(
          writer, customScalarAdapters,
          value.onFeedItemInvestSecurity,
        )
        
    if(value.onFeedItemInvestFollowSecurity != null)
      InvestFollowSecurityAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemInvestFollowSecurity,
        )
        
    if(value.onFeedItemInvestExploreSuggest != null)
      FeedFieldAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemInvestExploreSuggest,
        )
        
    if(value.onFeedItemGoogleSponsor != null)
      StatTargetAdapter4.toJson(
          writer, customScalarAdapters,
          value.onFeedItemGoogleSponsor,
        )
        
    if(value.onFeedItemAnswer != null)
      ArticleWrapperAdapter7.toJson(
          writer, customScalarAdapters,
          value.onFeedItemAnswer,
        )
        
    if(value.onFeedItemAnswerTop != null)
      ArticleAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemAnswerTop,
        )
        
    // Keep this sequence aligned with resolve, where the same fragments are read in the same
    // order, so that adding a fragment touches matching positions in both methods.
    if(value.onFeedItemInvestSuggest != null)
      FeedDataAdapter.toJson(
          writer, customScalarAdapters,
          value.onFeedItemInvestSuggest,
        )
  }
}
