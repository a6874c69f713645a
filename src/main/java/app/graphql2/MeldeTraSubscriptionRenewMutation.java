/*
 * Assembles the renew selection tree at class load in two steps. First it pairs a __typename
 * selection with an inline fragment keyed on MeldeTraSubscription, then it builds the root field
 * that nests that pair and binds its single argument. The public selections field and
 * getSelections expose one shared list.
 */
package app.graphql2;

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
import java.util.List;

/**
 * Selections for qualify_extend_subscription_renew. The page is named by the pageId variable, and
 * the non-null result is read as a MeldeTraSubscription through SubscriptionRenewFields.
 */
public final class MeldeTraSubscriptionRenewMutation {
    public static final MeldeTraSubscriptionRenewMutation INSTANCE = new MeldeTraSubscriptionRenewMutation();
    /**
     * The __typename selection sits next to the fragment so the response carries the type name the
     * fragment is matched against.
     */
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("MeldeTraSubscription", AbstractQueueBase.listOf("MeldeTraSubscription"))).selections(SubscriptionRenewFields.INSTANCE.getSelections()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    public static final List selections;

    static {
        // The argument key comes from Columns.accessors.getPageTarget(); only its value, the
        // pageId variable, is set here.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("qualify_extend_subscription_renew", GraphqlTypes.nonNull(MeldeTraSubscriptionType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getPageTarget()).value(new VariableArgument("pageId")).build())).selections(typeFragments).build());
    }

    private MeldeTraSubscriptionRenewMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
