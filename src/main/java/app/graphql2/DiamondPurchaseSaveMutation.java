/*
 * Assembles at class load a one-entry list for "diamond_purchase_save", typed by
 * DiamondPurchaseType through n4.t_2.b. It takes a single argument keyed by the Columns IAP order
 * key and built from "iap_order".
 */
package app.graphql2;

import app.schema.Columns;
import app.schema.DiamondPurchaseType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DiamondPurchaseSaveMutation {
    public static final DiamondPurchaseSaveMutation INSTANCE = new DiamondPurchaseSaveMutation();
    private static final List<n4.r_2> diamondPurchaseFields;
    private static final List<n4.r_2> diamondPurchaseSaveMutation;

    private DiamondPurchaseSaveMutation() {
    }

    static {
        List<n4.r_2> purchaseFields;
        List<n4.r_2> mutation;
        // Only "id" and "quantity" are selected, each wrapped with n4.t_2.b; there is no
        // "__typename" entry or typed branch like those in the query classes.
        purchaseFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("quantity", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c()});
        diamondPurchaseFields = purchaseFields;
        mutation = CollectionsKt.listOf(new n4.r_2.a_2("diamond_purchase_save", n4.t_2.b(DiamondPurchaseType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getIapOrder()).b(new n4.z_2("iap_order")).a())).e(purchaseFields).c());
        diamondPurchaseSaveMutation = mutation;
    }

    /**
     * Returns the list fixed at class load.
     */
    public final List<n4.r_2> getDiamondPurchaseSaveMutation() {
        return diamondPurchaseSaveMutation;
    }
}
