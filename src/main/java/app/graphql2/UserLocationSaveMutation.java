/*
 * Describes the user_location_save mutation, which sends the latitude and longitude variables
 * under argument keys from Columns and returns a non-null boolean. Because the result is a scalar,
 * the root field has no sub-selections, and the tree is one field built at class load.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;

public final class UserLocationSaveMutation {
    public static final UserLocationSaveMutation INSTANCE = new UserLocationSaveMutation();
    private static final List rootSelections;

    static {
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("user_location_save", GraphqlTypes.notNull(BooleanType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(Columns.accessors.getLatitude())).value(new VariableArgument("latitude")).build(), (new Argument.Builder(Columns.accessors.getLongitude())).value(new VariableArgument("longitude")).build()})).build());
    }

    private UserLocationSaveMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
