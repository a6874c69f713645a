/*
 * Lists the fields read for a product: id, qualify_extend as an integer, and a "pricing" object
 * from which only "price" is taken. The lists are built once during static initialization and
 * shared through getSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.FloatScalarType;
import app.schema.IapProductPricingQuery;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import kotlin.collections.CollectionsKt;

public final class ProductSelections {
    public static final ProductSelections INSTANCE = new ProductSelections();
    public static final ProductSelections instance = INSTANCE;

    /**
     * A one-entry list, so "price" is the only field selected under "pricing".
     */
    private static final List priceSelections = CollectionsKt.listOf(
        new n4.r_2.a_2("price",
                n4.t_2.b(FloatScalarType.Companion.getType())).c()
    );

    /**
     * priceSelections must be declared above this field, or "pricing" would nest null during
     * static initialization.
     */
    private static final List selections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("qualify_extend",
                    n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(),
            new n4.r_2.a_2("pricing",
                    n4.t_2.b(IapProductPricingQuery.Companion.getOperation()))
        .e(priceSelections)
        .c()
    });

    private ProductSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
