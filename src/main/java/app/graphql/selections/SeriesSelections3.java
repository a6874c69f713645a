/*
 * Wraps SeriesProfileSelections' fields in a Series inline fragment under a non-null series field,
 * giving callers one list that selects a series with its id, title and cover.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SeriesSelections3 {

    public static final SeriesSelections3 INSTANCE = new SeriesSelections3();

    private SeriesSelections3() {
    }

    /**
     * __typename lets the response be matched against the Series fragment; the profile fields are
     * applied only when it equals Series.
     */
    private static final List seriesTypeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.singletonList("Series"))
                    .selections(SeriesProfileSelections.INSTANCE.getFields())
                    .build()
    );

    /**
     * Must stay below seriesTypeFields because its static initializer reads that list;
     * SeriesProfileSelections is initialized by the time this line runs.
     */
    private static final List fields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("series", GraphqlTypes.nonNull(SeriesType.Companion.getType()))
                    .selections(seriesTypeFields)
                    .build()
    );

    public final List getFields() {
        return fields;
    }
}
