/*
 * Defines the selection tree for the currentpage_save_location field, which takes the locationId
 * variable under the argument key from Columns.getMeetupLocation and returns a Location whose
 * fields come from LocationFields2. fragmentSelections is declared above querySelections because
 * static field initializers run in textual order and the root reads it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationSaveSelections {

    public static final LocationSaveSelections INSTANCE = new LocationSaveSelections();

    /**
     * The Location fields are returned only when __typename is Location; any other type yields
     * __typename alone.
     */
    private static final List fragmentSelections = AbstractQueueBase.listOf(
            new app.coroutine.context.Selection[]{
                    new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                            "__typename",
                            GraphqlTypes.notNull(StringType.Companion.getType())
                    ).build(),
                    new app.coroutine.context.InlineFragment.InlineFragmentBuilder(
                            "Location",
                            AbstractQueueBase.singletonList("Location")
                    ).selections(app.graphql.selections.LocationFields2.INSTANCE.getFields()).build()
            }
    );

    /**
     * The field's type is not wrapped in notNull, so the response may hold null for it.
     */
    public static final List querySelections = AbstractQueueBase.singletonList(
            new app.coroutine.context.ResponseField.ResponseFieldBuilder(
                    "currentpage_save_location",
                    app.schema.LocationType.Companion.getType()
            ).arguments(AbstractQueueBase.singletonList(
                    new app.coroutine.context.Argument.ArgumentBuilder(app.schema.Columns.accessors.getMeetupLocation())
                            .value(new app.coroutine.context.VariableArgument("locationId")).build()
            )).selections(fragmentSelections).build()
    );

    private LocationSaveSelections() {

    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
