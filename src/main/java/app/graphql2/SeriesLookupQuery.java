/*
 * Defines a query that looks up a series by the "seriesId" variable and reads the fields of the
 * ArticleSelections3 set through a Series fragment. The static initializer builds the fragment
 * list and nests it under the root "series" field, which getSelections returns. It builds the same
 * shape as SeriesBookmarkQuery, only without the bookmark field.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleSelections3;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SeriesLookupQuery {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final SeriesLookupQuery instance = new SeriesLookupQuery();

  private static final List rootSelections;

  /**
   * __typename plus Series fragment list used as the selections of "series".
   */
  private static final List seriesTypeSelections;

  private SeriesLookupQuery() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.listOf("Series"))).selections(ArticleSelections3.INSTANCE.getSelections()).build() });
    seriesTypeSelections = __typenameSelections;
    // The series field is nullable and keyed by FieldKeys.getShareId, so a lookup that finds
    // nothing can come back as null.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("series", SeriesType.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getShareId())).value(new VariableArgument("seriesId")).build())).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
