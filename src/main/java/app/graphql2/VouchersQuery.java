/*
 * Requests a page of vouchers for a merchant. The tree nests vouchers, then range, then before
 * plus data holding Voucher items with the VoucherFields fields. The caller must supply four
 * variables: merchant and slug on the root field, and before and limit on range. The static block
 * builds each list before the list that nests it, and getSelections returns the root.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.VoucherFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.VoucherListTypes;
import app.schema.VoucherRangeType;
import app.schema.VoucherType;
import app.util.AbstractQueueBase;

public final class VouchersQuery {
    public static final VouchersQuery INSTANCE = new VouchersQuery();

    private static final List voucherTypeSelections;
    private static final List voucherDataSelections;
    private static final List rangeSelections;
    private static final List rootSelections;

    static {
        List t;
        List t2;
        List e;
        List e2;
        // __typename beside the Voucher fragment lets each data element be matched to the Voucher
        // type before its VoucherFields are read.
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Voucher", AbstractQueueBase.singletonList("Voucher")).selections(VoucherFields.INSTANCE.getSelections()).build()});
        voucherTypeSelections = t;
        // data is a non-null list of non-null vouchers, so an empty page is a list with no
        // elements, never null. before is a nullable ID.
        t2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(VoucherType.Companion.getVoucher())))).selections(t).build()});
        voucherDataSelections = t2;
        // The before and limit values come from the variables of the same names, with argument
        // keys from VoucherListTypes' companion.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(VoucherRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(VoucherListTypes.Companion.getBeforeArgument()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(VoucherListTypes.Companion.getLimitArgument()).value(new VariableArgument("limit")).build()})).selections(t2).build());
        rangeSelections = e;
        // The slug variable is sent under the key from FieldKeys.companion.getMerchantType(), so
        // the two root arguments are the merchant and the merchant type.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("vouchers", GraphqlTypes.notNull(VoucherListTypes.Companion.getVoucherListType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getMerchant()).value(new VariableArgument("merchant")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getMerchantType()).value(new VariableArgument("slug")).build()})).selections(e).build());
        rootSelections = e2;
    }

    private VouchersQuery() {
    }

    /**
     * Returns the root list built once when the class loads, so every call gets the same instance.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
