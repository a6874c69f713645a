/*
 * Describes a query for one series selected by the seriesId variable. The nullable "series" result
 * is read through __typename and a Series inline fragment that reuses the fields of
 * SeriesSelections2. The fragment list is assigned before the root list that nests it, and
 * getSelections returns the root list built at class load.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections2;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SeriesQuery {
    public static final SeriesQuery INSTANCE = new SeriesQuery();
    private static final List seriesFragmentSelections;
    private static final List rootSelections;

    static {
        seriesFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Series", AbstractQueueBase.singletonList("Series"))).selections(SeriesSelections2.INSTANCE.getSelections()).build()});
        // The argument key comes from FieldKeys.getShareId, the same key that SeriesArticlesQuery
        // uses for its seriesId variable.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("series", SeriesType.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getShareId())).value(new VariableArgument("seriesId")).build())).selections(seriesFragmentSelections).build());
    }

    private SeriesQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
