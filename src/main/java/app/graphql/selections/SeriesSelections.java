/*
 * Builds the selection set for an article series lookup: the serieses field, aliased
 * articleSeries, holds a non-null range selected by the seriesId query variable. The range's
 * non-null data is a list of non-null series entries, each carrying the type name and a Series
 * fragment with the fields from ArticleSeriesSelections. The lists are declared from the innermost
 * outward so each is ready when the next embeds it.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.list;
import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.Argument;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.SeriesListQuery;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;
import java.util.List;

/**
 * Selections für articleSeries
 *
 *   articleSeries: serieses {
 *     range(Argument: $seriesId) {
 *       data {
 *         __typename
 *         ... on Series
 *       }
 *     }
 *   }
 * */
public final class SeriesSelections {

    public static final SeriesSelections INSTANCE = new SeriesSelections();


    private static final List<Selection> seriesTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Series", listOf("Series"))
                    .with(ArticleSeriesSelections.INSTANCE.getFields())
                    .build()
    );

    /**
     * Data is wrapped as nonNull(list(nonNull(...))): the list and every element in it must be
     * present, though the list may be empty.
     */
    private static final List dataSelections = listOf(
            new ResponseField.ResponseFieldBuilder("data", nonNull(list(nonNull(SeriesType.Companion.getType()))))
                    .selections(seriesTypeSelections)
                    .build()
    );

    /**
     * The range argument uses the definition from SeriesListQuery.getAtParam, bound to the
     * seriesId variable, so an operation using these selections must declare seriesId.
     */
    private static final List rangeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("range", nonNull(SeriesRangeType.Companion.getType()))
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(SeriesListQuery.Companion.getAtParam())
                                    .value(new VariableArgument("seriesId"))
                                    .build()
                    ))
                    .selections(dataSelections)
                    .build()
    );


    /**
     * Serieses itself is not wrapped in nonNull; the articleSeries alias becomes its key in the
     * response.
     */
    private static final List seriesesSelections = listOf(
            new ResponseField.ResponseFieldBuilder("serieses", SeriesListQuery.Companion.getKey())
                    .alias("articleSeries")
                    .selections(rangeSelections)
                    .build()
    );

    private SeriesSelections() { }

    public List getSelections() {
        return seriesesSelections;
    }
}
