/*
 * Builds, once during class initialization, the GraphQL selection tree for an activity feed item
 * whose concrete type is one of six Activity types. The static block fills the small leaf lists
 * first and embeds them in larger parent lists. It ends with activitySelections, the only list
 * that a getter exposes. Several subtrees reuse lists published by other singletons in this
 * package, such as CreatorUnion, AccountFragment, ProfileFields3, LocationFields2,
 * QuestionDetailSelections and CommentFields. The first access to this class therefore also starts
 * the class initialization of any of them not yet initialized.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.ArticleTeaserQuery;
import app.schema.ArticleType2;
import app.schema.CommentArticleType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.PageQuery;
import app.schema.QuestionType;
import app.schema.ReactionActionEnum;
import app.schema.ReviewLocationQuery;
import app.schema.SeriesProfileKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.schema.TopicType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

public final class ActivitySelections {
   public static final ActivitySelections INSTANCE;
   /**
    * Root of the tree. Every other list in this class is reachable from it and exists only to be
    * nested inside it.
    */
   private static final List<n4.x_2> activitySelections;
   private static final List<n4.x_2> articleIdSelections;
   private static final List<n4.x_2> blockSelections;
   private static final List<n4.x_2> bookmarkSelections;
   private static final List<n4.x_2> commentArticleCreatorSelections;
   private static final List<n4.x_2> commentCreatorSelections;
   private static final List<n4.x_2> commentDetailCreatorSelections;
   private static final List<n4.x_2> commentDetailSelections;
   private static final List<n4.x_2> commentListSelections;
   private static final List<n4.x_2> commentSelections;
   private static final List<n4.x_2> creatorAccountSelections;
   private static final List<n4.x_2> creatorSelections;
   private static final List<n4.x_2> feedRootSelections;
   private static final List<n4.x_2> locationSelections;
   private static final List<n4.x_2> locationTypeSelections;
   private static final List<n4.x_2> pageDetailSelections;
   private static final List<n4.x_2> pageFragmentSelections;
   private static final List<n4.x_2> pageProfileSelections;
   private static final List<n4.x_2> pageRefSelections;
   private static final List<n4.x_2> pageTitleSelections;
   private static final List<n4.x_2> pageTypeSelections;
   private static final List<n4.x_2> parentCreatorSelections;
   private static final List<n4.x_2> parentSelections;
   private static final List<n4.x_2> profileSelections;
   private static final List<n4.x_2> profileTitleSelections;
   private static final List<n4.x_2> questionSelections;
   private static final List<n4.x_2> questionTypeSelections;
   private static final List<n4.x_2> reviewLocationSelections;
   private static final List<n4.x_2> reviewSelections;
   private static final List<n4.x_2> seriesSelections;
   private static final List<n4.x_2> teaserAccountSelections;
   private static final List<n4.x_2> teaserSelections;
   private static final List<n4.x_2> teaserTitleSelections;
   private static final List<n4.x_2> titleSelections;
   private static final List<n4.x_2> topicTypeSelections;
   private static final List<n4.x_2> userTypeSelections;

   static {
      INSTANCE = new ActivitySelections();
      // Lists are built bottom-up. Each one is read when its parent list is built, so it must be
      // assigned above that parent. Moving a child below its parent breaks the tree.
      pageTypeSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a());
      // The User branch of a followed target draws its fields from UserProfileSelections2.
      userTypeSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserProfileSelections2.INSTANCE.getSelections()).a());
      // The Topic branch draws its fields from UserProfileSelections, not UserProfileSelections2
      // as the User branch does.
      topicTypeSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(UserProfileSelections.INSTANCE.getSelections()).a());
      // Body of ActivityFollow: the followed target is requested as page, user or topic. Each of
      // the three subtrees selects __typename alongside its type-named entry, so the client can
      // tell which shape it received.
      feedRootSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("page", PageQuery.Companion.getKey()).e(pageTypeSelections).c(),
            new n4.r_2.a_2("user", UserType.Companion.getType()).e(userTypeSelections).c(),
            new n4.r_2.a_2("topic", TopicType.Companion.getType()).e(topicTypeSelections).c());
      // The title type here is passed without n4.t_2.b, unlike profileTitleSelections and
      // titleSelections further down.
      pageTitleSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("title", StringType.Companion.getType()).c());
      // The creator entry is named Account and lists both User and Page as possible types, so one
      // CreatorUnion field list serves either kind of creator.
      teaserAccountSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf("User", "Page")).b(CreatorUnion.INSTANCE.getCreatorFields()).a());
      // Used under the article field of seriesSelections, not under a page field. It requests the
      // article id, its teaser title and its creator.
      pageDetailSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("teaser", n4.t_2.b(ArticleTeaserQuery.Companion.getOperation())).e(pageTitleSelections).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(teaserAccountSelections).c());
      // parentSelections and articleIdSelections each hold only an id field. They are kept as two
      // separate list objects.
      parentSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c());
      articleIdSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c());
      // Same shape as teaserAccountSelections: __typename plus the User-or-Page Account entry. It
      // is built as its own instance.
      commentCreatorSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf("User", "Page")).b(CreatorUnion.INSTANCE.getCreatorFields()).a());
      // The reacted-on comment: id, content, the parent comment's id, the owning article's id, and
      // the creator account.
      commentSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("content", StringType.Companion.getType()).c(),
            new n4.r_2.a_2("parent", CommentArticleType.Companion.getCommentArticleType()).e(parentSelections).c(),
            new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(articleIdSelections).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(commentCreatorSelections).c());
      profileTitleSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("title", n4.t_2.b(StringType.Companion.getType())).c());
      // The Page branch here takes AccountFragment's account fields. The followed-page branch at
      // the top takes ProfileFields3 instead.
      pageRefSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(AccountFragment.INSTANCE.getAccountFields()).a());
      // The reacted-on series: id, profile title and the page that owns it.
      profileSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("profile", n4.t_2.b(SeriesProfileKeys.Companion.getKey())).e(profileTitleSelections).c(),
            new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageRefSelections).c());
      // Body of ActivityReaction: reaction_action plus three target fields, article, comment and
      // series. For example, the article branch expands to id, teaser { title }, and creator {
      // __typename, CreatorUnion fields for User or Page }.
      seriesSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("reaction_action", n4.t_2.b(ReactionActionEnum.Companion.getType())).c(),
            new n4.r_2.a_2("article", ArticleType2.Companion.getType()).e(pageDetailSelections).c(),
            new n4.r_2.a_2("comment", CommentArticleType.Companion.getCommentArticleType()).e(commentSelections).c(),
            new n4.r_2.a_2("series", SeriesType.Companion.getType()).e(profileSelections).c());
      // The lists from here down to pageProfileSelections serve the bookmark activity. They mirror
      // the reaction lists, with teaserSelections matching pageDetailSelections and
      // pageProfileSelections matching profileSelections, but they are separate instances.
      teaserTitleSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("title", StringType.Companion.getType()).c());
      creatorAccountSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf("User", "Page")).b(CreatorUnion.INSTANCE.getCreatorFields()).a());
      teaserSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("teaser", n4.t_2.b(ArticleTeaserQuery.Companion.getOperation())).e(teaserTitleSelections).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(creatorAccountSelections).c());
      titleSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("title", n4.t_2.b(StringType.Companion.getType())).c());
      pageFragmentSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(AccountFragment.INSTANCE.getAccountFields()).a());
      pageProfileSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("profile", n4.t_2.b(SeriesProfileKeys.Companion.getKey())).e(titleSelections).c(),
            new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageFragmentSelections).c());
      // Location subtree for bookmarks: __typename plus a Location entry carrying
      // LocationFields2's fields. locationSelections further down is built the same way.
      locationTypeSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationFields2.INSTANCE.getFields()).a());
      // Body of ActivityBookmark: a bookmarked article, series or location, each with the subtree
      // built just above.
      bookmarkSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("article", ArticleType2.Companion.getType()).e(teaserSelections).c(),
            new n4.r_2.a_2("series", SeriesType.Companion.getType()).e(pageProfileSelections).c(),
            new n4.r_2.a_2("location", LocationType.Companion.getType()).e(locationTypeSelections).c());
      // commentDetailCreatorSelections, commentArticleCreatorSelections and
      // parentCreatorSelections share the Account shape. They are used at three depths of the
      // comment activity.
      commentDetailCreatorSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf("User", "Page")).b(CreatorUnion.INSTANCE.getCreatorFields()).a());
      commentArticleCreatorSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf("User", "Page")).b(CreatorUnion.INSTANCE.getCreatorFields()).a());
      // The commented article is requested only by id and creator.
      creatorSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(commentArticleCreatorSelections).c());
      parentCreatorSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf("User", "Page")).b(CreatorUnion.INSTANCE.getCreatorFields()).a());
      // The parent comment: id, block and creator. block is typed by IdScalarType and passed
      // without n4.t_2.b.
      blockSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("block", IdScalarType.Companion.getIdScalarType()).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(parentCreatorSelections).c());
      // The comment of ActivityComment. Besides its own id, block, content and creator, it nests
      // the article (creatorSelections) and the parent comment (blockSelections). As a result, a
      // creator account is requested at three levels: the comment, its article and its parent.
      commentDetailSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("block", IdScalarType.Companion.getIdScalarType()).c(),
            new n4.r_2.a_2("content", StringType.Companion.getType()).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(commentDetailCreatorSelections).c(),
            new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(creatorSelections).c(),
            new n4.r_2.a_2("parent", CommentArticleType.Companion.getCommentArticleType()).e(blockSelections).c());
      // Body of ActivityComment: the single comment field that holds the detail subtree.
      commentListSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("comment", CommentArticleType.Companion.getCommentArticleType()).e(commentDetailSelections).c());
      // The Question entry's fields come from QuestionDetailSelections.
      questionTypeSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a());
      // Body of ActivitySubscribe: the subscribed question.
      questionSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("question", QuestionType.Companion.getQuestion()).e(questionTypeSelections).c());
      locationSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationFields2.INSTANCE.getFields()).a());
      // The list puts __typename first, then a ReviewLocation entry with CommentFields'
      // selections, and ends with a plain location field that has its own Location subtree.
      reviewLocationSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("ReviewLocation", CollectionsKt.listOf("ReviewLocation")).b(CommentFields.INSTANCE.getSelections()).a(),
            new n4.r_2.a_2("location", n4.t_2.b(LocationType.Companion.getType())).e(locationSelections).c());
      // Body of ActivityReview: the review field wrapping the list above.
      reviewSelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("review", ReviewLocationQuery.Companion.getOperation()).e(reviewLocationSelections).c());
      // Every activity gets __typename, id and logged_time. Six entries follow, each naming a
      // single concrete type as its only possible type. An ActivityBookmark, for example, ends up
      // with those three common fields plus article, series and location from bookmarkSelections.
      activitySelections = CollectionsKt.<n4.x_2>listOf(
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("logged_time", n4.t_2.b(DateType.Companion.getType())).c(),
            new n4.s_2.a_2("ActivityFollow", CollectionsKt.listOf("ActivityFollow")).b(feedRootSelections).a(),
            new n4.s_2.a_2("ActivityReaction", CollectionsKt.listOf("ActivityReaction")).b(seriesSelections).a(),
            new n4.s_2.a_2("ActivityBookmark", CollectionsKt.listOf("ActivityBookmark")).b(bookmarkSelections).a(),
            new n4.s_2.a_2("ActivityComment", CollectionsKt.listOf("ActivityComment")).b(commentListSelections).a(),
            new n4.s_2.a_2("ActivitySubscribe", CollectionsKt.listOf("ActivitySubscribe")).b(questionSelections).a(),
            new n4.s_2.a_2("ActivityReview", CollectionsKt.listOf("ActivityReview")).b(reviewSelections).a());
   }

   /**
    * The constructor is private, so INSTANCE, created at the start of the static block, is the
    * only instance.
    */
   private ActivitySelections() {}

   /**
    * Returns the same list object on every call. All callers share it.
    */
   public final List<n4.x_2> getActivitySelections() {
      return activitySelections;
   }
}
