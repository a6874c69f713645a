/*
 * Converts one feed-item response object to a FeedItemSeriesSuggestFeedItemFragment and back. read
 * loops over __typename, id and stat_target by index. When a1 reports any other index, read runs a
 * fixed sequence of type checks against the current typename and hands the reader to each fragment
 * adapter whose check passes. Construction then requires id and stat_target. write emits the three
 * strings under their names, then calls toJson on each non-null fragment in the same sequence that
 * read checks them.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemAccountSuggest
import app.feed12.FeedQueryData.OnFeedItemAction
import app.feed12.FeedQueryData.OnFeedItemAnswer
import app.feed12.FeedQueryData.OnFeedItemAnswerTop
import app.feed12.FeedQueryData.OnFeedItemArticlePinned
import app.feed12.FeedQueryData.OnFeedItemArticleShare
import app.feed12.FeedQueryData.OnFeedItemArticleShareGroup
import app.feed12.FeedQueryData.OnFeedItemArticleSuggest
import app.feed12.FeedQueryData.OnFeedItemArticleTopic
import app.feed12.FeedQueryData.OnFeedItemBillboardArticle
import app.feed12.FeedQueryData.OnFeedItemGoogleSponsor
import app.feed12.FeedQueryData.OnFeedItemInvestExploreSuggest
import app.feed12.FeedQueryData.OnFeedItemInvestFollowSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSuggest
import app.feed12.FeedQueryData.OnFeedItemIxdeRex
import app.feed12.FeedQueryData.OnFeedItemLocation
import app.feed12.FeedQueryData.OnFeedItemNorteVia
import app.feed12.FeedQueryData.OnFeedItemPageSponsor
import app.feed12.FeedQueryData.OnFeedItemPopularPremium
import app.feed12.FeedQueryData.OnFeedItemPopularQuestion
import app.feed12.FeedQueryData.OnFeedItemPopularTopPick
import app.feed12.FeedQueryData.OnFeedItemPopularTopic
import app.feed12.FeedQueryData.OnFeedItemQuestionPreview
import app.feed12.FeedQueryData.OnFeedItemQuestionTopic
import app.feed12.FeedQueryData.OnFeedItemRecentPodcaster
import app.feed12.FeedQueryData.OnFeedItemRemnantSponsor
import app.feed12.FeedQueryData.OnFeedItemSeriesSuggest
import app.feed12.FeedQueryData.OnFeedItemTopic
import app.feed12.FeedQueryData.OnFeedItemVoucher
import app.feed12.FeedQueryData.OnFeedItemVoucherSuggest
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion

/**
 * Reads and writes FeedItemSeriesSuggestFeedItemFragment as one flat object: three fields of its own,
 * followed by the fields of each type-conditioned fragment parsed from the same reader.
 */
object FeedItemAdapter29 {
   /**
    * The position of each name here is the index reader.a1 reports for it, and read's branches 0,
    * 1 and 2 rely on this order; swapping two names without swapping the branches would, for
    * example, store the id value in stat_target.
    */
   private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

   /**
    * The __typename argument is the starting value, so a response without __typename still resolves
    * the type checks against the caller's type. The loop is left only through the return or the
    * throw in the else branch.
    */
   fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): FeedItemSeriesSuggestFeedItemFragment {
      // id and stat_target stay null until their names are read; a null left at the end makes read
      // stop at the checks just before construction.
      var id: String? = null
      var currentTypename: String? = __typename
      var stat_target: String? = null
      // Unlike every other fragment slot, this one is declared before the loop, but it is still
      // assigned only in the fragment step at the end.
      var onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest? = null

      // Each pass consumes one recognized name, so the three scalars may arrive in any order; a
      // repeated name overwrites the value read earlier.
      while (true) {
         // 0, 1 and 2 store a scalar and continue the loop; any other value moves on to the
         // fragment step.
         val index: Int = reader.a1(RESPONSE_NAMES)
         when (index) {
            0 -> {
               // A __typename in the payload replaces the caller's value, so the type checks below
               // use the payload's type whenever it is present.
               currentTypename = n4.b_2.a.a(reader, customScalarAdapters)
               continue
            }
            1 -> {
               // The same string adapter that reads __typename also reads id and stat_target.
               id = n4.b_2.a.a(reader, customScalarAdapters)
               continue
            }
            2 -> {
               stat_target = n4.b_2.a.a(reader, customScalarAdapters)
               continue
            }
            else -> {
               if (currentTypename == null) {
                  throw IllegalStateException("__typename was not found".toString())
               }

               // Each fragment is read only when the __typename matches its type condition; the reader is rewound first.
               var onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest? = null
               // Several blocks can match the same __typename, and each match yields its own
               // fragment object. The blocks run in the same order that write emits the fragments.
               if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"),
                     customScalarAdapters.c,
                     currentTypename,
                     customScalarAdapters.d,
                     null
                  )
               ) {
                  // Without this rewind, a second matching fragment would begin reading where the
                  // previous adapter stopped and would miss the fields that adapter had consumed.
                  reader.m()
                  onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
               }

               // These slots are locals of the else branch, and that branch always returns or
               // throws, so each slot is filled at most once per read call.
               var onFeedItemArticle: FeedQueryData.OnFeedItemArticle? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticle = ArticleFieldAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleTopic = ArticleTopicAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemQuestionTopic = QuestionTopicAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleSponsor = ArticleSponsorAdapter2.resolve(reader, customScalarAdapters)
               }

               var onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticlePinned = PinnedArticleAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemNorteVia = SeriesResponseAdapter.resolve(reader, customScalarAdapters)
               }

               // Unlike every other fragment, the series-suggest fragment has no type check. It is
               // read for any __typename and is never null in the result, and write emits it
               // unconditionally at the same position.
               reader.m()
               // Called through the adapter's a method, whereas every conditioned block calls
               // resolve; the result is a non-null val, so no null check guards it.
               val onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest = SeriesPageAdapter.a(reader, customScalarAdapters)
               var onFeedItemAction: FeedQueryData.OnFeedItemAction? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemAction = ContentBlockAdapter3.resolve(reader, customScalarAdapters)
               }

               var onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleShare = FeedItemArticleShareAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleShareGroup = ArticleShareGroupAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPageSponsor = PageSponsorAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularPremium = FeedAdapter2.resolve(reader, customScalarAdapters)
               }

               var onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  // As in each conditioned block, a failed check leaves the slot null, and write
                  // then emits nothing for it.
                  onFeedItemRemnantSponsor = TypenameAdapter26.resolve(reader, customScalarAdapters)
               }

               var onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
               }

               var onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularTopPick = FeedAdapter3.resolve(reader, customScalarAdapters)
               }

               var onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularTopic = TopicsAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemQuestionPreview = QuestionsAdapter2.resolve(reader, customScalarAdapters)
               }

               var onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularQuestion = QuestionsAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemQuestion = QuestionAdapter10.resolve(reader, customScalarAdapters)
               }

               var onFeedItemTopic: FeedQueryData.OnFeedItemTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemTopic = TopicAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleSuggest = FeedAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemIxdeRex = IdStatTargetAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemLocation: FeedQueryData.OnFeedItemLocation? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemLocation = FeedItemLocationAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  // The sequence of fragments is fixed here and in the constructor, not by the
                  // payload: the order of fields in the response never changes which fragments are
                  // parsed or in what order.
                  onFeedItemVoucher = VoucherAdapter2.resolve(reader, customScalarAdapters)
               }

               var onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestSecurity = InvestSecurityAdapter4.resolve(reader, customScalarAdapters)
               }

               var onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestExploreSuggest = FeedFieldAdapter.resolve(reader, customScalarAdapters)
               }

               var onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemGoogleSponsor = StatTargetAdapter4.resolve(reader, customScalarAdapters)
               }

               var onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer? = null
               // n4.l_2.e builds each condition again on every read call. The object keeps no
               // state apart from RESPONSE_NAMES, so one read call cannot affect the next.
               if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemAnswer = ArticleWrapperAdapter7.resolve(reader, customScalarAdapters)
               }

               var onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemAnswerTop = ArticleAdapter.resolve(reader, customScalarAdapters)
               }

               // Assigns the slot declared before the loop rather than a new local. It is the last
               // type check, matching the last toJson call in write.
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestSuggest = FeedDataAdapter.resolve(reader, customScalarAdapters)
               }

               // n4.f_2.a never returns normally: InvestSecurityAdapter4 compiles with no return
               // after the same call. So a payload without id ends read here, after every matching
               // fragment has already been parsed.
               if (id == null) {
                  n4.f_2.a(reader, "id")
               }

               // Reached only once id is present, so a payload missing both fields is reported as
               // missing id.
               if (stat_target == null) {
                  n4.f_2.a(reader, "stat_target")
               }

               // Arguments are positional: the three strings first, then the fragments in the
               // order they were checked. Example: if only the FeedItemQuestion check passes, the
               // result holds the three strings, onFeedItemSeriesSuggest and onFeedItemQuestion,
               // with null in every other fragment slot.
               return FeedItemSeriesSuggestFeedItemFragment(
                     currentTypename,
                     id,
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
         }
      }
   }

   /**
    * Apart from the three p0 calls, write emits no name of its own, so each fragment's output
    * follows stat_target in the same object. A null slot writes nothing, which keeps write in step
    * with read, where a failed type check left that slot null.
    */
   fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: FeedItemSeriesSuggestFeedItemFragment) {
      writer.p0("__typename")
      // One String adapter serves all three scalar fields, so __typename, id and stat_target are
      // non-null in the fragment.
      val stringAdapter: n4.a_2<String> = n4.b_2.a
      // value.__typename holds the payload's __typename if read saw one; otherwise it holds the
      // typename the caller passed to read.
      stringAdapter.b(writer, customScalarAdapters, value.__typename)
      writer.p0("id")
      stringAdapter.b(writer, customScalarAdapters, value.id)
      writer.p0("stat_target")
      stringAdapter.b(writer, customScalarAdapters, value.stat_target)
      // The order of these calls matches the order in which read checks the types and the order of
      // the constructor parameters.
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

      if (value.onFeedItemArticleSponsor != null) {
         ArticleSponsorAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
      }

      if (value.onFeedItemArticlePinned != null) {
         PinnedArticleAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticlePinned)
      }

      if (value.onFeedItemNorteVia != null) {
         SeriesResponseAdapter.toJson(writer, customScalarAdapters, value.onFeedItemNorteVia)
      }

      SeriesPageAdapter.toJson(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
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

      // This is the last read slot and also the last thing written.
      if (value.onFeedItemInvestSuggest != null) {
         FeedDataAdapter.toJson(writer, customScalarAdapters, value.onFeedItemInvestSuggest)
      }
   }
}
