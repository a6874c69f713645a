/*
 * Defines a query that looks up a series by the "seriesId" variable and reads its fields together
 * with the viewer's bookmark action. The static initializer builds the innermost list first, the
 * non-null "action" enum. Next comes the series-level list, which holds __typename, a Series
 * fragment and the nullable "bookmark" field. The "series" root field wraps it all, and
 * getSelections returns that root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleSelections3;
import app.schema.BookmarkAction;
import app.schema.BookmarkSeriesType;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SeriesBookmarkQuery {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final SeriesBookmarkQuery instance = new SeriesBookmarkQuery();

  private static final List rootSelections;

  /**
   * Series-level selections: __typename, the Series fragment from ArticleSelections3 and the
   * bookmark field.
   */
  private static final List seriesTypeSelections;

  /**
   * Selections inside the bookmark: only the non-null "action".
   */
  private static final List actionSelections;

  private SeriesBookmarkQuery() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(BookmarkAction.Companion.getType()))).build());
    actionSelections = selections;
    // The bookmark field sits beside the fragment, not inside it, so it is requested whatever the
    // returned type name is.
    selections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.listOf("Series")))
                  .selections(ArticleSelections3.INSTANCE.getSelections()).build(),
            (new ResponseField.ResponseFieldBuilder("bookmark", BookmarkSeriesType.Companion.getType())).selections(actionSelections).build() });
    seriesTypeSelections = selections;
    // Both series and bookmark are nullable. The series argument uses the FieldKeys.getShareId
    // key, filled from "seriesId".
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("series", SeriesType.Companion.getType()))
            .arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getShareId())).value(new VariableArgument("seriesId")).build()))
            .selections(seriesTypeSelections).build());
    rootSelections = selections;
  }
}
