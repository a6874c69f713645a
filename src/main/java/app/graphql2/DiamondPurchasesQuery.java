/*
 * Builds the selection for one user's diamond purchases, with diamond_purchases picked by userId.
 * Its range, bounded by beforeId and limit, returns a before value and a data list of purchases
 * with id, created_time and quantity. The lists are assigned innermost first in the static block
 * so that each outer level embeds an already-built inner one.
 */
package app.graphql2;

import app.schema.DateType;
import app.schema.DiamondPurchaseListType;
import app.schema.DiamondPurchaseRangeType;
import app.schema.DiamondPurchaseType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DiamondPurchasesQuery {
    public static final DiamondPurchasesQuery INSTANCE;
    private static final List<n4.r_2> purchaseFields;
    private static final List<n4.r_2> beforeDataFields;
    private static final List<n4.r_2> rangeFields;
    private static final List<n4.r_2> purchaseSelections;

    private DiamondPurchasesQuery() {
    }

    static {
        DiamondPurchasesQuery instance = new DiamondPurchasesQuery();
        INSTANCE = instance;
        // Each purchase carries just these three fields: id, created_time and quantity.
        purchaseFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("created_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("quantity", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c()});
        // before is read at the same level as the data list rather than inside each purchase.
        beforeDataFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(DiamondPurchaseType.Companion.getType())))).e(purchaseFields).c()});
        // The argument keys come from DiamondPurchaseListType, while their values come from the
        // names beforeId and limit. Renaming a key getter does not rename the value name, or the
        // reverse.
        rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(DiamondPurchaseRangeType.Companion.getDiamondPurchaseRangeType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(DiamondPurchaseListType.Companion.getBeforeKey()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(DiamondPurchaseListType.Companion.getLimitKey()).b(new n4.z_2("limit")).a()})).e(beforeDataFields).c());
        // diamond_purchases is keyed by FieldKeys.getUserId, fed from userId.
        purchaseSelections = CollectionsKt.listOf(new n4.r_2.a_2("diamond_purchases", n4.t_2.b(DiamondPurchaseListType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getUserId()).b(new n4.z_2("userId")).a())).e(rangeFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return purchaseSelections;
    }
}
