/*
 * Builds, once at class load, a tree of nested selection lists for a feed item and exposes only
 * the outermost one through getFeedRootSelections. The static block builds the tree from the
 * inside out: each inner list is assigned to a private static final field before any list that
 * wraps it is created, so Java's definite-assignment rules guarantee every reference points at an
 * already-built value. The root list holds __typename, id and stat_target, plus one type-specific
 * entry for 34 of the 38 FeedItem type names. Item-level field sets come from singleton helpers
 * such as FeedItemFields, ArticleFields3, TopicFields and VoucherFields. Every field is final and
 * is assigned only inside the static block, so all callers of the single INSTANCE share the same
 * lists.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType2;
import app.schema.BillboardArticleType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.FeedAction;
import app.schema.FeedItemArticleType;
import app.schema.FeedItemListType;
import app.schema.FeedItemQuestionType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemSeriesType;
import app.schema.FeedItemTopicType;
import app.schema.FeedItemType;
import app.schema.FeedItemVoucherType;
import app.schema.IdScalarType;
import app.schema.InvestFollowSecurityKeys;
import app.schema.InvestSecurityQuery;
import app.schema.LocationType;
import app.schema.PageQuery;
import app.schema.QuestionType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.SeriesType;
import app.schema.SponsorPurchaseType;
import app.schema.SponsorType;
import app.schema.StringType;
import app.schema.TopicType;
import app.schema.VoucherType;
import kotlin.collections.CollectionsKt;

/**
 * Compiled selection sets for a feed item and all of its concrete item types.
 */
public final class FeedQueries {

   /**
    * The constructor is private, so this is the only instance; other code reaches
    * getFeedRootSelections through it.
    */
   public static final FeedQueries INSTANCE = new FeedQueries();

   /**
    * __typename plus a SearchItem entry over twelve SearchItem type names, with inner fields from
    * SearchItemPageSelections. It is nested under data in searchConnectionSelections, which is the
    * path the FeedItemAccountSuggest entry reaches.
    */
   private static final List searchItemSelections;

   /**
    * A before field (ID scalar) next to a data list of SearchItemType items. It forms the
    * innermost level of accountSearchSelections.
    */
   private static final List searchConnectionSelections;

   /**
    * A single range entry whose argument pairs SearchItemListType's limit with the number 5,
    * wrapping searchConnectionSelections. searchRangeSelections has the same shape but uses 10.
    */
   private static final List accountSearchSelections;

   /**
    * The accounts field that makes up the whole body of the FeedItemAccountSuggest entry. Traced:
    * accounts, then range (limit 5), then before and data, then SearchItem entries.
    */
   private static final List accountsSelections;

   private static final List articleSelections;

   /**
    * The article field over articleSelections. It is the body of the FeedItemArticle entry in the
    * root list.
    */
   private static final List articleFieldSelections;

   private static final List articleTypeSelections;

   private static final List topicSelections;

   /**
    * Holds the article and topic fields side by side and is the body of FeedItemArticleTopic. Its
    * topic selections come from UserProfileFields, not TopicFields.
    */
   private static final List articleTopicFieldSelections;

   private static final List questionSelections;

   private static final List questionTopicSelections;

   /**
    * Holds the question and topic fields and is the body of FeedItemQuestionTopic. Its topic entry
    * also uses UserProfileFields, like articleTopicFieldSelections.
    */
   private static final List questionTopicFieldSelections;

   private static final List articleEdgeSelections;

   private static final List sponsorPurchaseSelections;

   /**
    * Holds article plus sponsor_purchase and is the body of FeedItemArticleSponsor. Its
    * sponsor_purchase goes through SponsorArticleFields, whereas the sponsor_purchase in
    * sponsorPurchasePageSelections selects only the sponsor's id.
    */
   private static final List sponsorPurchaseFieldSelections;

   private static final List articleBodySelections;

   /**
    * A single article field and the body of FeedItemArticlePinned. It has the same shape as
    * articleFieldSelections but is built from its own list objects.
    */
   private static final List articleFieldListSelections;

   private static final List seriesSelections;

   private static final List seriesFieldSelections;

   private static final List feedItemSeriesSelections;

   private static final List seriesesSelections;

   private static final List seriesFragmentSelections;

   private static final List seriesListSelections;

   private static final List feedItemSeriesListSelections;

   private static final List seriesesMoreSelections;

   /**
    * Holds title, content and action, and is the body of FeedItemAction.
    */
   private static final List actionSelections;

   /**
    * __typename plus a FeedItem entry over all 38 FeedItem type names, filled from FeedItemFields.
    * It is nested under origin in originArticleSelections.
    */
   private static final List feedItemSelections;

   private static final List feedItemArticleSelections;

   /**
    * Holds an origin field that can be any FeedItem type, plus a single article typed as
    * FeedItemArticle. It is the body of FeedItemArticleShare.
    */
   private static final List originArticleSelections;

   private static final List originFeedItemSelections;

   private static final List feedItemArticleOriginSelections;

   /**
    * Holds origin plus an articles list of FeedItemArticle items, and is the body of
    * FeedItemArticleShareGroup. It differs from originArticleSelections in carrying a list rather
    * than one article.
    */
   private static final List originArticlesSelections;

   private static final List idSelections;

   private static final List sponsorSelections;

   private static final List pageSelections;

   /**
    * Holds sponsor_purchase (sponsor id only) plus page (PageFields), and is the body of
    * FeedItemPageSponsor.
    */
   private static final List sponsorPurchasePageSelections;

   private static final List feedItemPageSelections;

   private static final List dataSelections;

   private static final List rangeSelections;

   /**
    * The feed, range and data chain whose items use ArticleFragment's feed item fields. It is the
    * body of FeedItemPopularPremium, and its range passes no limit argument.
    */
   private static final List feedSelections;

   /**
    * A list holding only __typename, used as the body of FeedItemRemnantSponsor. That branch
    * therefore adds nothing beyond the root's own __typename.
    */
   private static final List typenameSelections;

   /**
    * __typename plus a FeedItemInvestSecurity-only entry. It is used as the data items of the
    * FeedItemInvestSuggest chain, so other item types there get just __typename.
    */
   private static final List feedItemInvestSecurityFragment;

   private static final List searchItemFragmentSelections;

   private static final List searchDataSelections;

   private static final List searchRangeSelections;

   /**
    * accounts, then range (limit 10), then before and data, then SearchItem entries from
    * SearchItemFragment. It is the body of FeedItemRecentPodcaster.
    */
   private static final List accountsSearchSelections;

   private static final List feedItemRecentSelections;

   private static final List dataRecentSelections;

   private static final List rangeRecentSelections;

   /**
    * A feed, range and data chain whose items use FeedItemSelections. It is the body of
    * FeedItemPopularTopPick, and its range passes no limit argument.
    */
   private static final List feedRecentSelections;

   private static final List topicFragmentSelections;

   private static final List topicStatSelections;

   /**
    * A topics list whose items carry id, stat_target and a TopicFields-based topic. It is the body
    * of FeedItemPopularTopic.
    */
   private static final List topicsSelections;

   private static final List questionFragmentSelections;

   private static final List questionStatSelections;

   /**
    * A questions list whose items carry id, stat_target and a QuestionDetailSelections-based
    * question. It is the body of FeedItemQuestionPreview.
    */
   private static final List questionsSelections;

   private static final List questionItemSelections;

   private static final List questionItemStatSelections;

   /**
    * Built the same way as questionsSelections but from separate objects, and used as the body of
    * FeedItemPopularQuestion.
    */
   private static final List questionItemsSelections;

   private static final List questionOnlySelections;

   /**
    * A single question field, used as the body of FeedItemQuestion.
    */
   private static final List questionFieldSelections;

   private static final List topicOnlySelections;

   /**
    * A single topic field using TopicFields, used as the body of FeedItemTopic.
    */
   private static final List topicFieldSelections;

   private static final List feedItemQuerySelections;

   private static final List dataFeedSelections;

   private static final List rangeFeedSelections;

   /**
    * A feed, range (limit 4) and data chain over FeedArticleSelections, used as the body of
    * FeedItemArticleSuggest.
    */
   private static final List feedQuerySelections;

   private static final List billboardArticleSelections;

   /**
    * A billboard_article field whose BillboardArticle entry uses SponsoredArticleSelections. It is
    * the body of FeedItemBillboardArticle.
    */
   private static final List billboardArticleFieldSelections;

   private static final List ixdeRexSelections;

   private static final List locationSelections;

   /**
    * A location field with a Location entry from LocationFields, used as the body of
    * FeedItemLocation.
    */
   private static final List locationFieldSelections;

   private static final List voucherSelections;

   private static final List voucherItemSelections;

   /**
    * Holds see_more plus a vouchers list whose items carry id, stat_target and voucher. It is the
    * body of FeedItemVoucherSuggest.
    */
   private static final List vouchersSelections;

   private static final List voucherFragmentSelections;

   /**
    * A single voucher field, used as the body of FeedItemVoucher.
    */
   private static final List voucherFieldSelections;

   private static final List investSecuritySelections;

   /**
    * An invest_security field over the Stock and ETF variants, used as the body of
    * FeedItemInvestSecurity.
    */
   private static final List investSecurityFieldSelections;

   private static final List investSecurityFragmentSelections;

   private static final List investFollowItemSelections;

   /**
    * An invest_follow_security field holding id, acknowledged_time and invest_security. It is the
    * body of FeedItemInvestFollowSecurity.
    */
   private static final List investFollowSelections;

   private static final List feedItemInvestSelections;

   private static final List dataInvestSelections;

   private static final List rangeInvestSelections;

   /**
    * A feed, range (limit 2) and data chain over FeedArticleSelections, used as the body of
    * FeedItemInvestExploreSuggest.
    */
   private static final List feedInvestSelections;

   /**
    * A lone stat_target field, used as the body of FeedItemGoogleSponsor.
    */
   private static final List statTargetSelections;

   private static final List articleEdgeFragmentSelections;

   /**
    * An article field used as the body of FeedItemAnswer. articleEdgeFieldSelections, used by
    * FeedItemAnswerTop, is built the same way.
    */
   private static final List articleEdgeQuerySelections;

   private static final List articleEdgeItemSelections;

   private static final List articleEdgeFieldSelections;

   private static final List investSecurityListSelections;

   private static final List investSecurityListFieldSelections;

   private static final List investBeforeSelections;

   private static final List investRangeSelections;

   /**
    * A feed, range (limit 5), then before and data chain, used as the body of
    * FeedItemInvestSuggest.
    */
   private static final List investFeedSelections;

   /**
    * The outermost list, the only one readable from outside through getFeedRootSelections.
    */
   private static final List feedRootSelections;

   static {
      // The type handles are read once from companion objects into locals and reused throughout.
      // Built field objects such as typenameField are instead rebuilt before each list that
      // includes one.
      var stringType = StringType.Companion;
      // Every list that has a typed entry starts with __typename. This local is reassigned before
      // each such list, so no two lists hold the same __typename object.
      n4.r_2 typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // The twelve SearchItem type names. The same literal is rebuilt before
      // searchItemFragmentSelections for the RecentPodcaster path.
      List searchItemTypeNames = CollectionsKt.listOf(new String[]{
         "SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion",
         "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate",
         "SearchItemLocationPOI", "SearchItemLocationState",
         "SearchItemInvestSecurity", "SearchItemVoucher"});
      // This SearchItem entry takes its inner fields from SearchItemPageSelections. The
      // RecentPodcaster path uses SearchItemFragment instead, so the two account branches select
      // different search item fields.
      searchItemSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("SearchItem", searchItemTypeNames)).b(SearchItemPageSelections.INSTANCE.getSelections()).a()
      });
      var idType = IdScalarType.Companion;
      n4.r_2 beforeField = (new n4.r_2.a_2("before", idType.getIdScalarType())).c();
      var searchItemType = SearchItemType.Companion;
      searchConnectionSelections = CollectionsKt.listOf(new n4.r_2[]{
         beforeField,
         (new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(searchItemType.getType())))))
            .e(searchItemSelections)
            .c()
      });
      var searchItemRangeType = SearchItemRangeType.Companion;
      // rangeBuilder is a local builder that gets its limit argument added before it is finished.
      // It is reassigned for each range that carries a limit: 10 for RecentPodcaster, 4 for
      // ArticleSuggest, 2 for InvestExploreSuggest and 5 for InvestSuggest.
      n4.r_2.a_2 rangeBuilder = new n4.r_2.a_2("range", n4.t_2.b(searchItemRangeType.getType()));
      var searchItemListType = SearchItemListType.Companion;
      // Worked example: the argument pairs SearchItemListType.getLimit() with 5, giving the
      // FeedItemAccountSuggest branch a limit of 5. searchRangeSelections later builds the same
      // argument with 10.
      accountSearchSelections = CollectionsKt.listOf(rangeBuilder
         .b(CollectionsKt.listOf((new n4.n_2.a_2(searchItemListType.getLimit())).b(5).a()))
         .e(searchConnectionSelections)
         .c());
      accountsSelections = CollectionsKt.listOf((new n4.r_2.a_2("accounts", n4.t_2.b(searchItemListType.getType())))
         .e(accountSearchSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      n4.s_2.a_2 fragmentBuilder = new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"));
      // ArticleFields3 supplies the Article field set for six lists: articleSelections,
      // articleTypeSelections, articleEdgeSelections, articleBodySelections,
      // articleEdgeFragmentSelections and articleEdgeItemSelections. Each list gets its own
      // __typename and Article entry objects.
      ArticleFields3 articleFields = ArticleFields3.INSTANCE;
      articleSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(articleFields.getArticleFields()).a()
      });
      var articleType = ArticleType2.Companion;
      articleFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("article", n4.t_2.b(articleType.getType())))
         .e(articleSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      articleTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(articleFields.getArticleFields()).a()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic"));
      // UserProfileFields feeds the topic entry under both FeedItemArticleTopic and
      // FeedItemQuestionTopic. The FeedItemTopic and FeedItemPopularTopic paths use TopicFields
      // instead.
      UserProfileFields userProfileFields = UserProfileFields.INSTANCE;
      topicSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(userProfileFields.getSelections()).a()
      });
      // articleField is a local that is reassigned before sponsorPurchaseFieldSelections is built.
      // It must therefore go into articleTopicFieldSelections here, before that reassignment.
      n4.r_2 articleField = (new n4.r_2.a_2("article", n4.t_2.b(articleType.getType())))
         .e(articleTypeSelections)
         .c();
      var topicType = TopicType.Companion;
      articleTopicFieldSelections = CollectionsKt.listOf(new n4.r_2[]{
         articleField,
         (new n4.r_2.a_2("topic", n4.t_2.b(topicType.getType()))).e(topicSelections).c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("Question", CollectionsKt.listOf("Question"));
      // QuestionDetailSelections feeds all four Question entries: questionSelections,
      // questionFragmentSelections, questionItemSelections and questionOnlySelections.
      QuestionDetailSelections questionDetails = QuestionDetailSelections.INSTANCE;
      questionSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(questionDetails.getQuestionDetailSelections()).a()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      questionTopicSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic"))).b(userProfileFields.getSelections()).a()
      });
      var questionType = QuestionType.Companion;
      // The question type handle comes from QuestionType.getQuestion(), not getType(). The same
      // getter is used for every question field in this block.
      n4.r_2 questionField = (new n4.r_2.a_2("question", n4.t_2.b(questionType.getQuestion())))
         .e(questionSelections)
         .c();
      questionTopicFieldSelections = CollectionsKt.listOf(new n4.r_2[]{
         questionField,
         (new n4.r_2.a_2("topic", n4.t_2.b(topicType.getType()))).e(questionTopicSelections).c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      articleEdgeSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(articleFields.getArticleFields()).a()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // The SponsorPurchase entry is filled from SponsorArticleFields. It is reached only through
      // the FeedItemArticleSponsor branch.
      sponsorPurchaseSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("SponsorPurchase", CollectionsKt.listOf("SponsorPurchase")))
            .b(SponsorArticleFields.INSTANCE.getSelections())
            .a()
      });
      articleField = (new n4.r_2.a_2("article", n4.t_2.b(articleType.getType())))
         .e(articleEdgeSelections)
         .c();
      var sponsorPurchaseType = SponsorPurchaseType.Companion;
      sponsorPurchaseFieldSelections = CollectionsKt.listOf(new n4.r_2[]{
         articleField,
         (new n4.r_2.a_2("sponsor_purchase", n4.t_2.b(sponsorPurchaseType.getSponsorPurchaseType())))
            .e(sponsorPurchaseSelections)
            .c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      articleBodySelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(articleFields.getArticleFields()).a()
      });
      articleFieldListSelections = CollectionsKt.listOf((new n4.r_2.a_2("article", n4.t_2.b(articleType.getType())))
         .e(articleBodySelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("Series", CollectionsKt.listOf("Series"));
      // SeriesSelections4 is shared by seriesSelections and seriesFragmentSelections. The NorteVia
      // and SeriesSuggest branches therefore request the same series fields.
      SeriesSelections4 seriesFields = SeriesSelections4.INSTANCE;
      seriesSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(seriesFields.getSeriesSelections()).a()
      });
      var seriesType = SeriesType.Companion;
      seriesFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("series", n4.t_2.b(seriesType.getType())))
         .e(seriesSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // stat_target sits beside the FeedItemSeries entry on each serieses element. Traced:
      // serieses item, then __typename and stat_target, then FeedItemSeries, then series, then
      // Series from SeriesSelections4.
      n4.r_2 statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      feedItemSeriesSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         statTargetField,
         (new n4.s_2.a_2("FeedItemSeries", CollectionsKt.listOf("FeedItemSeries"))).b(seriesFieldSelections).a()
      });
      var feedItemSeriesType = FeedItemSeriesType.Companion;
      // serieses is a list of FeedItemSeriesType items, each described by
      // feedItemSeriesSelections.
      n4.r_2 seriesesField = (new n4.r_2.a_2("serieses",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemSeriesType.getType())))))
         .e(feedItemSeriesSelections)
         .c();
      var booleanType = BooleanType.Companion;
      // FeedItemNorteVia: a list of FeedItemSeries plus the see_more flag.
      // seriesesMoreSelections, used for FeedItemSeriesSuggest, has the same shape.
      seriesesSelections = CollectionsKt.listOf(new n4.r_2[]{
         seriesesField,
         (new n4.r_2.a_2("see_more", n4.t_2.b(booleanType.getType()))).c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      seriesFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Series", CollectionsKt.listOf("Series"))).b(seriesFields.getSeriesSelections()).a()
      });
      seriesListSelections = CollectionsKt.listOf((new n4.r_2.a_2("series", n4.t_2.b(seriesType.getType())))
         .e(seriesFragmentSelections)
         .c());
      // This rebuilds the serieses element shape with fresh objects for seriesesMoreSelections.
      // Its content matches feedItemSeriesSelections.
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      feedItemSeriesListSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         statTargetField,
         (new n4.s_2.a_2("FeedItemSeries", CollectionsKt.listOf("FeedItemSeries"))).b(seriesListSelections).a()
      });
      seriesesField = (new n4.r_2.a_2("serieses",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemSeriesType.getType())))))
         .e(feedItemSeriesListSelections)
         .c();
      seriesesMoreSelections = CollectionsKt.listOf(new n4.r_2[]{
         seriesesField,
         (new n4.r_2.a_2("see_more", n4.t_2.b(booleanType.getType()))).c()
      });
      n4.r_2 titleField = (new n4.r_2.a_2("title", n4.t_2.b(stringType.getType()))).c();
      n4.r_2 contentField = (new n4.r_2.a_2("content", n4.t_2.b(stringType.getType()))).c();
      actionSelections = CollectionsKt.listOf(new n4.r_2[]{
         titleField,
         contentField,
         (new n4.r_2.a_2("action", n4.t_2.b(FeedAction.Companion.getType()))).c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // The 38 FeedItem type names. The same literal list is repeated for
      // originFeedItemSelections, feedItemPageSelections, feedItemRecentSelections,
      // feedItemQuerySelections and feedItemInvestSelections. The six copies are independent, so
      // they match only as long as each is edited the same way.
      fragmentBuilder = new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{
         "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest",
         "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage",
         "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries",
         "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor",
         "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor",
         "FeedItemGoogleSponsor", "FeedItemPopularTopPick",
         "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle",
         "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex",
         "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher",
         "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop",
         "FeedItemInvestSuggest"}));
      // FeedItemFields supplies the fields for the origin item of a shared article, in both
      // originArticleSelections and originFeedItemSelections.
      FeedItemFields feedItemFields = FeedItemFields.INSTANCE;
      feedItemSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(feedItemFields.getFeedItemFields()).a()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("FeedItemArticle", CollectionsKt.listOf("FeedItemArticle"));
      // ArticleStatSelections fills the FeedItemArticle entry used for the shared article in both
      // share branches.
      ArticleStatSelections articleStats = ArticleStatSelections.INSTANCE;
      feedItemArticleSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(articleStats.getSelections()).a()
      });
      var feedItemType = FeedItemType.Companion;
      // origin is typed by FeedItemType.getFeedItemType(), so its inner entry spans all 38
      // FeedItem names rather than one item type.
      n4.r_2 originField = (new n4.r_2.a_2("origin", n4.t_2.b(feedItemType.getFeedItemType())))
         .e(feedItemSelections)
         .c();
      var feedItemArticleType = FeedItemArticleType.Companion;
      originArticleSelections = CollectionsKt.listOf(new n4.r_2[]{
         originField,
         (new n4.r_2.a_2("article", n4.t_2.b(feedItemArticleType.getFeedItemArticle())))
            .e(feedItemArticleSelections)
            .c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      originFeedItemSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{
            "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest",
            "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage",
            "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries",
            "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor",
            "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor",
            "FeedItemGoogleSponsor", "FeedItemPopularTopPick",
            "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle",
            "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex",
            "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher",
            "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop",
            "FeedItemInvestSuggest"}))).b(feedItemFields.getFeedItemFields()).a()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      feedItemArticleOriginSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("FeedItemArticle", CollectionsKt.listOf("FeedItemArticle"))).b(articleStats.getSelections()).a()
      });
      // originField is reassigned here to wrap originFeedItemSelections. The earlier origin field
      // has already been stored in originArticleSelections.
      originField = (new n4.r_2.a_2("origin", n4.t_2.b(feedItemType.getFeedItemType())))
         .e(originFeedItemSelections)
         .c();
      originArticlesSelections = CollectionsKt.listOf(new n4.r_2[]{
         originField,
         (new n4.r_2.a_2("articles",
               n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemArticleType.getFeedItemArticle())))))
            .e(feedItemArticleOriginSelections)
            .c()
      });
      // idSelections holds only id, so the sponsor of a page sponsor purchase is identified by its
      // id alone.
      idSelections = CollectionsKt.listOf((new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c());
      sponsorSelections = CollectionsKt.listOf((new n4.r_2.a_2("sponsor", SponsorType.Companion.getType()))
         .e(idSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      pageSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(PageFields.INSTANCE.getPageFields()).a()
      });
      // This sponsor_purchase selects only sponsor id, while the one in
      // sponsorPurchaseFieldSelections uses SponsorArticleFields. The two must not be swapped.
      n4.r_2 sponsorPurchaseField = (new n4.r_2.a_2("sponsor_purchase",
            n4.t_2.b(sponsorPurchaseType.getSponsorPurchaseType())))
         .e(sponsorSelections)
         .c();
      sponsorPurchasePageSelections = CollectionsKt.listOf(new n4.r_2[]{
         sponsorPurchaseField,
         (new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey()))).e(pageSelections).c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // Items in the PopularPremium feed take their fields from ArticleFragment.getFeedItemFields.
      // The other feed chains use FeedItemSelections or FeedArticleSelections.
      feedItemPageSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{
            "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest",
            "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage",
            "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries",
            "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor",
            "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor",
            "FeedItemGoogleSponsor", "FeedItemPopularTopPick",
            "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle",
            "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex",
            "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher",
            "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop",
            "FeedItemInvestSuggest"}))).b(ArticleFragment.INSTANCE.getFeedItemFields()).a()
      });
      // Builds the PopularPremium chain from the inside out: data, then range, then feed. No limit
      // argument is attached to this range.
      dataSelections = CollectionsKt.listOf((new n4.r_2.a_2("data",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemType.getFeedItemType())))))
         .e(feedItemPageSelections)
         .c());
      var feedItemRangeType = FeedItemRangeType.Companion;
      rangeSelections = CollectionsKt.listOf((new n4.r_2.a_2("range", n4.t_2.b(feedItemRangeType.getType())))
         .e(dataSelections)
         .c());
      var feedItemListType = FeedItemListType.Companion;
      feedSelections = CollectionsKt.listOf((new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())))
         .e(rangeSelections)
         .c());
      // typenameSelections is a separate one-field list. The typenameField built on the next line
      // starts the second search chain.
      typenameSelections = CollectionsKt.listOf((new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      searchItemTypeNames = CollectionsKt.listOf(new String[]{
         "SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion",
         "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate",
         "SearchItemLocationPOI", "SearchItemLocationState",
         "SearchItemInvestSecurity", "SearchItemVoucher"});
      searchItemFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("SearchItem", searchItemTypeNames)).b(SearchItemFragment.INSTANCE.getSearchItemFields()).a()
      });
      beforeField = (new n4.r_2.a_2("before", idType.getIdScalarType())).c();
      searchDataSelections = CollectionsKt.listOf(new n4.r_2[]{
         beforeField,
         (new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(searchItemType.getType())))))
            .e(searchItemFragmentSelections)
            .c()
      });
      rangeBuilder = new n4.r_2.a_2("range", n4.t_2.b(searchItemRangeType.getType()));
      // Worked example: SearchItemListType's limit is paired with 10 here, so the RecentPodcaster
      // accounts range asks for a limit of 10, compared with 5 for AccountSuggest.
      searchRangeSelections = CollectionsKt.listOf(rangeBuilder
         .b(CollectionsKt.listOf((new n4.n_2.a_2(searchItemListType.getLimit())).b(10).a()))
         .e(searchDataSelections)
         .c());
      accountsSearchSelections = CollectionsKt.listOf((new n4.r_2.a_2("accounts", n4.t_2.b(searchItemListType.getType())))
         .e(searchRangeSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // The PopularTopPick feed items use FeedItemSelections, which is otherwise unused in this
      // class.
      feedItemRecentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{
            "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest",
            "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage",
            "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries",
            "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor",
            "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor",
            "FeedItemGoogleSponsor", "FeedItemPopularTopPick",
            "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle",
            "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex",
            "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher",
            "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop",
            "FeedItemInvestSuggest"}))).b(FeedItemSelections.INSTANCE.getSelections()).a()
      });
      // This is the PopularTopPick chain: data, then range, then feed. Like PopularPremium, its
      // range has no limit argument.
      dataRecentSelections = CollectionsKt.listOf((new n4.r_2.a_2("data",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemType.getFeedItemType())))))
         .e(feedItemRecentSelections)
         .c());
      rangeRecentSelections = CollectionsKt.listOf((new n4.r_2.a_2("range", n4.t_2.b(feedItemRangeType.getType())))
         .e(dataRecentSelections)
         .c());
      feedRecentSelections = CollectionsKt.listOf((new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())))
         .e(rangeRecentSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic"));
      // TopicFields is shared by topicFragmentSelections (PopularTopic items) and
      // topicOnlySelections (FeedItemTopic).
      TopicFields topicFields = TopicFields.INSTANCE;
      topicFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(topicFields.getSelections()).a()
      });
      // Each FeedItemTopic element in the topics list carries its own id and stat_target as well
      // as the topic itself.
      n4.r_2 idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      topicStatSelections = CollectionsKt.listOf(new n4.r_2[]{
         idField,
         statTargetField,
         (new n4.r_2.a_2("topic", n4.t_2.b(topicType.getType()))).e(topicFragmentSelections).c()
      });
      // topics is typed with FeedItemTopicType.getFeedItemTopicType(), a list of FeedItemTopic
      // elements.
      topicsSelections = CollectionsKt.listOf((new n4.r_2.a_2("topics",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(FeedItemTopicType.Companion.getFeedItemTopicType())))))
         .e(topicStatSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      questionFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Question", CollectionsKt.listOf("Question"))).b(questionDetails.getQuestionDetailSelections()).a()
      });
      idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      questionStatSelections = CollectionsKt.listOf(new n4.r_2[]{
         idField,
         statTargetField,
         (new n4.r_2.a_2("question", n4.t_2.b(questionType.getQuestion()))).e(questionFragmentSelections).c()
      });
      // FeedItemQuestionType backs both questions lists, the one for QuestionPreview and the one
      // for PopularQuestion.
      var feedItemQuestionType = FeedItemQuestionType.Companion;
      questionsSelections = CollectionsKt.listOf((new n4.r_2.a_2("questions",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemQuestionType.getType())))))
         .e(questionStatSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      questionItemSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Question", CollectionsKt.listOf("Question"))).b(questionDetails.getQuestionDetailSelections()).a()
      });
      // Rebuilds id and stat_target for the PopularQuestion elements so that
      // questionItemStatSelections shares no objects with questionStatSelections.
      idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      questionItemStatSelections = CollectionsKt.listOf(new n4.r_2[]{
         idField,
         statTargetField,
         (new n4.r_2.a_2("question", n4.t_2.b(questionType.getQuestion()))).e(questionItemSelections).c()
      });
      questionItemsSelections = CollectionsKt.listOf((new n4.r_2.a_2("questions",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemQuestionType.getType())))))
         .e(questionItemStatSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      questionOnlySelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Question", CollectionsKt.listOf("Question"))).b(questionDetails.getQuestionDetailSelections()).a()
      });
      questionFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("question", n4.t_2.b(questionType.getQuestion())))
         .e(questionOnlySelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      topicOnlySelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic"))).b(topicFields.getSelections()).a()
      });
      topicFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("topic", n4.t_2.b(topicType.getType())))
         .e(topicOnlySelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{
         "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest",
         "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage",
         "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries",
         "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor",
         "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor",
         "FeedItemGoogleSponsor", "FeedItemPopularTopPick",
         "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle",
         "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex",
         "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher",
         "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop",
         "FeedItemInvestSuggest"}));
      // FeedArticleSelections fills the feed items of both FeedItemArticleSuggest and
      // FeedItemInvestExploreSuggest. The two chains differ only in limit: 4 against 2.
      FeedArticleSelections feedArticleSelections = FeedArticleSelections.INSTANCE;
      feedItemQuerySelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(feedArticleSelections.getSelections()).a()
      });
      dataFeedSelections = CollectionsKt.listOf((new n4.r_2.a_2("data",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemType.getFeedItemType())))))
         .e(feedItemQuerySelections)
         .c());
      // Worked example: FeedItemListType's limit is paired with 4, so the ArticleSuggest range
      // carries a limit of 4.
      rangeBuilder = new n4.r_2.a_2("range", n4.t_2.b(feedItemRangeType.getType()));
      rangeFeedSelections = CollectionsKt.listOf(rangeBuilder
         .b(CollectionsKt.listOf((new n4.n_2.a_2(feedItemListType.getLimit())).b(4).a()))
         .e(dataFeedSelections)
         .c());
      feedQuerySelections = CollectionsKt.listOf((new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())))
         .e(rangeFeedSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // BillboardArticle is filled from SponsoredArticleSelections and nested under
      // billboard_article.
      billboardArticleSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("BillboardArticle", CollectionsKt.listOf("BillboardArticle")))
            .b(SponsoredArticleSelections.INSTANCE.getSelections())
            .a()
      });
      billboardArticleFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("billboard_article",
            n4.t_2.b(BillboardArticleType.Companion.getBillboardArticle())))
         .e(billboardArticleSelections)
         .c());
      idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      ixdeRexSelections = CollectionsKt.listOf(new n4.r_2[]{
         idField,
         (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // Location is filled from LocationFields, under the location field.
      locationSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Location", CollectionsKt.listOf("Location"))).b(LocationFields.INSTANCE.getLocationFields()).a()
      });
      locationFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("location", n4.t_2.b(LocationType.Companion.getType())))
         .e(locationSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      fragmentBuilder = new n4.s_2.a_2("Voucher", CollectionsKt.listOf("Voucher"));
      // VoucherFields is shared by voucherSelections (voucher suggest items) and
      // voucherFragmentSelections (a single voucher).
      VoucherFields voucherFields = VoucherFields.INSTANCE;
      voucherSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(voucherFields.getSelections()).a()
      });
      // Each FeedItemVoucher element in the vouchers list carries id and stat_target next to its
      // voucher.
      idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      var voucherType = VoucherType.Companion;
      voucherItemSelections = CollectionsKt.listOf(new n4.r_2[]{
         idField,
         statTargetField,
         (new n4.r_2.a_2("voucher", n4.t_2.b(voucherType.getVoucher()))).e(voucherSelections).c()
      });
      n4.r_2 seeMoreField = (new n4.r_2.a_2("see_more", n4.t_2.b(booleanType.getType()))).c();
      // see_more is listed before vouchers here, the reverse of the serieses lists, where see_more
      // comes second.
      vouchersSelections = CollectionsKt.listOf(new n4.r_2[]{
         seeMoreField,
         (new n4.r_2.a_2("vouchers",
               n4.t_2.b(n4.t_2.a(n4.t_2.b(FeedItemVoucherType.Companion.getFeedItemVoucherType())))))
            .e(voucherItemSelections)
            .c()
      });
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      voucherFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Voucher", CollectionsKt.listOf("Voucher"))).b(voucherFields.getSelections()).a()
      });
      voucherFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("voucher", n4.t_2.b(voucherType.getVoucher())))
         .e(voucherFragmentSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // The InvestSecurity entry covers two type names, InvestSecurityStock and InvestSecurityETF,
      // with fields from ArticleListFields. investSecurityFragmentSelections and
      // investSecurityListSelections repeat this shape.
      fragmentBuilder = new n4.s_2.a_2("InvestSecurity",
         CollectionsKt.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"}));
      ArticleListFields articleListFields = ArticleListFields.INSTANCE;
      investSecuritySelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         fragmentBuilder.b(articleListFields.getArticleListSelections()).a()
      });
      // Every invest_security field in this block takes its type from
      // InvestSecurityQuery.getKey().
      var investSecurityType = InvestSecurityQuery.Companion;
      investSecurityFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("invest_security",
            n4.t_2.b(investSecurityType.getKey())))
         .e(investSecuritySelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      investSecurityFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("InvestSecurity", CollectionsKt.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"})))
            .b(articleListFields.getArticleListSelections())
            .a()
      });
      idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      // acknowledged_time comes from DateType. It sits with id and the followed invest_security in
      // each followed-security item.
      n4.r_2 acknowledgedTimeField = (new n4.r_2.a_2("acknowledged_time", DateType.Companion.getType())).c();
      investFollowItemSelections = CollectionsKt.listOf(new n4.r_2[]{
         idField,
         acknowledgedTimeField,
         (new n4.r_2.a_2("invest_security", n4.t_2.b(investSecurityType.getKey())))
            .e(investSecurityFragmentSelections)
            .c()
      });
      // invest_follow_security is typed by InvestFollowSecurityKeys.getKey() and wraps
      // investFollowItemSelections.
      investFollowSelections = CollectionsKt.listOf((new n4.r_2.a_2("invest_follow_security",
            n4.t_2.b(InvestFollowSecurityKeys.Companion.getKey())))
         .e(investFollowItemSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      feedItemInvestSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{
            "FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest",
            "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage",
            "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries",
            "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor",
            "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor",
            "FeedItemGoogleSponsor", "FeedItemPopularTopPick",
            "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle",
            "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex",
            "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher",
            "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop",
            "FeedItemInvestSuggest"}))).b(feedArticleSelections.getSelections()).a()
      });
      dataInvestSelections = CollectionsKt.listOf((new n4.r_2.a_2("data",
            n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemType.getFeedItemType())))))
         .e(feedItemInvestSelections)
         .c());
      // Worked example: FeedItemListType's limit is paired with 2, so the InvestExploreSuggest
      // feed range carries a limit of 2.
      rangeBuilder = new n4.r_2.a_2("range", n4.t_2.b(feedItemRangeType.getType()));
      rangeInvestSelections = CollectionsKt.listOf(rangeBuilder
         .b(CollectionsKt.listOf((new n4.n_2.a_2(feedItemListType.getLimit())).b(2).a()))
         .e(dataInvestSelections)
         .c());
      feedInvestSelections = CollectionsKt.listOf((new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())))
         .e(rangeInvestSelections)
         .c());
      // A lone stat_target for FeedItemGoogleSponsor. It repeats a field that the root list
      // already selects.
      statTargetSelections = CollectionsKt.listOf((new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      articleEdgeFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(articleFields.getArticleFields()).a()
      });
      // This is the article field for FeedItemAnswer. The next pair builds an identical one for
      // FeedItemAnswerTop from separate objects.
      articleEdgeQuerySelections = CollectionsKt.listOf((new n4.r_2.a_2("article", n4.t_2.b(articleType.getType())))
         .e(articleEdgeFragmentSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      articleEdgeItemSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))).b(articleFields.getArticleFields()).a()
      });
      articleEdgeFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("article", n4.t_2.b(articleType.getType())))
         .e(articleEdgeItemSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      investSecurityListSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("InvestSecurity", CollectionsKt.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"})))
            .b(articleListFields.getArticleListSelections())
            .a()
      });
      investSecurityListFieldSelections = CollectionsKt.listOf((new n4.r_2.a_2("invest_security",
            n4.t_2.b(investSecurityType.getKey())))
         .e(investSecurityListSelections)
         .c());
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      // Inside the InvestSuggest feed, only FeedItemInvestSecurity items get a type-specific
      // entry, namely invest_security over Stock and ETF.
      feedItemInvestSecurityFragment = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         (new n4.s_2.a_2("FeedItemInvestSecurity", CollectionsKt.listOf("FeedItemInvestSecurity")))
            .b(investSecurityListFieldSelections)
            .a()
      });
      // The InvestSuggest data level includes before next to data, as the search connections do.
      // The other feed chains have data only.
      beforeField = (new n4.r_2.a_2("before", idType.getIdScalarType())).c();
      investBeforeSelections = CollectionsKt.listOf(new n4.r_2[]{
         beforeField,
         (new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(feedItemType.getFeedItemType())))))
            .e(feedItemInvestSecurityFragment)
            .c()
      });
      rangeBuilder = new n4.r_2.a_2("range", n4.t_2.b(feedItemRangeType.getType()));
      // Worked example: FeedItemListType's limit is paired with 5, giving the InvestSuggest range
      // a limit of 5.
      investRangeSelections = CollectionsKt.listOf(rangeBuilder
         .b(CollectionsKt.listOf((new n4.n_2.a_2(feedItemListType.getLimit())).b(5).a()))
         .e(investBeforeSelections)
         .c());
      investFeedSelections = CollectionsKt.listOf((new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())))
         .e(investRangeSelections)
         .c());
      // These are the last assignments of typenameField, idField and statTargetField. The root's
      // first three entries are therefore objects that no nested list holds.
      typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType()))).c();
      idField = (new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType()))).c();
      statTargetField = (new n4.r_2.a_2("stat_target", n4.t_2.b(idType.getIdScalarType()))).c();
      // Each type-specific root entry below is built from a single type name and one of the lists
      // prepared above. Its inner fields apply only to items of that type.
      n4.s_2 accountSuggestFragment = (new n4.s_2.a_2("FeedItemAccountSuggest",
         CollectionsKt.listOf("FeedItemAccountSuggest"))).b(accountsSelections).a();
      n4.s_2 articleFragment = (new n4.s_2.a_2("FeedItemArticle",
         CollectionsKt.listOf("FeedItemArticle"))).b(articleFieldSelections).a();
      n4.s_2 articleTopicFragment = (new n4.s_2.a_2("FeedItemArticleTopic",
         CollectionsKt.listOf("FeedItemArticleTopic"))).b(articleTopicFieldSelections).a();
      n4.s_2 questionTopicFragment = (new n4.s_2.a_2("FeedItemQuestionTopic",
         CollectionsKt.listOf("FeedItemQuestionTopic"))).b(questionTopicFieldSelections).a();
      n4.s_2 sponsorArticleFragment = (new n4.s_2.a_2("FeedItemArticleSponsor",
         CollectionsKt.listOf("FeedItemArticleSponsor"))).b(sponsorPurchaseFieldSelections).a();
      n4.s_2 articlePinnedFragment = (new n4.s_2.a_2("FeedItemArticlePinned",
         CollectionsKt.listOf("FeedItemArticlePinned"))).b(articleFieldListSelections).a();
      n4.s_2 norteViaFragment = (new n4.s_2.a_2("FeedItemNorteVia",
         CollectionsKt.listOf("FeedItemNorteVia"))).b(seriesesSelections).a();
      n4.s_2 seriesSuggestFragment = (new n4.s_2.a_2("FeedItemSeriesSuggest",
         CollectionsKt.listOf("FeedItemSeriesSuggest"))).b(seriesesMoreSelections).a();
      n4.s_2 actionFragment = (new n4.s_2.a_2("FeedItemAction",
         CollectionsKt.listOf("FeedItemAction"))).b(actionSelections).a();
      n4.s_2 articleShareFragment = (new n4.s_2.a_2("FeedItemArticleShare",
         CollectionsKt.listOf("FeedItemArticleShare"))).b(originArticleSelections).a();
      n4.s_2 articleShareGroupFragment = (new n4.s_2.a_2("FeedItemArticleShareGroup",
         CollectionsKt.listOf("FeedItemArticleShareGroup"))).b(originArticlesSelections).a();
      n4.s_2 pageSponsorFragment = (new n4.s_2.a_2("FeedItemPageSponsor",
         CollectionsKt.listOf("FeedItemPageSponsor"))).b(sponsorPurchasePageSelections).a();
      // PopularPremium nests a whole feed of items, each of which again spans the 38 FeedItem
      // names.
      n4.s_2 popularPremiumFragment = (new n4.s_2.a_2("FeedItemPopularPremium",
         CollectionsKt.listOf("FeedItemPopularPremium"))).b(feedSelections).a();
      n4.s_2 remnantSponsorFragment = (new n4.s_2.a_2("FeedItemRemnantSponsor",
         CollectionsKt.listOf("FeedItemRemnantSponsor"))).b(typenameSelections).a();
      // RecentPodcaster reuses the accounts shape of AccountSuggest, but with limit 10 and
      // SearchItemFragment fields.
      n4.s_2 recentPodcasterFragment = (new n4.s_2.a_2("FeedItemRecentPodcaster",
         CollectionsKt.listOf("FeedItemRecentPodcaster"))).b(accountsSearchSelections).a();
      n4.s_2 popularTopPickFragment = (new n4.s_2.a_2("FeedItemPopularTopPick",
         CollectionsKt.listOf("FeedItemPopularTopPick"))).b(feedRecentSelections).a();
      n4.s_2 popularTopicFragment = (new n4.s_2.a_2("FeedItemPopularTopic",
         CollectionsKt.listOf("FeedItemPopularTopic"))).b(topicsSelections).a();
      n4.s_2 questionPreviewFragment = (new n4.s_2.a_2("FeedItemQuestionPreview",
         CollectionsKt.listOf("FeedItemQuestionPreview"))).b(questionsSelections).a();
      n4.s_2 popularQuestionFragment = (new n4.s_2.a_2("FeedItemPopularQuestion",
         CollectionsKt.listOf("FeedItemPopularQuestion"))).b(questionItemsSelections).a();
      n4.s_2 questionFragment = (new n4.s_2.a_2("FeedItemQuestion",
         CollectionsKt.listOf("FeedItemQuestion"))).b(questionFieldSelections).a();
      n4.s_2 topicFragment = (new n4.s_2.a_2("FeedItemTopic",
         CollectionsKt.listOf("FeedItemTopic"))).b(topicFieldSelections).a();
      n4.s_2 articleSuggestFragment = (new n4.s_2.a_2("FeedItemArticleSuggest",
         CollectionsKt.listOf("FeedItemArticleSuggest"))).b(feedQuerySelections).a();
      n4.s_2 billboardFragment = (new n4.s_2.a_2("FeedItemBillboardArticle",
         CollectionsKt.listOf("FeedItemBillboardArticle"))).b(billboardArticleFieldSelections).a();
      // FeedItemIxdeRex selects id and stat_target, the same two fields the root selects.
      n4.s_2 ixdeRexFragment = (new n4.s_2.a_2("FeedItemIxdeRex",
         CollectionsKt.listOf("FeedItemIxdeRex"))).b(ixdeRexSelections).a();
      n4.s_2 locationFragment = (new n4.s_2.a_2("FeedItemLocation",
         CollectionsKt.listOf("FeedItemLocation"))).b(locationFieldSelections).a();
      n4.s_2 voucherSuggestFragment = (new n4.s_2.a_2("FeedItemVoucherSuggest",
         CollectionsKt.listOf("FeedItemVoucherSuggest"))).b(vouchersSelections).a();
      n4.s_2 voucherFragment = (new n4.s_2.a_2("FeedItemVoucher",
         CollectionsKt.listOf("FeedItemVoucher"))).b(voucherFieldSelections).a();
      n4.s_2 investSecurityFragment = (new n4.s_2.a_2("FeedItemInvestSecurity",
         CollectionsKt.listOf("FeedItemInvestSecurity"))).b(investSecurityFieldSelections).a();
      n4.s_2 investFollowFragment = (new n4.s_2.a_2("FeedItemInvestFollowSecurity",
         CollectionsKt.listOf("FeedItemInvestFollowSecurity"))).b(investFollowSelections).a();
      // InvestExploreSuggest and ArticleSuggest share FeedArticleSelections for their items; only
      // the limit argument differs.
      n4.s_2 investExploreFragment = (new n4.s_2.a_2("FeedItemInvestExploreSuggest",
         CollectionsKt.listOf("FeedItemInvestExploreSuggest"))).b(feedInvestSelections).a();
      n4.s_2 googleSponsorFragment = (new n4.s_2.a_2("FeedItemGoogleSponsor",
         CollectionsKt.listOf("FeedItemGoogleSponsor"))).b(statTargetSelections).a();
      n4.s_2 answerFragment = (new n4.s_2.a_2("FeedItemAnswer",
         CollectionsKt.listOf("FeedItemAnswer"))).b(articleEdgeQuerySelections).a();
      n4.s_2 answerTopFragment = (new n4.s_2.a_2("FeedItemAnswerTop",
         CollectionsKt.listOf("FeedItemAnswerTop"))).b(articleEdgeFieldSelections).a();
      // The FeedItemInvestSuggest type-name list is held in a local. Its entry is the only one
      // built inline inside the root list.
      List investSuggestTypeNames = CollectionsKt.listOf("FeedItemInvestSuggest");
      // The root holds 37 entries: __typename, id, stat_target and 34 type-specific entries. Of
      // the 38 FeedItem names, FeedItemPage, FeedItemUser, FeedItemSeries and FeedItemRefresh have
      // no entry, so for those types this level selects only the first three fields.
      feedRootSelections = CollectionsKt.listOf(new n4.x_2[]{
         typenameField,
         idField,
         statTargetField,
         accountSuggestFragment,
         articleFragment,
         articleTopicFragment,
         questionTopicFragment,
         sponsorArticleFragment,
         articlePinnedFragment,
         norteViaFragment,
         seriesSuggestFragment,
         actionFragment,
         articleShareFragment,
         articleShareGroupFragment,
         pageSponsorFragment,
         popularPremiumFragment,
         remnantSponsorFragment,
         recentPodcasterFragment,
         popularTopPickFragment,
         popularTopicFragment,
         questionPreviewFragment,
         popularQuestionFragment,
         questionFragment,
         topicFragment,
         articleSuggestFragment,
         billboardFragment,
         ixdeRexFragment,
         locationFragment,
         voucherSuggestFragment,
         voucherFragment,
         investSecurityFragment,
         investFollowFragment,
         investExploreFragment,
         googleSponsorFragment,
         answerFragment,
         answerTopFragment,
         (new n4.s_2.a_2("FeedItemInvestSuggest", investSuggestTypeNames)).b(investFeedSelections).a()
      });
   }

   /**
    * The constructor is private so that INSTANCE stays the only instance. All state is static and
    * is filled before the constructor first runs.
    */
   private FeedQueries() {
   }

   /**
    * Returns the same list object on every call. That list was built once in the static block and
    * is shared by all callers.
    */
   public final List getFeedRootSelections() {
      return feedRootSelections;
   }
}
