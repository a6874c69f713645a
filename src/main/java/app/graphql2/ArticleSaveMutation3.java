/*
 * Describes the response shape of an "article_save" call as a list of selections, built once in
 * the static initializer and handed out through getSelections. The initializer builds the inner
 * list first: a __typename field plus an inline fragment on "Article" that reuses the fields of
 * ArticleCreatorSelections. It then wraps that list in the root field together with its arguments.
 * The caller supplies the "blocks" and "articleId" variables when the call is run.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import kotlin.TuplesKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "article_save" mutation; the article is saved with prototype set to false.
public final class ArticleSaveMutation3 {
   @NotNull
   public static final ArticleSaveMutation3 INSTANCE = new ArticleSaveMutation3();
   /**
    * Inner level kept as a field; getSelections never returns it alone, only as part of the root
    * list.
    */
   @NotNull
   private static final List<Selection> articleTypeSelections;
   @NotNull
   private static final List<? extends Selection> articleSaveSelections;

   private ArticleSaveMutation3() {
   }

   @NotNull
   public final List getSelections() {
      return articleSaveSelections;
   }

   static {
      // __typename sits beside the fragment, so the response names its concrete type, and the
      // "Article" type condition is checked against that name.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleCreatorSelections.INSTANCE.getSelections()).build()});
      articleTypeSelections = selections;
      // The article-ref argument is an object: its "blocks" entry comes from a variable, while
      // "prototype" is the fixed value false, which no caller can change. The item-id argument
      // takes the "articleId" variable.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("article_save", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getArticleRef()).value(AbstractSortedMap.mapOf(TuplesKt.to("blocks", new VariableArgument("blocks")), TuplesKt.to("prototype", false))).build(), new Argument.ArgumentBuilder(Columns.accessors.getItemId()).value(new VariableArgument("articleId")).build()})).selections(selections).build());
      articleSaveSelections = root;
   }
}
