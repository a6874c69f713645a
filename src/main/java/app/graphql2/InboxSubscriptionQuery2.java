/*
 * Builds once a single root entry, inbox_subscription_prepare, wrapped in t_2.b. It takes one
 * argument keyed by Columns.accessors.getPageRef with a z_2 named page, and nests __typename plus
 * an InboxSubscription entry whose fields come from InboxFields.getSelections.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.Columns;
import app.schema.InboxSubscriptionType;
import app.schema.StringType;
import app.graphql.selections.InboxFields;

public final class InboxSubscriptionQuery2 {
    public static final InboxSubscriptionQuery2 INSTANCE = new InboxSubscriptionQuery2();

    /**
     * Public, so it can be read directly as well as through the getter. Both paths give the same
     * list, which is assigned only in the static block below.
     */
    public static final List inboxSubscriptionSelections;

    static {
        // __typename, ...InboxSubscription
        List inboxSubscriptionFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "InboxSubscription",
                CollectionsKt.listOf(
                    "InboxSubscription"
                )
            ).b(InboxFields.INSTANCE.getSelections()).a()
        );

        // inbox_subscription_prepare(page) -> {__typename, ...InboxSubscription}
        inboxSubscriptionSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "inbox_subscription_prepare",
                t_2.b(InboxSubscriptionType.Companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        Columns.accessors.getPageRef()
                    ).b(new z_2("page")).a()
                )
            ).e(inboxSubscriptionFragments).c()
        );
    }

    private InboxSubscriptionQuery2() {
    }

    /**
     * Returns the field itself, not a copy; all callers share one list.
     */
    public final List getInboxSubscriptionSelections() {
        return inboxSubscriptionSelections;
    }
}
