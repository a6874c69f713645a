/*
 * Builds the selection for the "article_save" mutation field once at class load and hands it out
 * through selections(). The field takes two arguments: an object argument with fixed status and
 * prototype values plus the publishedTime variable, and the articleId variable. Its response is
 * read through __typename and an Article inline fragment with ArticleCreatorSelections fields.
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
import kotlin.TuplesKt;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import java.util.List;

public final class ArticleSaveMutation5 {
   public static final ArticleSaveMutation5 INSTANCE;
   private static final List typenameAndArticleSelections;
   private static final List articleSaveSelections;

   private ArticleSaveMutation5() {
   }

   public final List selections() {
      return articleSaveSelections;
   }

   static {
      ArticleSaveMutation5 instance = new ArticleSaveMutation5();
      INSTANCE = instance;
      // Must be assigned before the mutation field below is built, since that field uses it as its
      // child selections.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleCreatorSelections.INSTANCE.getSelections()).build()});
      typenameAndArticleSelections = list;
      // Only published_time varies per request; "scheduled" and false are literals fixed in the
      // selection, so every call sends those same two values.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("article_save", ArticleType2.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(Columns.accessors.getArticleRef())).value(AbstractSortedMap.mapOf(TuplesKt.to("status", "scheduled"), TuplesKt.to("published_time", new VariableArgument("publishedTime")), TuplesKt.to("prototype", false))).build(), (new Argument.ArgumentBuilder(Columns.accessors.getItemId())).value(new VariableArgument("articleId")).build()})).selections(typenameAndArticleSelections).build());
      articleSaveSelections = list;
   }
}
