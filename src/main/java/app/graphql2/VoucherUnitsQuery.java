/*
 * Builds the selection tree for a page of voucher units. voucher_units is filtered by redeemed and
 * status, taken from values of those names. It returns a count plus a range paged by before and
 * limit, and reads each unit as __typename plus the VoucherUnit fragment from VoucherSelections.
 * Lists are built innermost first in the static block, and rootSelections is private, so
 * getRootSelections on INSTANCE is the way out.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.VoucherSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.schema.VoucherUnitDescriptor;
import app.schema.VoucherUnitListType;
import app.schema.VoucherUnitRangeType;
import kotlin.collections.CollectionsKt;

public final class VoucherUnitsQuery {
    public static final VoucherUnitsQuery INSTANCE = new VoucherUnitsQuery();
    private static final List typenameSelections;
    private static final List pagingSelections;
    private static final List countRangeSelections;
    private static final List rootSelections;

    private VoucherUnitsQuery() {
    }

    static {
        typenameSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("VoucherUnit", CollectionsKt.listOf("VoucherUnit")).b(VoucherSelections.INSTANCE.getSelections()).a()});
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(VoucherUnitDescriptor.Companion.getDescriptor())))).e(typenameSelections).c()});
        // count is read once beside range. The before argument takes its value from before, not
        // from beforeId as most list requests in this package do.
        countRangeSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(VoucherUnitRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(VoucherUnitListType.Companion.getBefore()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(VoucherUnitListType.Companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("voucher_units", n4.t_2.b(VoucherUnitListType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.companion.getRedeemed()).b(new n4.z_2("redeemed")).a(), new n4.n_2.a_2(FieldKeys.companion.getStatus()).b(new n4.z_2("status")).a()})).e(countRangeSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
