/*
 * Builds the "location" field selection, which takes one argument and passes in "__typename" plus
 * the LocationFields2 fields grouped under "Location". The static block builds the inner list
 * first and then wraps it into the top-level entry.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.LocationFields2;
import app.schema.FieldKeys;
import app.schema.LocationType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "location" query by location id. */
public final class LocationQuery2 {
    public static final LocationQuery2 INSTANCE = new LocationQuery2();
    private static final List querySelections;
    private static final List locationTypeSelections;

    private LocationQuery2() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationFields2.INSTANCE.getFields()).a()});
        locationTypeSelections = typeList;
        // The argument key comes from getParentKeyId rather than the id key the article queries
        // use, yet it is paired with the name "locationId".
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("location", LocationType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getParentKeyId()).b(new n4.z_2("locationId")).a())).e(typeList).c());
    }

    /**
     * Returns the shared list.
     */
    public final List getSelections() {
        return querySelections;
    }
}
