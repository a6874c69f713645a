/*
 * Builds the argument-free recent_locations selection. Its range, bounded by beforeId and limit,
 * returns a data list of locations with __typename and the LocationFields2 fields. The field
 * initializers set the two inner lists before the static block assigns the outer ones.
 */
package app.graphql2;

import app.graphql.selections.LocationFields2;
import app.schema.LocationListType;
import app.schema.LocationRangeType;
import app.schema.LocationType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RecentLocationsQuery {
    public static final RecentLocationsQuery INSTANCE = new RecentLocationsQuery();
    /**
     * __typename sits beside the Location-only part so the concrete type can be checked first.
     */
    private static final List<n4.x_2> locationFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationFields2.INSTANCE.getFields()).a()});
    /**
     * Set by a field initializer, which runs before the static block, so rangeFields can embed
     * this list.
     */
    private static final List<n4.r_2> dataFields = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(LocationType.Companion.getType())))).e(locationFields).c());
    private static final List<n4.r_2> rangeFields;
    private static final List<n4.r_2> recentLocationsFields;

    private RecentLocationsQuery() {
    }

    static {
        // The argument keys come from LocationListType, and their values from beforeId and limit.
        rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(LocationRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(LocationListType.Companion.getBeforeArgument()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(LocationListType.Companion.getLimitArgument()).b(new n4.z_2("limit")).a()})).e(dataFields).c());
        // recent_locations has no arguments of its own; only its range is bounded.
        recentLocationsFields = CollectionsKt.listOf(new n4.r_2.a_2("recent_locations", n4.t_2.b(LocationListType.Companion.getType())).e(rangeFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return recentLocationsFields;
    }
}
