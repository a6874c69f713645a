/*
 * Keeps the selection tree for payment_check. The root pairs the txn-id key with txnId and nests
 * paymentFields, which places __typename next to a Payment entry that reuses the shared payment
 * transaction selections.
 */
package app.graphql2;

import app.graphql.selections.PaymentTransactionFields;
import app.schema.Columns;
import app.schema.PaymentType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the payment check mutation. */
public final class PaymentCheckQuery {
    public static final PaymentCheckQuery INSTANCE = new PaymentCheckQuery();

    private PaymentCheckQuery() {
    }

    private static final List paymentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Payment", CollectionsKt.listOf("Payment")).b(PaymentTransactionFields.INSTANCE.getSelections()).a()});
    /**
     * Must stay below paymentFields, because a static initializer cannot read a field declared
     * later.
     */
    private static final List paymentCheckRoot = CollectionsKt.listOf(new n4.r_2.a_2("payment_check", n4.t_2.b(PaymentType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getTxnId()).b(new n4.z_2("txnId")).a())).e(paymentFields).c());

    public final List getQuery() {
        return paymentCheckRoot;
    }
}
