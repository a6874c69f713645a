/*
 * Builds, at class initialization, three sibling fields for an article (reaction, auth and
 * options), which getReactionFields returns as one shared list. reaction and auth each take two
 * arguments bound to the same operation variables, asPage and asUser. A single pair of variable
 * values therefore drives both fields, and the operation using this list must declare those
 * variables.
 */
package app.graphql.selections;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleAuthorizationType;
import app.schema.LorveTo;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.ReactionArticleType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for the reaction, the permissions and the options of an article,
 * seen as the page or user given by the asPage and asUser variables.
 */
public final class ReactionOptionsFragment {
   public static final ReactionOptionsFragment INSTANCE = new ReactionOptionsFragment();
   public static final ReactionOptionsFragment instance = INSTANCE;

   private static final List<Selection> reactionFields;

   public final List<Selection> getReactionFields() {
      return reactionFields;
   }

   static {
      // reaction is matched only against the ReactionArticle type, whose fields come from
      // ReactionArticleFields. Any other concrete type yields just __typename.
      List<Selection> reactionTypes = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("ReactionArticle", CollectionsKt.listOf("ReactionArticle"))).selections(ReactionArticleFields.INSTANCE.getReactionArticleFields()).build()});
      List typeConditions = reactionTypes;
      var booleanType = BooleanType.Companion;
      // Four permission flags, each declared non-null, selected on auth. One Companion reference
      // serves all four.
      List fields = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("can_analyze", GraphqlTypes.notNull(booleanType.getType()))).build(), (new ResponseFieldBuilder("can_boost", GraphqlTypes.notNull(booleanType.getType()))).build(), (new ResponseFieldBuilder("can_diamond", GraphqlTypes.notNull(booleanType.getType()))).build(), (new ResponseFieldBuilder("can_engage", GraphqlTypes.notNull(booleanType.getType()))).build()});
      List canFields = fields;
      List commentFields = CollectionsKt.listOf((new ResponseFieldBuilder("can_comment", GraphqlTypes.notNull(booleanType.getType()))).build());
      List canCommentFields = commentFields;
      var articleType = ArticleType2.Companion;
      // reaction passes asPage and asUser through the arguments from getPageAuthor and
      // getUserAuthor. auth passes the same two variables through getPageFilter and getUserFilter,
      // so the argument definitions differ per field while the values are shared. options is
      // non-null, takes no arguments here, and carries only can_comment.
      fields = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("reaction", ReactionArticleType.companion.getReactionArticleType())).arguments(CollectionsKt.listOf(new Argument[]{(new Argument.ArgumentBuilder(articleType.getPageAuthor())).value(new VariableArgument("asPage")).build(), (new Argument.ArgumentBuilder(articleType.getUserAuthor())).value(new VariableArgument("asUser")).build()})).selections(typeConditions).build(), (new ResponseFieldBuilder("auth", ArticleAuthorizationType.Companion.getType())).arguments(CollectionsKt.listOf(new Argument[]{(new Argument.ArgumentBuilder(articleType.getPageFilter())).value(new VariableArgument("asPage")).build(), (new Argument.ArgumentBuilder(articleType.getUserFilter())).value(new VariableArgument("asUser")).build()})).selections(canFields).build(), (new ResponseFieldBuilder("options", GraphqlTypes.notNull(LorveTo.Companion.getLorveTo()))).selections(canCommentFields).build()});
      reactionFields = fields;
   }

   private ReactionOptionsFragment() {
   }
}
