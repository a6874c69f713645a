/*
 * Queries one series by the seriesId variable, applying SeriesSelections4 through a Series inline
 * fragment.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesSelections4;
import app.schema.FieldKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class SeriesQuery3 {
    public static final SeriesQuery3 INSTANCE = new SeriesQuery3();

    /**
     * __typename is selected next to the fragment so the Series type condition can be checked
     * against the result.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Series", PlatformVersion.listOf(
                    "Series")).selections(SeriesSelections4.INSTANCE.getSeriesSelections())
                    .build());

    /**
     * The series field is nullable, so a null series is a valid result. The argument key is
     * FieldKeys.getShareId(), bound to seriesId.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("series", SeriesType.Companion.getType())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getShareId())
                            .value(new VariableArgument("seriesId"))
                            .build()))

            .selections(typeSelections)
            .build());

    private SeriesQuery3() {}

    /**
     * Returns the same list on every call, built once at class load.
     */
    public final List<Selection> getSelections() {
        return selections;
    }
}
