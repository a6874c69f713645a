/*
 * Describes the share_users selection for one origin, returned under the response key articles. It
 * selects a range of articles paged by the before and limit variables, and each range carries
 * before and a data list whose items get the ArticleFields3 field set through an Article inline
 * fragment. All lists are static and built innermost first in the static initializer, and
 * getSelections returns the shared root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleShareUsersQuery {

  public static final ArticleShareUsersQuery INSTANCE;
  private static final List articleFragment;
  private static final List dataSelections;
  private static final List rangeSelections;
  private static final List root;

  static {
    final ArticleShareUsersQuery obj = new ArticleShareUsersQuery();
    INSTANCE = obj;
    // __typename is selected next to the fragment, and the fragment's possible-type list holds
    // only Article itself.
    articleFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Article",
            AbstractQueueBase.singletonList("Article"))
            .selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
    dataSelections = AbstractQueueBase.listOf(new ResponseField[]{
        new ResponseField.ResponseFieldBuilder("before",
            IdScalarType.companion.getIdScalarType()).build(),
        new ResponseField.ResponseFieldBuilder("data",
            GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType()))))
            .selections(articleFragment).build()});
    // Both range arguments take their values from the operation variables before and limit rather
    // than from literals, so the values arrive when the query runs instead of being fixed here.
    rangeSelections = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("range",
            GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange()))
            .arguments(AbstractQueueBase.listOf(new Argument[]{
                new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam())
                    .value(new VariableArgument("before")).build(),
                new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam())
                    .value(new VariableArgument("limit")).build()}))
            .selections(dataSelections).build());
    // The alias makes the result appear under articles even though the queried field is
    // share_users; the originId variable feeds the argument keyed by FieldKeys.getOriginUrl().
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("share_users",
            GraphqlTypes.notNull(ArticleListType.Companion.getType()))
            .alias("articles")
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getOriginUrl())
                    .value(new VariableArgument("originId")).build()))
            .selections(rangeSelections).build());
  }

  private ArticleShareUsersQuery() {
  }

  /**
   * Returns the one root list built at class load, shared by every caller.
   */
  public final List getSelections() {
    return root;
  }
}
