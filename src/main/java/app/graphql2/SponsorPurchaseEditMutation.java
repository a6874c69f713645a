/*
 * Describes the sponsor_purchase_edit mutation, which takes the sponsorPurchaseId and
 * purchaseInput variables. It returns a non-null sponsor purchase, read through __typename plus a
 * SponsorPurchase fragment that reuses the fields of SponsorPurchaseFragment. The fragment list is
 * built first, then the root field that nests it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SponsorPurchaseFragment;
import app.schema.Columns;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SponsorPurchaseEditMutation {
    public static final SponsorPurchaseEditMutation INSTANCE = new SponsorPurchaseEditMutation();
    private static final List sponsorPurchaseFragmentSelections;
    private static final List rootSelections;

    static {
        sponsorPurchaseFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("SponsorPurchase", AbstractQueueBase.singletonList("SponsorPurchase"))).selections(SponsorPurchaseFragment.instance.getSponsorPurchaseTypes()).build()});
        // The id variable goes under the argument key from Columns.getCommentId, and the input
        // goes under Columns.getPurchaseRecord. The operation must declare variables named
        // sponsorPurchaseId and purchaseInput.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("sponsor_purchase_edit", GraphqlTypes.notNull(SponsorPurchaseType.companion.getSponsorPurchaseType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(Columns.accessors.getCommentId())).value(new VariableArgument("sponsorPurchaseId")).build(), (new Argument.Builder(Columns.accessors.getPurchaseRecord())).value(new VariableArgument("purchaseInput")).build()})).selections(sponsorPurchaseFragmentSelections).build());
    }

    private SponsorPurchaseEditMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
