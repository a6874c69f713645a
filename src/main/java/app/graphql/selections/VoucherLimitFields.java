/*
 * Builds a selection of three parts: __typename, the fields from VoucherFields2 applied through an
 * inline fragment on Voucher, and a nullable limit_per_order count.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class VoucherLimitFields {
    public static final VoucherLimitFields INSTANCE = new VoucherLimitFields();
    /**
     * limit_per_order sits outside the fragment, so it is requested whatever concrete type is
     * returned, like the unread count in PageInboxFields.
     */
    private static final List<Selection> voucherLimitFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Voucher", CollectionsKt.listOf("Voucher")).selections(VoucherFields2.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("limit_per_order", IntScalarType.companion.getIntScalarType()).build()});

    private VoucherLimitFields() {
    }

    public final List<Selection> getVoucherLimitFields() {
        return voucherLimitFields;
    }
}
