/*
 * Fetches one inbox subscription by the subscriptionId variable. Its fields come from InboxFields
 * and are applied through an InboxSubscription inline fragment.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InboxFields;
import app.schema.FieldKeys;
import app.schema.InboxSubscriptionType;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class InboxSubscriptionQuery4 {
    public static final InboxSubscriptionQuery4 INSTANCE = new InboxSubscriptionQuery4();

    /**
     * This list has the same shape as the type list in InboxSubscriptionSeenSubscription but is a
     * separate object. Both read InboxFields, so a change there affects both operations.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("InboxSubscription", PlatformVersion.listOf(
                    "InboxSubscription")).selections(InboxFields.INSTANCE.getSelections())
                    .build());

    /**
     * inbox_subscription is non-null, so under GraphQL null propagation a null here would null the
     * whole response data. The id argument key comes from FieldKeys.getIdKey().
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("inbox_subscription", GraphqlTypes.nonNull(InboxSubscriptionType.Companion.getType()))
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(FieldKeys.Companion.getIdKey())
                            .value(new VariableArgument("subscriptionId"))
                            .build()))

            .selections(typeSelections)
            .build());

    private InboxSubscriptionQuery4() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
