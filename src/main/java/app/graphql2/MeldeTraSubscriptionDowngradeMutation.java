/*
 * Describes the qualify_extend_subscription_downgrade mutation, which takes the iapId and pageId
 * variables and returns a non-null MeldeTraSubscription object. The object is read through
 * __typename plus a MeldeTraSubscription inline fragment that reuses the selections from
 * SubscriptionRenewFields. The fragment list is assigned first because the root field nests it,
 * and getSelections hands out the root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SubscriptionRenewFields;
import app.schema.Columns;
import app.schema.MeldeTraSubscriptionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class MeldeTraSubscriptionDowngradeMutation {
    public static final MeldeTraSubscriptionDowngradeMutation INSTANCE = new MeldeTraSubscriptionDowngradeMutation();
    private static final List subscriptionFragmentSelections;
    private static final List rootSelections;

    static {
        subscriptionFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("MeldeTraSubscription", AbstractQueueBase.singletonList("MeldeTraSubscription"))).selections(SubscriptionRenewFields.INSTANCE.getSelections()).build()});
        // The field name the server receives is the string given here, not the class name. The
        // operation must declare variables named iapId and pageId.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("qualify_extend_subscription_downgrade", GraphqlTypes.notNull(MeldeTraSubscriptionType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(Columns.accessors.getIapProductRef())).value(new VariableArgument("iapId")).build(), (new Argument.Builder(Columns.accessors.getPageId())).value(new VariableArgument("pageId")).build()})).selections(subscriptionFragmentSelections).build());
    }

    private MeldeTraSubscriptionDowngradeMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
