/*
 * Prebuilds the selection tree for location_prepare, which sends the locationId variable and reads
 * the result as a typed Location with fields from LocationFields2. The fragment list is built
 * first and then set as the root field's selections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.LocationFields2;
import app.schema.Columns;
import app.schema.LocationType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class LocationPrepareQuery {
    public static final LocationPrepareQuery INSTANCE = new LocationPrepareQuery();

    private static final List locationFields;

    private static final List rootSelections;

    static {
        List e;
        List e2;
        e = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location")).selections(LocationFields2.INSTANCE.getFields()).build()});
        locationFields = e;
        // The locationId variable is sent under the key from Columns.accessors.getTopicId, so the
        // argument name follows that accessor, not the variable name; the result type is not
        // wrapped in notNull.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("location_prepare", LocationType.INSTANCE.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getTopicId()).value(new VariableArgument("locationId")).build())).selections(e).build());
        rootSelections = e2;
    }

    private LocationPrepareQuery() {
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
