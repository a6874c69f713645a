/*
 * Builds the static selection tree for a wallet's payments. The root "payments" takes the fixed
 * status filter "pending_payment" and the wallet from the "wallet" variable. It nests "range",
 * then "data": a non-null list of non-null payments, each read through a fragment on Payment with
 * PaymentTransactionFields' fields plus __typename.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PaymentTransactionFields;
import app.schema.FieldKeys;
import app.schema.PaymentListQuery;
import app.schema.PaymentRangeType;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class PaymentsQuery {

    public static final PaymentsQuery INSTANCE = new PaymentsQuery();
    private static final List paymentFragment;
    private static final List paymentDataSelections;
    private static final List rangeSelections;
    public static final List selections;

    static {

        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("Payment", AbstractQueueBase.singleList("Payment")))
                .selections(PaymentTransactionFields.INSTANCE.getSelections());

        paymentFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});

        // No "before" cursor is selected beside "data", and "range" takes no arguments, so the
        // query reads one page with no continuation.
        paymentDataSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PaymentType.companion.getPaymentType())))))
                .selections(paymentFragment).build());
        rangeSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(PaymentRangeType.companion.getPaymentRange()))).selections(paymentDataSelections).build());
        var fieldKeys = FieldKeys.companion;
        // The status is a literal, so this selection only ever requests payments filtered by
        // "pending_payment". The wallet variable is named "wallet", not "walletId" as in
        // FundItemsQuery.
        selections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("payments", GraphqlTypes.notNull(PaymentListQuery.Companion.getKey())))
                .arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(fieldKeys.getStatusFilter())).value("pending_payment").build(), (new Argument.ArgumentBuilder(fieldKeys.getWalletId())).value(new VariableArgument("wallet")).build()}))
                .selections(rangeSelections).build());
    }

    private PaymentsQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
