/*
 * Describes the comment_article_save mutation, which sends a comment object plus a target id and
 * reads back the created comment together with its article. The result is typed by __typename and
 * filled by PostFields behind a CommentArticle check. It also carries the article with
 * ArticleFields3 fields. Lists are built once at class load, each before the list that nests it,
 * and getSelections returns the outer one.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.graphql.selections.PostFields;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.Columns.ColumnAccessors;
import app.schema.CommentArticleType;
import app.schema.StringType;
import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class CommentArticleMutation {
   public static final CommentArticleMutation INSTANCE = new CommentArticleMutation();
   /**
    * Same shape as the article fragment in BookmarkArticleMutation: __typename plus ArticleFields3
    * fields behind an Article type check.
    */
   private static final List articleFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Article", CollectionsKt.listOf("Article"))).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
   private static final List commentArticleSelections;
   private static final List commentArticleSaveSelections;

   static {
      // The article field sits outside the CommentArticle fragment, so it is requested whatever
      // type the result reports. The PostFields fields apply only when __typename is
      // CommentArticle.
      commentArticleSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("CommentArticle", CollectionsKt.listOf("CommentArticle"))).selections(PostFields.INSTANCE.getPostSelections()).build(), (new ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleFragmentSelections).build()});
      // The comment argument is an object literal whose two fields are each bound to a variable:
      // content takes "newComment" and photo takes "photoId".
      // comment_article_save is declared nullable. The target is identified by the "id" variable,
      // passed as a second argument.
      commentArticleSaveSelections = CollectionsKt.listOf((new ResponseFieldBuilder("comment_article_save", CommentArticleType.companion.getCommentArticleType())).arguments(CollectionsKt.listOf((new ArgumentBuilder(Columns.accessors.getCommentText())).value(MapsKt.mapOf(new Pair[]{TuplesKt.to("content", new VariableArgument("newComment")), TuplesKt.to("photo", new VariableArgument("photoId"))})).build(), (new ArgumentBuilder(Columns.accessors.getSessionRef())).value(new VariableArgument("id")).build())).selections(commentArticleSelections).build());
   }

   private CommentArticleMutation() {
   }

   public final List getSelections() {
      return commentArticleSaveSelections;
   }
}
