/*
 * Converts a feed item between JSON and FeedItemQuestionTopicFragment. fromReader reads the scalar
 * fields __typename, id and stat_target, then hands the same reader to one adapter per feed-item
 * fragment; write emits the same shape back. A conditional fragment is read only when n4.l_2.b
 * returns true for its type name, the resolved __typename and two values from
 * customScalarAdapters; the question-topic fragment is read for every item. Unselected fragments
 * are stored as null and write skips null fragments, so only the slots filled on read are written
 * again. Both methods walk the fragments in one fixed order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

/**
 * Its only state is the private RESPONSE_NAMES list. Unlike the other adapters here, it does not
 * implement n4.a_2: it exposes fromReader, which takes an explicit typename, and write.
 */
object FeedItemAdapter20 {

    /**
     * The caller's typename becomes the starting __typename, and a "__typename" key in the JSON
     * overrides it. The loop returns only from its else branch, that is, once reader.a1 yields an
     * index other than 0, 1 or 2, so scalar keys are captured only if they come before that point.
     * Example: called with typename "FeedItemTopic" and JSON holding only id and stat_target,
     * __typename stays "FeedItemTopic", and that value is what every fragment check below
     * receives.
     */
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemQuestionTopicFragment {
        // Seeded with the caller's typename, so a response without a __typename key still has a
        // value to test fragments against.
        var __typename: String? = typename
        // Stays null if the key never appears; the constructor call then falls back to n4.f_2.a
        // with the field name.
        var id: String? = null
        // Same fallback rule as id, using the key name stat_target.
        var statTarget: String? = null
        while(true) {
          // The when arms assume that indexes 0, 1 and 2 follow the order of RESPONSE_NAMES.
          // Reordering that list without the arms would send values into the wrong variables.
          val __index = reader.a1(RESPONSE_NAMES)
          when (__index) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            0 -> __typename = Adapters.StringAdapter.a(reader, customScalarAdapters)
            1 -> id = Adapters.StringAdapter.a(reader, customScalarAdapters)
            2 -> statTarget = Adapters.StringAdapter.a(reader, customScalarAdapters)
            else ->  {
              // Reached once per call; everything from here runs exactly once and ends in the
              // return, so the fragment reads never happen inside the key loop.
              if (__typename == null) {
                // Fails the whole read instead of building a result with no type name to test
                // fragments against.
                throw IllegalStateException("__typename was not found")
              }

              // Pattern shared by each conditional fragment. n4.l_2.b receives the literal type
              // name wrapped by n4.l_2.e, customScalarAdapters.c, the current __typename and
              // customScalarAdapters.d. When it returns true, reader.m() is called and the
              // matching adapter reads from the same reader; otherwise the slot is null and the
              // reader is not touched. The checks are independent, so one item can fill several
              // slots.
              val _accountSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"),customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                // Every fragment read in this method is preceded by reader.m(); keep that pairing
                // when adding or moving a branch.
                reader.m()
                AccountsAdapter.a(reader, customScalarAdapters)
              } else { null }

              // Same check-then-read pattern; this slot is parsed by ArticleFieldAdapter and
              // written back by its toJson.
              val _article = if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ArticleFieldAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _articleTopic = if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ArticleTopicAdapter.a(reader, customScalarAdapters)
              } else { null }

              // Read for every typename, without a type condition
              val _questionTopic = reader.m().let { QuestionTopicAdapter.a(reader, customScalarAdapters) }

              // First conditional check after the unconditional question-topic read. The checks
              // run in source order, and write calls the fragment writers in this same order.
              val _articleSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ArticleSponsorAdapter2.a(reader, customScalarAdapters)
              } else { null }

              val _articlePinned = if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                PinnedArticleAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _norteVia = if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                SeriesResponseAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _seriesSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemSeriesSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                SeriesPageAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _action = if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ContentBlockAdapter3.a(reader, customScalarAdapters)
              } else { null }

              val _articleShare = if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedItemArticleShareAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _articleShareGroup = if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ArticleShareGroupAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _pageSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                PageSponsorAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _popularPremium = if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedAdapter2.a(reader, customScalarAdapters)
              } else { null }

              val _remnantSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                TypenameAdapter26.a(reader, customScalarAdapters)
              } else { null }

              val _recentPodcaster = if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                AccountsAdapter2.a(reader, customScalarAdapters)
              } else { null }

              val _popularTopPick = if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedAdapter3.a(reader, customScalarAdapters)
              } else { null }

              val _popularTopic = if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                TopicsAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _questionPreview = if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                QuestionsAdapter2.a(reader, customScalarAdapters)
              } else { null }

              val _popularQuestion = if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                QuestionsAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _question = if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                QuestionAdapter10.a(reader, customScalarAdapters)
              } else { null }

              val _topic = if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                TopicAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _articleSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _billboardArticle = if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _ixdeRex = if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                IdStatTargetAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _location = if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedItemLocationAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _voucherSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                SeeMoreVouchersAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _voucher = if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                VoucherAdapter2.a(reader, customScalarAdapters)
              } else { null }

              val _investSecurity = if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                InvestSecurityAdapter4.a(reader, customScalarAdapters)
              } else { null }

              val _investFollowSecurity = if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                InvestFollowSecurityAdapter.a(reader, customScalarAdapters)
              } else { null }

              val _investExploreSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedFieldAdapter.a(reader, customScalarAdapters)
              } else { null }

              // StatTargetAdapter4, shown further on, reads only a stat_target key and stops at
              // the first other index, so this slot carries just that string.
              val _googleSponsor = if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                StatTargetAdapter4.a(reader, customScalarAdapters)
              } else { null }

              val _answer = if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ArticleWrapperAdapter7.a(reader, customScalarAdapters)
              } else { null }

              val _answerTop = if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                ArticleAdapter.a(reader, customScalarAdapters)
              } else { null }

              // Last fragment check; after it every slot is decided and the result is built.
              val _investSuggest = if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.m()
                FeedDataAdapter.a(reader, customScalarAdapters)
              } else { null }

              // id and stat_target fall back to n4.f_2.a with their key names when never read,
              // while __typename is passed as it stands after the null check. The question-topic
              // slot always holds the unconditional read's result; every other slot may be null.
              return FeedItemQuestionTopicFragment(
                __typename = __typename,
                id = id ?: n4.f_2.a(reader, "id"),
                stat_target = statTarget ?: n4.f_2.a(reader, "stat_target"),
                onFeedItemAccountSuggest = _accountSuggest,
                onFeedItemArticle = _article,
                onFeedItemArticleTopic = _articleTopic,
                onFeedItemQuestionTopic = _questionTopic,
                onFeedItemArticleSponsor = _articleSponsor,
                onFeedItemArticlePinned = _articlePinned,
                onFeedItemNorteVia = _norteVia,
                onFeedItemSeriesSuggest = _seriesSuggest,
                onFeedItemAction = _action,
                onFeedItemArticleShare = _articleShare,
                onFeedItemArticleShareGroup = _articleShareGroup,
                onFeedItemPageSponsor = _pageSponsor,
                onFeedItemPopularPremium = _popularPremium,
                onFeedItemRemnantSponsor = _remnantSponsor,
                onFeedItemRecentPodcaster = _recentPodcaster,
                onFeedItemPopularTopPick = _popularTopPick,
                onFeedItemPopularTopic = _popularTopic,
                onFeedItemQuestionPreview = _questionPreview,
                onFeedItemPopularQuestion = _popularQuestion,
                onFeedItemQuestion = _question,
                onFeedItemTopic = _topic,
                onFeedItemArticleSuggest = _articleSuggest,
                onFeedItemBillboardArticle = _billboardArticle,
                onFeedItemIxdeRex = _ixdeRex,
                onFeedItemLocation = _location,
                onFeedItemVoucherSuggest = _voucherSuggest,
                onFeedItemVoucher = _voucher,
                onFeedItemInvestSecurity = _investSecurity,
                onFeedItemInvestFollowSecurity = _investFollowSecurity,
                onFeedItemInvestExploreSuggest = _investExploreSuggest,
                onFeedItemGoogleSponsor = _googleSponsor,
                onFeedItemAnswer = _answer,
                onFeedItemAnswerTop = _answerTop,
                onFeedItemInvestSuggest = _investSuggest,
              )
            }
          }
        }
      }

    /**
     * Writes the three scalar keys unconditionally, in RESPONSE_NAMES order, then delegates each
     * fragment to its adapter's writer in the same order fromReader reads them. No begin or end
     * object calls appear here, so the fragment adapters write into whatever object the caller has
     * open. An item with no conditional fragment selected round-trips as the three scalars plus
     * the question-topic output.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemQuestionTopicFragment) {
        writer.p0("__typename")
        Adapters.StringAdapter.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        Adapters.StringAdapter.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        Adapters.StringAdapter.b(writer, customScalarAdapters, value.stat_target)
        // Each conditional fragment is written only when present. The writer method names differ
        // by adapter (write, toJson, writeArticle, writeFields), but each takes the writer, the
        // scalar adapters and the value.
        value.onFeedItemAccountSuggest?.let { AccountsAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticle?.let { ArticleFieldAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleTopic?.let { ArticleTopicAdapter.write(writer, customScalarAdapters, it) }
        // No null check here, matching the unconditional read of this fragment in fromReader; the
        // stored value goes straight to the adapter.
        QuestionTopicAdapter.write(writer, customScalarAdapters, value.onFeedItemQuestionTopic)
        value.onFeedItemArticleSponsor?.let { ArticleSponsorAdapter2.write(writer, customScalarAdapters, it) }
        value.onFeedItemArticlePinned?.let { PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, it) }
        value.onFeedItemNorteVia?.let { SeriesResponseAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemSeriesSuggest?.let { SeriesPageAdapter.writeFields(writer, customScalarAdapters, it) }
        value.onFeedItemAction?.let { ContentBlockAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleShare?.let { FeedItemArticleShareAdapter.writeArticleShare(writer, customScalarAdapters, it) }
        value.onFeedItemArticleShareGroup?.let { ArticleShareGroupAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPageSponsor?.let { PageSponsorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularPremium?.let { FeedAdapter2.write(writer, customScalarAdapters, it) }
        value.onFeedItemRemnantSponsor?.let { TypenameAdapter26.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemRecentPodcaster?.let { AccountsAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularTopPick?.let { FeedAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularTopic?.let { TopicsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemQuestionPreview?.let { QuestionsAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemPopularQuestion?.let { QuestionsAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemQuestion?.let { QuestionAdapter10.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemTopic?.let { TopicAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemArticleSuggest?.let { FeedAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemBillboardArticle?.let { FeedItemBillboardArticleAdapter.writeBillboardArticle(writer, customScalarAdapters, it) }
        value.onFeedItemIxdeRex?.let { IdStatTargetAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemLocation?.let { FeedItemLocationAdapter.write(writer, customScalarAdapters, it) }
        value.onFeedItemVoucherSuggest?.let { SeeMoreVouchersAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemVoucher?.let { VoucherAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemInvestSecurity?.let { InvestSecurityAdapter4.write(writer, customScalarAdapters, it) }
        value.onFeedItemInvestFollowSecurity?.let { InvestFollowSecurityAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemInvestExploreSuggest?.let { FeedFieldAdapter.toJson(writer, customScalarAdapters, it) }
        value.onFeedItemGoogleSponsor?.let { StatTargetAdapter4.write(writer, customScalarAdapters, it) }
        value.onFeedItemAnswer?.let { ArticleWrapperAdapter7.writeArticle(writer, customScalarAdapters, it) }
        value.onFeedItemAnswerTop?.let { ArticleAdapter.writeFields(writer, customScalarAdapters, it) }
        // Last fragment written, matching the last check in fromReader. A new fragment needs the
        // same position in both methods and in the constructor call.
        value.onFeedItemInvestSuggest?.let { FeedDataAdapter.toJson(writer, customScalarAdapters, it) }
      }

    /**
     * Key order here is what the index arms in fromReader rely on: __typename at 0, id at 1,
     * stat_target at 2.
     */
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "id",
      "stat_target"
      )
}
