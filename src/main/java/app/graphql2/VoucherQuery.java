/*
 * Builds the selection for a voucher query that fetches one voucher by the voucherId variable. It
 * reads that voucher through __typename plus a Voucher inline fragment of the shared voucher
 * fields, the same shape ArticleQuery12 uses for each voucher in its range. voucherTypeFields is
 * declared first so it exists when selections embeds it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.VoucherFields;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.VoucherType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class VoucherQuery {
    public static final VoucherQuery INSTANCE = new VoucherQuery();
    private static final List<Selection> voucherTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Voucher", AbstractQueueBase.e("Voucher")).b(VoucherFields.INSTANCE.getSelections()).a()});
    public static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("voucher", VoucherType.Companion.getVoucher()).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(FieldKeys.companion.getItemId()).b(new VariableArgument("voucherId")).a())).e(voucherTypeFields).c());

    private VoucherQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
