/*
 * Builds the selection tree for a bookmark_serieses query that pages through bookmarked series.
 * The range field binds the before and limit variables. Each series in data is read through
 * __typename, a Series fragment of the shared article selections, and its bookmark's action. Lists
 * are built innermost first: the three inline initializers in field order, then rangeFields and
 * selections in the static block, each step embedding the list before it.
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
import app.schema.IdScalarType;
import app.schema.SeriesListQuery;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class BookmarkSeriesesQuery {
    public static final BookmarkSeriesesQuery INSTANCE = new BookmarkSeriesesQuery();
    /**
     * Only the bookmark's action is requested; this list is nested under the bookmark field in
     * seriesTypeFields.
     */
    private static final List<Selection> bookmarkFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.b(BookmarkAction.Companion.getType())).c());
    private static final List<Selection> seriesTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.e("Series")).b(ArticleSelections3.INSTANCE.getSelections()).a(), new ResponseField.ResponseFieldBuilder("bookmark", BookmarkSeriesType.Companion.getType()).e(bookmarkFields).c()});
    /**
     * Unlike the other paging queries in this package, data is listed ahead of before here.
     */
    private static final List<Selection> beforeDataFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(SeriesType.Companion.getType())))).e(seriesTypeFields).c(), new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).c()});
    private static final List<Selection> rangeFields;
    public static final List<Selection> selections;

    private BookmarkSeriesesQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }

    static {
        var seriesList = SeriesListQuery.Companion;
        rangeFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.b(SeriesRangeType.Companion.getType())).b(AbstractQueueBase.p(new Argument[]{new Argument.ArgumentBuilder(seriesList.getBeforeParam()).b(new VariableArgument("before")).a(), new Argument.ArgumentBuilder(seriesList.getLimitParam()).b(new VariableArgument("limit")).a()})).e(beforeDataFields).c());
        selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("bookmark_serieses", GraphqlTypes.b(seriesList.getKey())).e(rangeFields).c());
    }
}
