/*
 * Builds the selection for one location picked by locationId, returning __typename plus the
 * LocationFields2 fields for Location results.
 */
package app.graphql2;

import app.graphql.selections.LocationFields2;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LocationDetailQuery {
    /**
     * The constructor reads none of the lists, so creating INSTANCE before the static block runs
     * is harmless.
     */
    public static final LocationDetailQuery INSTANCE = new LocationDetailQuery();
    private static final List<n4.x_2> locationFields;
    private static final List<n4.r_2> locationSelections;

    private LocationDetailQuery() {
    }

    static {
        locationFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationFields2.INSTANCE.getFields()).a()});
        // The key comes from FieldKeys.getParentKeyId and the value from locationId.
        locationSelections = CollectionsKt.listOf(new n4.r_2.a_2("location", LocationType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getParentKeyId()).b(new n4.z_2("locationId")).a())).e(locationFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return locationSelections;
    }
}
