/*
 * Calls the location_save mutation with the id and locationInput variables. The saved Location is
 * read back through an inline fragment that uses LocationFields2.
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
import app.util.PlatformVersion;
import java.util.List;

public final class LocationSaveMutation {
    public static final LocationSaveMutation INSTANCE = new LocationSaveMutation();

    /**
     * Despite its name, this list holds the __typename field and the Location fragment, which is
     * matched by type name when the response arrives.
     */
    private static final List<Selection> types = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Location", PlatformVersion.listOf(
                    "Location")).selections(LocationFields2.INSTANCE.getFields())
                    .build());

    /**
     * The location_save type comes from LocationType.INSTANCE rather than from a Companion as the
     * other schema types do. It is nullable, so a null result is allowed. The two argument keys,
     * getBlockId() and getGeoLocation(), bind id and locationInput.
     */
    private static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("location_save", LocationType.INSTANCE.getType())
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(Columns.accessors.getBlockId())
                                    .value(new VariableArgument("id"))
                                    .build(),

                            new Argument.ArgumentBuilder(Columns.accessors.getGeoLocation())
                                    .value(new VariableArgument("locationInput"))
                                    .build()))

                    .selections(types)
                    .build());

    private LocationSaveMutation() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
