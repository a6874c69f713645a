/*
 * Builds the selection tree for inbox_subscription_action, a field with two arguments: one whose
 * value comes from the variable action and one from the variable id. Its non-null result is read
 * by __typename and an InboxSubscription fragment that reuses InboxFields. The tree is exposed
 * both as the public selections field and through getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InboxFields;
import app.schema.Columns;
import app.schema.InboxSubscriptionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class InboxSubscriptionQuery {
    public static final InboxSubscriptionQuery INSTANCE = new InboxSubscriptionQuery();
    /**
     * This fragment list must be set before the next static block runs, since selections nests it
     * and Java initializes static fields and blocks in textual order.
     */
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename",
                GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("InboxSubscription",
                AbstractQueueBase.listOf("InboxSubscription")))
                .selections(InboxFields.INSTANCE.getSelections()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    public static final List selections;

    static {
        // Arguments are built in the order action, then id. Each one wraps a Columns accessor as
        // the argument key and a VariableArgument as its value.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("inbox_subscription_action",
                                GraphqlTypes.nonNull(InboxSubscriptionType.Companion.getType()))
                        )
                        .arguments(
                                AbstractQueueBase.listOf(
                                        new Argument.ArgumentBuilder(
                                                Columns.accessors.getAction())
                                        .value(new VariableArgument("action"))
                                        .build(),
                                        new Argument.ArgumentBuilder(
                                                Columns.accessors.getReportTargetId())
                                        .value(new VariableArgument("id"))
                                        .build()
                                )
                        )
                        .selections(typeFragments).build()
        };
        selections = AbstractQueueBase.listOf(fields);
    }

    private InboxSubscriptionQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
