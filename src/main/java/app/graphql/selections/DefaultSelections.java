/*
 * Holds one fixed list of two field entries, id and default, built once when the class loads and
 * returned unchanged by getSelections through the singleton INSTANCE.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.BooleanType;
import app.schema.IdScalarType;
import kotlin.collections.CollectionsKt;

public final class DefaultSelections {
    public static final DefaultSelections INSTANCE = new DefaultSelections();

    private static final List rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("default", n4.t_2.b(BooleanType.Companion.getType())).c()});

    private DefaultSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}
