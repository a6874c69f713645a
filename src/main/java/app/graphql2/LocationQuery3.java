/*
 * Holds a one-entry list describing a location lookup. The location entry takes an argument keyed
 * by FieldKeys.getParentKeyId paired with a z_2 named id, and nests __typename plus a Location
 * entry whose content is LocationReviewSelections.getSelections.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;
import app.graphql.selections.LocationReviewSelections;

public final class LocationQuery3 {
    public static final LocationQuery3 INSTANCE = new LocationQuery3();

    /**
     * Built during class initialization and never reassigned; it is private, so
     * INSTANCE.getLocationSelections is the only way to read it.
     */
    private static final List locationSelections;

    static {
        // location -> __typename, ...LocationReviewSelections
        List locationFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "Location",
                CollectionsKt.listOf(
                    "Location"
                )
            ).b(LocationReviewSelections.INSTANCE.getSelections()).a()
        );

        locationSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "location",
                LocationType.companion.getType()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getParentKeyId()
                    ).b(new z_2("id")).a()
                )
            ).e(locationFragments).c()
        );
    }

    private LocationQuery3() {
    }

    /**
     * Returns the shared list. The location entry's type is passed without t_2.b, unlike the
     * __typename entry nested under it.
     */
    public final List getLocationSelections() {
        return locationSelections;
    }
}
