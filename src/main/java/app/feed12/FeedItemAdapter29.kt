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
    * The when branches in read depend on this order: 0 is __typename, 1 is id and 2 is
    * stat_target. Reordering the list without the branches would assign values to the wrong
    * fields.
    */
   private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

   /**
    * The __typename argument is the starting value, so a response without __typename still resolves
    * the type checks against the caller's type. The loop is left only through the return or the
    * throw in the else branch.
    */
   fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): FeedItemSeriesSuggestFeedItemFragment {
      var id: String? = null
      var currentTypename: String? = __typename
      var stat_target: String? = null
      var onFeedItemInvestSuggest: OnFeedItemInvestSuggest? = null

      while (true) {
         val index: Int = reader.a1(RESPONSE_NAMES)
         when (index) {
            0 -> {
               // A __typename in the response replaces the caller's value, and the replacement is
               // what every type check below compares against.
               currentTypename = n4.b_2.a.a(reader, customScalarAdapters)
               continue
            }
            1 -> {
               id = n4.b_2.a.a(reader, customScalarAdapters)
               continue
            }
            2 -> {
               stat_target = n4.b_2.a.a(reader, customScalarAdapters)
               continue
            }
            else -> {
               // Any index other than 0, 1 or 2 ends field parsing for good, since every path from
               // here returns or throws. A repeated field before that point keeps its last value.
               if (currentTypename == null) {
                  throw IllegalStateException("__typename was not found".toString())
               }

               // Each fragment is read only when the __typename matches its type condition; the reader is rewound first.
               var onFeedItemAccountSuggest: OnFeedItemAccountSuggest? = null
               // Several blocks can match the same __typename, and each match yields its own
               // fragment object. The blocks run in the same order that write emits the fragments.
               if (n4.l_2.b(n4.l_2.e("FeedItemAccountSuggest"),
                     customScalarAdapters.c,
                     currentTypename,
                     customScalarAdapters.d,
                     null
                  )
               ) {
                  reader.m()
                  onFeedItemAccountSuggest = AccountsAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemArticle: OnFeedItemArticle? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticle"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticle = ArticleFieldAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemArticleTopic: OnFeedItemArticleTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleTopic = ArticleTopicAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemQuestionTopic: OnFeedItemQuestionTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemQuestionTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemQuestionTopic = QuestionTopicAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemArticleSponsor: OnFeedItemArticleSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleSponsor = ArticleSponsorAdapter2.a(reader, customScalarAdapters)
               }

               var onFeedItemArticlePinned: OnFeedItemArticlePinned? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticlePinned"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticlePinned = PinnedArticleAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemNorteVia: OnFeedItemNorteVia? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemNorteVia"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemNorteVia = SeriesResponseAdapter.a(reader, customScalarAdapters)
               }

               // Unlike every other fragment, the series-suggest fragment has no type check. It is
               // read for any __typename and is never null in the result, and write emits it
               // unconditionally at the same position.
               reader.m()
               val onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest = SeriesPageAdapter.a(reader, customScalarAdapters)
               var onFeedItemAction: OnFeedItemAction? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemAction"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemAction = ContentBlockAdapter3.a(reader, customScalarAdapters)
               }

               var onFeedItemArticleShare: OnFeedItemArticleShare? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleShare"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleShare = FeedItemArticleShareAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleShareGroup"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleShareGroup = ArticleShareGroupAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemPageSponsor: OnFeedItemPageSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPageSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPageSponsor = PageSponsorAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemPopularPremium: OnFeedItemPopularPremium? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularPremium"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularPremium = FeedAdapter2.a(reader, customScalarAdapters)
               }

               var onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemRemnantSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemRemnantSponsor = TypenameAdapter26.a(reader, customScalarAdapters)
               }

               var onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemRecentPodcaster = AccountsAdapter2.a(reader, customScalarAdapters)
               }

               var onFeedItemPopularTopPick: OnFeedItemPopularTopPick? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopPick"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularTopPick = FeedAdapter3.a(reader, customScalarAdapters)
               }

               var onFeedItemPopularTopic: OnFeedItemPopularTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularTopic = TopicsAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemQuestionPreview: OnFeedItemQuestionPreview? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemQuestionPreview"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemQuestionPreview = QuestionsAdapter2.a(reader, customScalarAdapters)
               }

               var onFeedItemPopularQuestion: OnFeedItemPopularQuestion? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemPopularQuestion"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemPopularQuestion = QuestionsAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemQuestion: OnFeedItemQuestion? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemQuestion"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemQuestion = QuestionAdapter10.a(reader, customScalarAdapters)
               }

               var onFeedItemTopic: OnFeedItemTopic? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemTopic"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemTopic = TopicAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemArticleSuggest: OnFeedItemArticleSuggest? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemArticleSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemArticleSuggest = FeedAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemBillboardArticle: OnFeedItemBillboardArticle? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemBillboardArticle"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemBillboardArticle = FeedItemBillboardArticleAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemIxdeRex: OnFeedItemIxdeRex? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemIxdeRex"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemIxdeRex = IdStatTargetAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemLocation: OnFeedItemLocation? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemLocation"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemLocation = FeedItemLocationAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemVoucherSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemVoucherSuggest = SeeMoreVouchersAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemVoucher: OnFeedItemVoucher? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemVoucher"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemVoucher = VoucherAdapter2.a(reader, customScalarAdapters)
               }

               var onFeedItemInvestSecurity: OnFeedItemInvestSecurity? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestSecurity"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestSecurity = InvestSecurityAdapter4.a(reader, customScalarAdapters)
               }

               var onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestFollowSecurity"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestFollowSecurity = InvestFollowSecurityAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestExploreSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestExploreSuggest = FeedFieldAdapter.a(reader, customScalarAdapters)
               }

               var onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemGoogleSponsor"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemGoogleSponsor = StatTargetAdapter4.a(reader, customScalarAdapters)
               }

               var onFeedItemAnswer: OnFeedItemAnswer? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemAnswer"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemAnswer = ArticleWrapperAdapter7.a(reader, customScalarAdapters)
               }

               var onFeedItemAnswerTop: OnFeedItemAnswerTop? = null
               if (n4.l_2.b(n4.l_2.e("FeedItemAnswerTop"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemAnswerTop = ArticleAdapter.a(reader, customScalarAdapters)
               }

               // onFeedItemInvestSuggest is declared before the loop but assigned only here. It
               // stays null unless FeedItemInvestSuggest matches.
               if (n4.l_2.b(n4.l_2.e("FeedItemInvestSuggest"), customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
                  reader.m()
                  onFeedItemInvestSuggest = FeedDataAdapter.a(reader, customScalarAdapters)
               }

               // id and stat_target are required. The constructor takes them as non-null, which
               // compiles only because a missing one goes to n4.f_2.a, a call that does not return
               // normally.
               if (id == null) {
                  n4.f_2.a(reader, "id")
               }

               if (stat_target == null) {
                  n4.f_2.a(reader, "stat_target")
               }

               // The argument order must match the constructor's parameters. The read blocks, this
               // list and the write calls all follow one sequence.
               return
                  FeedItemSeriesSuggestFeedItemFragment(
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
    * Writes the three own fields first, then each present fragment in the read order. A null
    * fragment writes nothing at all.
    */
   fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: FeedItemSeriesSuggestFeedItemFragment) {
      writer.p0("__typename")
      // One String adapter serves all three scalar fields, so __typename, id and stat_target are
      // non-null in the fragment.
      val stringAdapter: n4.a_2<String> = n4.b_2.a
      stringAdapter.b(writer, customScalarAdapters, value.__typename)
      writer.p0("id")
      stringAdapter.b(writer, customScalarAdapters, value.id)
      writer.p0("stat_target")
      stringAdapter.b(writer, customScalarAdapters, value.stat_target)
      // No key is written before a fragment, so each fragment's fields land beside __typename, id
      // and stat_target in the same flat object.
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

      if (value.onFeedItemArticleSponsor != null) {
         ArticleSponsorAdapter2.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
      }

      if (value.onFeedItemArticlePinned != null) {
         PinnedArticleAdapter.writeArticle(writer, customScalarAdapters, value.onFeedItemArticlePinned)
      }

      if (value.onFeedItemNorteVia != null) {
         SeriesResponseAdapter.write(writer, customScalarAdapters, value.onFeedItemNorteVia)
      }

      // Written without a null check, matching the unconditional read.
      SeriesPageAdapter.writeFields(writer, customScalarAdapters, value.onFeedItemSeriesSuggest)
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
