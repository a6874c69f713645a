/*
 * Describes a feed request fixed to the v6_series mode whose items are series entries, paged with
 * the before and limit variables. The nesting runs from feed to range, then to before and data.
 * Each item is read through a FeedItemSeries fragment giving its id and a series, and that series
 * is read through a Series fragment over SeriesSelections2. Lists are built innermost first
 * because each builder receives its finished children, and getSelections returns the feed list
 * held in g.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections2;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class FeedQuery5 {
    public static final FeedQuery5 INSTANCE = new FeedQuery5();
    private static final List<Selection> b;
    private static final List<ResponseField> c;
    private static final List<Selection> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;
    private static final List<ResponseField> g;

    static {
        List<Selection> listOf;
        List<ResponseField> listOf2;
        List<Selection> listOf3;
        List<ResponseField> listOf4;
        List<ResponseField> of;
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.of("Series")).selections(SeriesSelections2.INSTANCE.getSelections()).build()});
        b = listOf;
        // Within a FeedItemSeries item both id and series are non-null, and the series itself is
        // again resolved by __typename and a Series fragment.
        listOf2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("series", GraphqlTypes.nonNull(SeriesType.Companion.getType())).selections(listOf).build()});
        c = listOf2;
        // Items of any other feed type match only __typename here, since the sole fragment names
        // FeedItemSeries.
        listOf3 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("FeedItemSeries", AbstractQueueBase.of("FeedItemSeries")).selections(listOf2).build()});
        d = listOf3;
        listOf4 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType())))).selections(listOf3).build()});
        e = listOf4;
        // range receives before and limit as variables, unlike the mode, which is a literal.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FeedItemListType.INSTANCE.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(FeedItemListType.INSTANCE.getLimit()).value(new VariableArgument("limit")).build()})).selections(listOf4).build());
        f = of;
        // The mode argument is the literal v6_series, so callers cannot switch the mode through
        // variables.
        g = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("feed", GraphqlTypes.nonNull(FeedItemListType.INSTANCE.getType())).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getModeValue()).value("v6_series").build())).selections(of).build());
    }

    private FeedQuery5() {
    }

    public final List<ResponseField> getSelections() {
        return g;
    }
}
