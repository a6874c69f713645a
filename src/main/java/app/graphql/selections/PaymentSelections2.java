/*
 * Builds the selection tree for a payment: id, status, a "pay_for" part filled from
 * ShopCartSelections, and a "wallet" whose "business" yields only an id. The tree is nested under
 * a single "payment" field, and that outer list is what getSelections returns. Static fields are
 * ordered so each list exists before the one that embeds it.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.Business;
import app.schema.IdScalarType;
import app.schema.PaymentPayForType;
import app.schema.PaymentStatus;
import app.schema.PaymentType;
import app.schema.StringType;
import app.schema.WalletType;
import kotlin.collections.CollectionsKt;

public final class PaymentSelections2 {
    public static final PaymentSelections2 INSTANCE = new PaymentSelections2();

    /**
     * The "PaymentPayFor" condition takes all of its fields from ShopCartSelections, so changes to
     * the cart fields show up here too.
     */
    private static final List payForSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename",
                    n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("PaymentPayFor",
                            CollectionsKt.listOf("PaymentPayFor"))
                        .b(ShopCartSelections.INSTANCE.getSelections())
                        .a()
    });

    private static final List businessIdSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("id",
                    n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c()
    );

    private static final List businessSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("business", Business.Companion.getBusiness())
                    .e(businessIdSelections)
                    .c()
    );

    /**
     * Despite its name, this field is the inner payment body and is never returned directly;
     * paymentSelections wraps it.
     */
    private static final List selections = CollectionsKt
            .listOf(new n4.r_2[]{
                    new n4.r_2.a_2("id",
                            n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
                    new n4.r_2.a_2("status",
                            n4.t_2.b(PaymentStatus.Companion.getType())).c(),
                    new n4.r_2.a_2("pay_for", PaymentPayForType.Companion.getType())
                            .e(payForSelections)
                            .c(),
                    new n4.r_2.a_2("wallet",
                            n4.t_2.b(WalletType.Companion.getType()))
                            .e(businessSelections)
                            .c()
    });

    private static final List paymentSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("payment",
                    n4.t_2.b(PaymentType.Companion.getPaymentType()))
                    .e(selections).c()
    );

    private PaymentSelections2() {}

    /**
     * Returns paymentSelections, the one-entry "payment" wrapper, not the private field called
     * selections. Callers receive payment → {id, status, pay_for, wallet}.
     */
    public final List getSelections() {
        return paymentSelections;
    }
}
