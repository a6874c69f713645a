/*
 * Requests the inbox_subscription_seen field with the subscriptionId and messageId variables. The
 * returned subscription is read back through an InboxSubscription inline fragment that uses
 * InboxFields.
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
import app.util.PlatformVersion;
import java.util.List;

public final class InboxSubscriptionSeenSubscription {
    public static final InboxSubscriptionSeenSubscription INSTANCE = new InboxSubscriptionSeenSubscription();

    /**
     * The __typename field plus the fragment means the InboxFields selections apply only when the
     * result's type is InboxSubscription.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("InboxSubscription", PlatformVersion.listOf(
                    "InboxSubscription")).selections(InboxFields.INSTANCE.getSelections())
                    .build());

    /**
     * Both argument keys come from Columns.accessors: getReportId() carries subscriptionId and
     * getMessageBody() carries messageId. The result is non-null, so a null would null the whole
     * response data.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("inbox_subscription_seen", GraphqlTypes.nonNull(InboxSubscriptionType.Companion.getType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(Columns.accessors.getReportId())
                                    .value(new VariableArgument("subscriptionId"))
                                    .build(),

                            new Argument.ArgumentBuilder(Columns.accessors.getMessageBody())
                                    .value(new VariableArgument("messageId"))
                                    .build()))

                    .selections(typeSelections)
                    .build());

    private InboxSubscriptionSeenSubscription() {}

    /**
     * Returns the shared static list.
     */
    public final List<Selection> getSelections() {
        return selections;
    }
}
