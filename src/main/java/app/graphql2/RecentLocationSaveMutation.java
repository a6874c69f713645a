/*
 * Assembles at class load a one-entry list for "recent_location_save", typed by BooleanType
 * through n4.t_2.b. It takes one argument keyed by the Columns location id and built from
 * "locationId", and no selection list is passed to e(...).
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.Columns;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RecentLocationSaveMutation {
    public static final RecentLocationSaveMutation INSTANCE = new RecentLocationSaveMutation();
    private static final List<n4.r_2> recentLocationSaveMutation;

    private RecentLocationSaveMutation() {
    }

    static {
        List<n4.r_2> fields;
        // The builder is held in a local so the argument list can be attached in a separate step
        // before c() is called.
        n4.r_2.a_2 responseFieldBuilder = new n4.r_2.a_2("recent_location_save", n4.t_2.b(BooleanType.Companion.getType()));
        Columns.ColumnAccessors columnAccessors = Columns.accessors;
        fields = CollectionsKt.listOf(responseFieldBuilder.b(CollectionsKt.listOf(new n4.n_2.a_2(columnAccessors.getLocationId()).b(new n4.z_2("locationId")).a())).c());
        recentLocationSaveMutation = fields;
    }

    public final List<n4.r_2> getRecentLocationSaveMutation() {
        return recentLocationSaveMutation;
    }
}
