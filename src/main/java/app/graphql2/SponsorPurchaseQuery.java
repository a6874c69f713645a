/*
 * Describes a query for one sponsor purchase, selected by the sponsorId variable. Its non-null
 * result is read through __typename and a SponsorPurchase fragment that reuses the detail fields
 * from SponsorFields. SponsorPurchaseEditMutation draws its fields from SponsorPurchaseFragment
 * instead, so the two can return different fields for the same type.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SponsorFields;
import app.schema.FieldKeys;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SponsorPurchaseQuery {
    public static final SponsorPurchaseQuery INSTANCE = new SponsorPurchaseQuery();
    private static final List sponsorPurchaseFragmentSelections;
    private static final List rootSelections;

    static {
        sponsorPurchaseFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("SponsorPurchase", AbstractQueueBase.singletonList("SponsorPurchase"))).selections(SponsorFields.INSTANCE.getSponsorDetailFields()).build()});
        // The argument key comes from FieldKeys.getOrderId while the variable is sponsorId. The
        // notNull wrapper does not allow a null result.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("sponsor_purchase", GraphqlTypes.notNull(SponsorPurchaseType.companion.getSponsorPurchaseType()))).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getOrderId())).value(new VariableArgument("sponsorId")).build())).selections(sponsorPurchaseFragmentSelections).build());
    }

    private SponsorPurchaseQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
