/*
 * Describes the inbox_message_send mutation, which passes the message and subscription variables.
 * It reads the non-null result through __typename plus an InboxMessage inline fragment that reuses
 * InboxMessageSelections. Both lists are built at class load, the fragment list first because the
 * root field nests it, and getSelections returns the root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InboxMessageSelections;
import app.schema.Columns;
import app.schema.InboxMessageType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class InboxMessageSendMutation {
    public static final InboxMessageSendMutation INSTANCE = new InboxMessageSendMutation();
    private static final List inboxMessageFragmentSelections;
    private static final List rootSelections;

    static {
        // __typename sits beside the fragment so that the response names its concrete type. That
        // name is what the single-type InboxMessage condition is matched against.
        inboxMessageFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("InboxMessage", AbstractQueueBase.singletonList("InboxMessage"))).selections(InboxMessageSelections.instance.getSelections()).build()});
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("inbox_message_send", GraphqlTypes.notNull(InboxMessageType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(Columns.accessors.getMessage())).value(new VariableArgument("message")).build(), (new Argument.Builder(Columns.accessors.getSubscription())).value(new VariableArgument("subscription")).build()})).selections(inboxMessageFragmentSelections).build());
    }

    private InboxMessageSendMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
