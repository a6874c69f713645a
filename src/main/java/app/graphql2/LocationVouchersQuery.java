/*
 * Assembles at class load a "location" list that reaches the vouchers through four inner layers.
 * Under the top entry sit the "id" and "vouchers" entries, then a "range" entry with before and
 * limit arguments, then a page list of "before" and "data", then an item list of "__typename" plus
 * a "Voucher" branch that reuses VoucherFields selections. The top argument uses the same
 * FieldKeys parent key id and "locationId" name as LocationQuery4, so both lists are keyed alike.
 */
package app.graphql2;

import app.graphql.selections.VoucherFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.StringType;
import app.schema.VoucherListTypes;
import app.schema.VoucherRangeType;
import app.schema.VoucherType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LocationVouchersQuery {
    private static final List<n4.r_2> locationVoucherFields;
    private static final List<n4.r_2> voucherBeforeFields;
    private static final List<n4.r_2> voucherRangeFields;
    private static final List<n4.x_2> voucherFields;
    public static final LocationVouchersQuery INSTANCE = new LocationVouchersQuery();
    public static final List<n4.r_2> locationVouchersQuery;

    private LocationVouchersQuery() {
    }

    static {
        List<n4.r_2> pageFields;
        List<n4.r_2> range;
        List<n4.r_2> locationFields;
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Voucher", CollectionsKt.listOf("Voucher")).b(VoucherFields.INSTANCE.getSelections()).a()});
        voucherFields = typenameFields;
        // The "data" type is VoucherType's voucher wrapped as t_2.b(t_2.a(t_2.b(...))); "before"
        // takes IdScalarType's type unwrapped.
        pageFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(VoucherType.Companion.getVoucher())))).e(typenameFields).c()});
        voucherBeforeFields = pageFields;
        // Range arguments follow the order before, then limit, keyed by VoucherListTypes' members.
        range = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(VoucherRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(VoucherListTypes.Companion.getBeforeArgument()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(VoucherListTypes.Companion.getLimitArgument()).b(new n4.z_2("limit")).a()})).e(pageFields).c());
        voucherRangeFields = range;
        // "vouchers" is given VoucherListTypes' list type without n4.t_2.b and sits beside a
        // wrapped "id" entry.
        locationFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("vouchers", VoucherListTypes.Companion.getVoucherListType()).e(range).c()});
        locationVoucherFields = locationFields;
        locationVouchersQuery = CollectionsKt.listOf(new n4.r_2.a_2("location", LocationType.Companion.getLocation()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getParentKeyId()).b(new n4.z_2("locationId")).a())).e(locationFields).c());
    }

    public final List<n4.r_2> getLocationVouchersQuery() {
        return locationVouchersQuery;
    }
}
