/*
 * Describes the selection for a single sponsor purchase fetched with the sponsorId variable, read
 * through a SponsorPurchase fragment whose fields come from SponsorPurchaseFragment. The fragment
 * list is built first because the root field embeds it, and getSelections returns that root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SponsorPurchaseFragment;
import app.schema.FieldKeys;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class SponsorPurchaseQuery4 {
    public static final SponsorPurchaseQuery4 INSTANCE = new SponsorPurchaseQuery4();
    private static final List<Selection> b;
    private static final List<ResponseField> c;

    static {
        List<Selection> listOf;
        List<ResponseField> of;
        // __typename is selected alongside the fragment so the concrete type of the purchase is
        // present in the result.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SponsorPurchase", AbstractQueueBase.of("SponsorPurchase")).selections(SponsorPurchaseFragment.instance.getSponsorPurchaseTypes()).build()});
        b = listOf;
        // The sponsorId variable feeds the orderId argument key, and the result type is non-null.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("sponsor_purchase", GraphqlTypes.nonNull(SponsorPurchaseType.companion.getSponsorPurchaseType())).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getOrderId()).value(new VariableArgument("sponsorId")).build())).selections(listOf).build());
        c = of;
    }

    private SponsorPurchaseQuery4() {
    }

    public final List<ResponseField> getSelections() {
        return c;
    }
}
