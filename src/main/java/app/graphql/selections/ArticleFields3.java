/*
 * Builds, once at class initialization, the GraphQL selection tree for an article and its extras,
 * as nested lists of ResponseField and InlineFragment objects. Small leaf lists are built first
 * and then passed as the selections of the fields that enclose them, ending in articleFields, the
 * only list handed out. commentTypeFields is set in its own declaration. The static block fills
 * the rest in order, and each list is read by the ones after it, so swapping two assignments would
 * hand a builder a null list. Any operation that embeds these selections must declare the query
 * variables asPage and asUser.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleAuthorizationType;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.CommentArticleListType;
import app.schema.CommentArticleRangeKeys;
import app.schema.CommentArticleType;
import app.schema.DateType;
import app.schema.DiamondTransferListVariables;
import app.schema.DiamondTransferRangeType;
import app.schema.DiamondTransferType;
import app.schema.FloatScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionArticleType;
import app.schema.SponsorReviewArticleType;
import app.schema.SponsorReviewStatusEnum;
import app.schema.StatArticleClickType;
import app.schema.StatArticleType;
import app.schema.StatSponsorType;
import app.schema.StringType;
import app.schema.LorveTo;
import app.util.AbstractQueueBase;

public final class ArticleFields3 {
   /**
    * Shared singleton. The class has no per-instance state, so every caller reads the same static
    * lists.
    */
   public static final ArticleFields3 INSTANCE = new ArticleFields3();

   /**
    * Selection for each item in the comment range. __typename reports the concrete type, and under
    * the GraphQL type-condition rule the CommentArticle fragment adds the post selections only for
    * items of that type.
    */
   private static final List commentTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.singletonList("CommentArticle")).selections(PostFields.INSTANCE.getPostSelections()).build()});
   private static final List commentDataFields;
   private static final List commentFields;
   private static final List diamondTransferTypeFields;
   private static final List diamondTransferDataFields;
   private static final List diamondTransferFields;
   private static final List sponsorReviewFields;
   private static final List reactionFields;
   private static final List authFields;
   private static final List shareFields;
   private static final List allStatFields;
   private static final List organicStatFields;
   private static final List sponsorStatFields;
   private static final List optionsFields;
   private static final List articleFields;

   /**
    * Private, so INSTANCE stays the only object.
    */
   private ArticleFields3() {}

   /**
    * Returns the root list built when the class was first initialized; every call returns the same
    * object.
    */
   public final List getArticleFields() {
      return articleFields;
   }

   static {
      // A non-null list of non-null comment items, so the server may send neither a null list nor
      // a null entry.
      commentDataFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(CommentArticleType.companion.getCommentArticleType())))).selections(commentTypeFields).build());
      // Asks for the total comment count alongside a range cut to one entry by a limit argument of
      // 1. The two can differ widely: with 42 comments, count_total is 42 while data holds at most
      // one item.
      commentFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("count_total", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(CommentArticleRangeKeys.Companion.getKey())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(CommentArticleListType.Companion.getLimit()).value(1).build())).selections(commentDataFields).build()});
      // Uses the same __typename plus fragment pattern as comments, here reusing OrderSelections
      // for DiamondTransfer items.
      diamondTransferTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("DiamondTransfer", AbstractQueueBase.singletonList("DiamondTransfer")).selections(OrderSelections.INSTANCE.getSelections()).build()});
      diamondTransferDataFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(DiamondTransferType.companion.getDiamondTransferType())))).selections(diamondTransferTypeFields).build());
      // Asks for at most one diamond transfer through a limit fixed at 1. Unlike comments, no
      // total count is requested.
      diamondTransferFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(DiamondTransferRangeType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(DiamondTransferListVariables.Companion.getLimitArgument()).value(1).build())).selections(diamondTransferDataFields).build());
      // Only the review status is read. sponsor_review_article itself is nullable, so a missing
      // review comes back as null rather than as a status.
      sponsorReviewFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(SponsorReviewStatusEnum.Companion.getType())).build());
      reactionFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ReactionArticle", AbstractQueueBase.singletonList("ReactionArticle")).selections(ReactionArticleFields.INSTANCE.getReactionArticleFields()).build()});
      // Eight non-null boolean permission flags. Whenever auth is present, the server must return
      // all of them.
      authFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_delete", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_feedback", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_engage", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_boost", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_diamond", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_pin", GraphqlTypes.notNull(BooleanType.Companion.getType())).build()});
      shareFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("share", IntScalarType.companion.getIntScalarType()).build());
      // Only the all-mode stats carry the non-null click object. Inside it, share is nullable,
      // like impression and reach.
      allStatFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType()).build(), new ResponseField.ResponseFieldBuilder("reach", IntScalarType.companion.getIntScalarType()).build(), new ResponseField.ResponseFieldBuilder("click", GraphqlTypes.notNull(StatArticleClickType.companion.getStatArticleClickType())).selections(shareFields).build()});
      // The organic stats, and the sponsor stats on the next line, carry only impression and
      // reach, with no click block.
      organicStatFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType()).build(), new ResponseField.ResponseFieldBuilder("reach", IntScalarType.companion.getIntScalarType()).build()});
      sponsorStatFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType()).build(), new ResponseField.ResponseFieldBuilder("reach", IntScalarType.companion.getIntScalarType()).build()});
      optionsFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("qualify_extend", IntScalarType.companion.getIntScalarType()).build());
      // Root article selection. ArticleQuery and ReactionSelections sit in two separate Article
      // fragments, which GraphQL merges into one object. reaction and auth each take two arguments
      // bound to the asPage and asUser variables. stat is requested twice, with mode all and mode
      // organic. The aliases allStat and organicStat are required because GraphQL cannot merge one
      // field asked with different arguments under a single response key. Fields without notNull,
      // such as qualified_gauge, qualifying, reaction, auth and the stat objects, may come back
      // null.
      articleFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleQuery.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("updated_time", GraphqlTypes.notNull(DateType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("qualified_gauge", FloatScalarType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("qualifying", BooleanType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("diamonds", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ReactionSelections.INSTANCE.getReactionSelections()).build(), new ResponseField.ResponseFieldBuilder("comments", GraphqlTypes.notNull(CommentArticleListType.Companion.getType())).selections(commentFields).build(), new ResponseField.ResponseFieldBuilder("diamond_transfers", GraphqlTypes.notNull(DiamondTransferListVariables.Companion.getType())).selections(diamondTransferFields).build(), new ResponseField.ResponseFieldBuilder("sponsor_review_article", SponsorReviewArticleType.Companion.getType()).selections(sponsorReviewFields).build(), new ResponseField.ResponseFieldBuilder("reaction", ReactionArticleType.companion.getReactionArticleType()).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleType2.Companion.getPageAuthor()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(ArticleType2.Companion.getUserAuthor()).value(new VariableArgument("asUser")).build()})).selections(reactionFields).build(), new ResponseField.ResponseFieldBuilder("auth", ArticleAuthorizationType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleType2.Companion.getPageFilter()).value(new VariableArgument("asPage")).build(), new Argument.ArgumentBuilder(ArticleType2.Companion.getUserFilter()).value(new VariableArgument("asUser")).build()})).selections(authFields).build(), new ResponseField.ResponseFieldBuilder("stat", StatArticleType.Companion.getType()).alias("allStat").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(ArticleType2.Companion.getMode()).value("all").build())).selections(allStatFields).build(), new ResponseField.ResponseFieldBuilder("stat", StatArticleType.Companion.getType()).alias("organicStat").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(ArticleType2.Companion.getMode()).value("organic").build())).selections(organicStatFields).build(), new ResponseField.ResponseFieldBuilder("stat_sponsor", StatSponsorType.companion.getStatSponsor()).alias("sponsorStat").selections(sponsorStatFields).build(), new ResponseField.ResponseFieldBuilder("options", GraphqlTypes.notNull(LorveTo.Companion.getLorveTo())).selections(optionsFields).build()});
   }
}
