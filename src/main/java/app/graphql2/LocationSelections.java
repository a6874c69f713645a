/*
 * Defines the selection tree for fetching one location by the locationId variable, passed under
 * the argument key from FieldKeys.getParentKeyId, with fields from
 * LocationFields.getLocationFields. The static block sets fragmentSelections before
 * querySelections, which embeds it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationFields;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationSelections {
    public static final LocationSelections INSTANCE = new LocationSelections();
    private static final List fragmentSelections;
    public static final List querySelections;

    static {
        StringType.Companion companion = StringType.Companion;
        // Pairs __typename with an inline fragment on Location so the location fields apply only
        // to results of that type.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location")).selections(LocationFields.INSTANCE.getLocationFields()).build()});
        // Nullable root field: location is not wrapped in notNull, so the response may hold null
        // for it.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("location", LocationType.Companion.getType()).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getParentKeyId()).value(new VariableArgument("locationId")).build())).selections(fragmentSelections).build());
    }

    private LocationSelections() {
    }

    /**
     * Returns the same shared root list built at class load.
     */
    public final List getQuerySelections() {
        return querySelections;
    }
}
