/*
 * Assembles at class load a one-entry list for "location", typed by LocationType's location. It
 * takes one argument keyed by the FieldKeys parent key id and built from "locationId". Its
 * selections are "__typename" and a "Location" branch that reuses PageDetailSelections.
 */
package app.graphql2;

import app.graphql.selections.PageDetailSelections;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LocationQuery4 {
    private static final List<n4.x_2> locationFields;
    public static final LocationQuery4 INSTANCE = new LocationQuery4();
    private static final List<n4.r_2> locationQuery;

    private LocationQuery4() {
    }

    static {
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(PageDetailSelections.instance.getSelections()).a()});
        locationFields = typenameFields;
        locationQuery = CollectionsKt.listOf(new n4.r_2.a_2("location", LocationType.Companion.getLocation()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getParentKeyId()).b(new n4.z_2("locationId")).a())).e(typenameFields).c());
    }

    /**
     * Returns the list built once in the static block; every call gets the same one.
     */
    public final List<n4.r_2> getLocationQuery() {
        return locationQuery;
    }
}
