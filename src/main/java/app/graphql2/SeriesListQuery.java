/*
 * Builds a series list for an owner: serieses with a count and a range, where range holds before
 * and data and each data item is read through a Series inline fragment with the SeriesSelections4
 * fields. Owner and status are both variables, and the range branch carries a directive tied to
 * loadSeriesList. Everything is built once at class load and served by getOperation.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections4;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

/**
 * This class's simple name matches app.schema.SeriesListQuery, so the schema class is written out
 * in full below; importing it would clash with this declaration.
 */
public final class SeriesListQuery {
  public static final SeriesListQuery INSTANCE = new SeriesListQuery();
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Series", AbstractQueueBase.e("Series"))).b(SeriesSelections4.INSTANCE.getSeriesSelections()).a()});
  private static final List pagedSelections = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).c(), (new ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(SeriesType.Companion.getType()))))).e(typeSelections).c()});
  /**
   * Holds two sibling fields, count and range, instead of a single field as the range lists in the
   * other queries do.
   */
  private static final List countRangeSelections;
  private static final List seriesesSelections;

  private SeriesListQuery() {
  }

  public final List getOperation() {
    return seriesesSelections;
  }

  static {
    // The count field has no directive and no arguments. Range carries the BooleanDirective on
    // loadSeriesList with the value false, plus the beforeId and limit variables. This line must
    // run before the root line, which consumes the list.
    countRangeSelections = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("count", GraphqlTypes.b(IntScalarType.Companion.getIntScalarType()))).c(), (new ResponseFieldBuilder("range", GraphqlTypes.b(SeriesRangeType.Companion.getType()))).d(AbstractQueueBase.e(new BooleanDirective("loadSeriesList", false))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(app.schema.SeriesListQuery.Companion.getBeforeParam())).b(new VariableArgument("beforeId")).a(), (new ArgumentBuilder(app.schema.SeriesListQuery.Companion.getLimitParam())).b(new VariableArgument("limit")).a()})).e(pagedSelections).c()});
    // The owner comes from the ownerId variable and the status from the seiresStatus variable, so
    // callers must supply values under exactly those names.
    seriesesSelections = AbstractQueueBase.e((new ResponseFieldBuilder("serieses", GraphqlTypes.b(app.schema.SeriesListQuery.Companion.getKey()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(FieldKeys.Companion.getPageRef())).b(new VariableArgument("ownerId")).a(), (new ArgumentBuilder(FieldKeys.Companion.getStatusCode())).b(new VariableArgument("seiresStatus")).a()})).e(countRangeSelections).c());
  }
}
