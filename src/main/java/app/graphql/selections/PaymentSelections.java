/*
 * Lists a payment's fields as one fixed list shared through the singleton: id, amount, status,
 * modified_time, pay_for and net_balance. pay_for is the only nested entry; its list asks for
 * __typename and, under the PaymentPayFor type name, reuses ShopCartSelections' list.
 * payForSelections is initialized at its declaration, which Java runs before the static block that
 * reads it.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.DateType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.PaymentPayForType;
import app.schema.PaymentStatus;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PaymentSelections {
    public static final PaymentSelections INSTANCE = new PaymentSelections();
    // pay_for selections
    private static final List payForSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("PaymentPayFor", CollectionsKt.listOf("PaymentPayFor")).b(ShopCartSelections.INSTANCE.getSelections()).a()});
    private static final List rootSelections;

    static {
        rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("amount", n4.t_2.b(FloatScalarType.Companion.getType())).c(), new n4.r_2.a_2("status", n4.t_2.b(PaymentStatus.Companion.getType())).c(), new n4.r_2.a_2("modified_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("pay_for", PaymentPayForType.Companion.getType()).e(payForSelections).c(), new n4.r_2.a_2("net_balance", n4.t_2.b(FloatScalarType.Companion.getType())).c()});
    }

    private PaymentSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}
