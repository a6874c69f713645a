/*
 * Builds the selection tree for the bookmark_series_save mutation. The static initializer works
 * from the inside out: the Series fragment first, then the non-null "series" field that wraps it,
 * then the root mutation field that takes the bookmark argument. Each step's list is stored in a
 * static field before the next step uses it, and getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections4;
import app.schema.BookmarkSeriesType;
import app.schema.Columns;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

/**
 * Saves a series bookmark from the "bookmark" variable and reads back the series through
 * SeriesSelections4 (NorteViaFragment).
 */
public final class BookmarkSeriesSaveMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final BookmarkSeriesSaveMutation instance = new BookmarkSeriesSaveMutation();

  private static final List rootSelections;

  /**
   * Selections of the mutation result: just the non-null "series" field.
   */
  private static final List seriesSelections;

  /**
   * The __typename plus Series fragment list used inside "series".
   */
  private static final List seriesTypeSelections;

  private BookmarkSeriesSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // The Series fragment takes its fields from SeriesSelections4.getSeriesSelections, so the
    // fragment applies when the returned type name is Series.
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.listOf("Series"))).selections(SeriesSelections4.INSTANCE.getSeriesSelections()).build() });
    seriesTypeSelections = __typenameSelections;
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("series", GraphqlTypes.nonNull(SeriesType.Companion.getType()))).selections(seriesTypeSelections).build());
    seriesSelections = selections;
    // The whole bookmark input is passed as the one variable "bookmark" under the bookmark
    // argument key. Both the result and its series field are non-null, so a null in either place
    // breaks the declared types.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("bookmark_series_save", GraphqlTypes.nonNull(BookmarkSeriesType.Companion.getType()))).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(Columns.ACCESSORS.getBookmark())).value(new VariableArgument("bookmark")).build())).selections(seriesSelections).build());
    rootSelections = selections;
  }
}
