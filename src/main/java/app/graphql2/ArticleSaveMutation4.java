/*
 * Declares a single article_save field whose result selects __typename plus the
 * ArticleCreatorSelections fields under an Article inline fragment. The tree is built once at
 * class load and getOperation returns it unchanged. Two arguments go with it: a fixed object and
 * the articleId variable.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import kotlin.TuplesKt;
import java.util.List;

public final class ArticleSaveMutation4 {
  public static final ArticleSaveMutation4 INSTANCE = new ArticleSaveMutation4();
  /**
   * Set before the static block runs, because field initializers and static blocks execute in
   * source order.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Article", AbstractQueueBase.e("Article"))).b(ArticleCreatorSelections.INSTANCE.getSelections()).a()});
  private static final List articleSaveSelections;

  private ArticleSaveMutation4() {
  }

  public final List getOperation() {
    return articleSaveSelections;
  }

  static {
    // The first argument is a constant map with status "published" and prototype false, so every
    // save sends these same values; only articleId changes per call.
    articleSaveSelections = AbstractQueueBase.e((new ResponseFieldBuilder("article_save", ArticleType2.Companion.getType())).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(Columns.accessors.getArticleRef())).b(AbstractSortedMap.mapOf(TuplesKt.to("status", "published"), TuplesKt.to("prototype", false))).a(), (new ArgumentBuilder(Columns.accessors.getItemId())).b(new VariableArgument("articleId")).a()})).e(typeSelections).c());
  }
}
