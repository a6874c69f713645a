/*
 * Builds a search item's selection list in three nested layers. The item itself has __typename, id
 * and stat_target, plus a SearchItemLocationPOI branch holding a location field. Under that field
 * is a Location branch that reuses LocationFields2's fields. Each list is declared before the one
 * that uses it, because Java rejects a static initializer that reads a later static field by its
 * simple name.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class LocationSearchItemSelections {
    public static final LocationSearchItemSelections INSTANCE = new LocationSearchItemSelections();

    private static final List locationSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationFields2.INSTANCE.getFields()).a()});

    private static final List poiSelections = CollectionsKt.listOf(new n4.r_2.a_2("location", n4.t_2.b(LocationType.Companion.getType())).e(
        locationSelections).c());

    private static final List rootSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.s_2.a_2("SearchItemLocationPOI", CollectionsKt.listOf("SearchItemLocationPOI")).b(poiSelections).a()});

    private LocationSearchItemSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
