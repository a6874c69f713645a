/*
 * Builds the selection tree for sponsor_purchase, looked up by the variable sponsorPurchaseId. Its
 * non-null result is read by __typename and a SponsorPurchase fragment from
 * SponsorPurchaseFragment. Next to that fragment it asks for the non-null business, read in turn
 * through a Business fragment from BusinessFields. The three static blocks go from the innermost
 * level outward, so businessFragments exists before sponsorPurchaseFragments nests it, and that
 * list exists before selections does.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessFields;
import app.graphql.selections.SponsorPurchaseFragment;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SponsorPurchaseQuery2 {
    public static final SponsorPurchaseQuery2 INSTANCE = new SponsorPurchaseQuery2();
    private static final List businessFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.listOf("Business"))).selections(BusinessFields.INSTANCE.getSelections()).build();
        businessFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    /**
     * business is listed beside the fragment rather than inside it, so it is requested for
     * whatever concrete type the purchase has; both it and the outer field are declared non-null.
     */
    private static final List sponsorPurchaseFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("SponsorPurchase", AbstractQueueBase.listOf("SponsorPurchase"))).selections(SponsorPurchaseFragment.instance.getSponsorPurchaseTypes()).build();
        sponsorPurchaseFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment, (new ResponseField.ResponseFieldBuilder("business", GraphqlTypes.nonNull(Business.Companion.getBusiness()))).selections(businessFragments).build()});
    }

    private static final List selections;

    static {
        // The argument key comes from FieldKeys' getOrderId(); its value is the sponsorPurchaseId
        // variable.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("sponsor_purchase", GraphqlTypes.nonNull(SponsorPurchaseType.companion.getSponsorPurchaseType())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(FieldKeys.companion.getOrderId()).value(new VariableArgument("sponsorPurchaseId")).build())).selections(sponsorPurchaseFragments).build());
    }

    private SponsorPurchaseQuery2() {
    }

    public final List getSelections() {
        return selections;
    }
}
