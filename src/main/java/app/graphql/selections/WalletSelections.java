/*
 * Asks for __typename, a Payment branch reusing PaymentTransactionFields' list, and a wallet field
 * limited to its business. The business part in turn asks for __typename and a Business branch
 * reusing UserAccountSelections' fields. The static block assigns the innermost list first, then
 * the wallet wrapper, then rootSelections, since each assignment reads the one before it and an
 * unassigned static would be read as null.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.Business;
import app.schema.StringType;
import app.schema.WalletType;
import kotlin.collections.CollectionsKt;

public final class WalletSelections {
    public static final WalletSelections INSTANCE = new WalletSelections();

    private static final List businessSelections;

    private static final List walletBusinessSelections;

    private static final List rootSelections;

    private WalletSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

    static {
        businessSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Business", CollectionsKt.listOf("Business")).b(UserAccountSelections.INSTANCE.getFields()).a()});

        walletBusinessSelections = CollectionsKt.listOf(new n4.r_2.a_2("business", Business.Companion.getBusiness()).e(businessSelections).c());

        rootSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Payment", CollectionsKt.listOf("Payment")).b(PaymentTransactionFields.INSTANCE.getSelections()).a(),
            new n4.r_2.a_2("wallet", n4.t_2.b(WalletType.Companion.getType())).e(walletBusinessSelections).c()});
    }

}
