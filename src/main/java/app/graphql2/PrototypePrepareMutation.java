/*
 * Holds a single static entry for the prototype_prepare root. It is typed with the id scalar and
 * paired with the operation name under the operation column accessor.
 */
package app.graphql2;

import app.schema.Columns;
import app.schema.IdScalarType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PrototypePrepareMutation {
    public static final PrototypePrepareMutation instance = new PrototypePrepareMutation();
    private static final List prototypeSelections;

    static {
        IdScalarType.Companion idScalarType = IdScalarType.companion;
        // No nested list is passed, so the tree ends at this single id-typed field.
        prototypeSelections = CollectionsKt.listOf(new n4.r_2.a_2("prototype_prepare", n4.t_2.b(idScalarType.getIdScalarType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getOperation()).b(new n4.z_2("operation")).a())).c());
    }

    private PrototypePrepareMutation() {
    }

    public final List getPrototypeSelections() {
        return prototypeSelections;
    }
}
