/*
 * Defines a query that looks up a series by the "seriesId" variable and reads it through a Series
 * fragment whose fields come from PostStatsQuery. The static initializer builds the __typename
 * plus fragment list and nests it under the root "series" field. getSelections returns that root
 * list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PostStatsQuery;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SeriesQuery6 {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final SeriesQuery6 instance = new SeriesQuery6();

  private static final List rootSelections;

  /**
   * __typename plus Series fragment, the selections of the series field.
   */
  private static final List typenameSelections;

  private SeriesQuery6() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.listOf("Series")).selections(PostStatsQuery.INSTANCE.getSelections()).build() });
    typenameSelections = __typenameSelections;
    // The series field is nullable, and its argument key is FieldKeys.getShareId. The shape
    // matches SeriesLookupQuery except that the fragment's fields come from PostStatsQuery.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("series", SeriesType.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getShareId())).value(new VariableArgument("seriesId")).build())).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
