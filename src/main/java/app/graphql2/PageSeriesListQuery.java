/*
 * Builds a paged series list for a page: serieses, then range, then before and data, with each
 * data item read through a Series inline fragment using the ArticleSelections3 fields. The lists
 * are built from the leaves up, because each one is passed into the field above it. The root list
 * is kept and returned by getOperation.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleSelections3;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SeriesListQuery;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PageSeriesListQuery {
  public static final PageSeriesListQuery INSTANCE = new PageSeriesListQuery();
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Series", AbstractQueueBase.e("Series"))).b(ArticleSelections3.INSTANCE.getSelections()).a()});
  /**
   * Children of range: the before cursor and the data list of series. Its initializer sets it
   * before the static block uses it.
   */
  private static final List pagedSelections = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).c(), (new ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(SeriesType.Companion.getType()))))).e(typeSelections).c()});
  private static final List rangeSelections;
  private static final List seriesesSelections;

  private PageSeriesListQuery() {
  }

  public final List getOperation() {
    return seriesesSelections;
  }

  static {
    // Must come before the root line, which takes rangeSelections; if the two were reversed, null
    // would be passed in. The cursor and page size come from the before and limit variables.
    rangeSelections = AbstractQueueBase.e((new ResponseFieldBuilder("range", GraphqlTypes.b(SeriesRangeType.Companion.getType()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(SeriesListQuery.Companion.getBeforeParam())).b(new VariableArgument("before")).a(), (new ArgumentBuilder(SeriesListQuery.Companion.getLimitParam())).b(new VariableArgument("limit")).a()})).e(pagedSelections).c());
    // The page comes from the pageId variable, while the status is the literal "draft". Callers
    // therefore cannot pick another status here, unlike the other series list query, which reads
    // the seiresStatus variable.
    seriesesSelections = AbstractQueueBase.e((new ResponseFieldBuilder("serieses", GraphqlTypes.b(SeriesListQuery.Companion.getKey()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(FieldKeys.Companion.getPageRef())).b(new VariableArgument("pageId")).a(), (new ArgumentBuilder(FieldKeys.Companion.getStatusCode())).b("draft").a()})).e(rangeSelections).c());
  }
}
