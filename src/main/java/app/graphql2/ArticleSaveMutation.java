/*
 * Declares a mutation that saves an article and reads the saved article back. The static
 * initializer first builds the result shape, a __typename field plus an Article fragment filled
 * from ArticleCreatorSelections. It then wraps that shape in the root "article_save" field, whose
 * single argument is an input object. getSelections returns that root list.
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
import kotlin.TuplesKt;
import app.util.AbstractSortedMap;
import java.util.List;

public final class ArticleSaveMutation {
  /**
   * Single shared instance; the constructor is private.
   */
  public static final ArticleSaveMutation instance = new ArticleSaveMutation();

  private static final List rootSelections;

  /**
   * Selections applied to the saved article, kept in a field of its own beside the root list.
   */
  private static final List articleTypeSelections;

  private ArticleSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.listOf("Article"))).selections(ArticleCreatorSelections.INSTANCE.getSelections()).build() });
    articleTypeSelections = __typenameSelections;
    // The result field is not non-null, so article_save may come back as null.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("article_save", ArticleType2.Companion.getType()))
            .arguments(AbstractQueueBase.listOf(
                            (new Argument.ArgumentBuilder(Columns.ACCESSORS.getArticle()))
                          .value(AbstractSortedMap.mapOf(TuplesKt.to("origin", new VariableArgument("origin")), TuplesKt.to("status", "published"), TuplesKt.to("blocks", new VariableArgument("blocks")), TuplesKt.to("prototype", Boolean.FALSE)))
                      .build()))
              .selections(__typenameSelections)
              .build());
    rootSelections = selections;
  }
}
