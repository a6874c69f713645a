/*
 * Builds the selection for one inbox subscription, looked up by the subscriptionId variable,
 * together with a page of its messages. The subscription's own fields come from an
 * InboxSubscription fragment over InboxFields. The messages field descends through range to before
 * and data, whose items are read through an InboxMessage fragment. Inner lists are built before
 * the fields that embed them, and getSelections returns the root held in f.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InboxFields;
import app.graphql.selections.InboxMessageSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.InboxMessageListType;
import app.schema.InboxMessageRangeType;
import app.schema.InboxMessageType;
import app.schema.InboxSubscriptionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class InboxSubscriptionQuery3 {
    public static final InboxSubscriptionQuery3 INSTANCE = new InboxSubscriptionQuery3();
    private static final List<Selection> b;
    private static final List<ResponseField> c;
    private static final List<ResponseField> d;
    private static final List<Selection> e;
    private static final List<ResponseField> f;

    static {
        List<Selection> listOf;
        List<ResponseField> listOf2;
        List<ResponseField> of;
        List<Selection> listOf3;
        List<ResponseField> of2;
        // Each message carries __typename so the InboxMessage fragment over InboxMessageSelections
        // can be applied to it.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("InboxMessage", AbstractQueueBase.of("InboxMessage")).selections(InboxMessageSelections.instance.getSelections()).build()});
        b = listOf;
        listOf2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(InboxMessageType.Companion.getType())))).selections(listOf).build()});
        c = listOf2;
        // The before argument is fed from a variable named beforeId and the page size from limit;
        // the before field in the result is a nullable id returned beside the items.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(InboxMessageRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(InboxMessageListType.INSTANCE.getBefore()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(InboxMessageListType.INSTANCE.getLimit()).value(new VariableArgument("limit")).build()})).selections(listOf2).build());
        d = of;
        // messages is selected directly on the subscription next to the fragment, not inside it,
        // so it is requested whether or not the fragment's type condition matches.
        listOf3 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("InboxSubscription", AbstractQueueBase.of("InboxSubscription")).selections(InboxFields.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("messages", GraphqlTypes.nonNull(InboxMessageListType.INSTANCE.getInboxMessageListType())).selections(of).build()});
        e = listOf3;
        // The inbox_subscription type is wrapped in nonNull, and its idKey argument takes the
        // subscriptionId variable.
        of2 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("inbox_subscription", GraphqlTypes.nonNull(InboxSubscriptionType.Companion.getType())).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getIdKey()).value(new VariableArgument("subscriptionId")).build())).selections(listOf3).build());
        f = of2;
    }

    private InboxSubscriptionQuery3() {
    }

    public final List<ResponseField> getSelections() {
        return f;
    }
}
