/*
 * Assembles at class load an "inbox_subscriptions" list in four layers, each built from the one
 * before it. The item list holds "__typename" plus an "InboxSubscription" branch that reuses
 * InboxFields selections; the page list holds "before" and "data"; then come a "range" entry and
 * the top entry. Arguments sit at two levels: origin and status on the top entry, before and limit
 * on the range.
 */
package app.graphql2;

import app.graphql.selections.InboxFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.InboxSubscriptionListType;
import app.schema.InboxSubscriptionRangeType;
import app.schema.InboxSubscriptionType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class InboxSubscriptionsQuery {
    private static final List<n4.x_2> inboxSubscriptionFields;
    private static final List<n4.r_2> pageInfoFields;
    private static final List<n4.r_2> rangeFields;
    public static final InboxSubscriptionsQuery INSTANCE = new InboxSubscriptionsQuery();
    private static final List<n4.r_2> inboxSubscriptionsQuery;

    private InboxSubscriptionsQuery() {
    }

    static {
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("InboxSubscription", CollectionsKt.listOf("InboxSubscription")).b(InboxFields.INSTANCE.getSelections()).a()});
        inboxSubscriptionFields = typenameFields;
        // The "data" entry's type is InboxSubscriptionType wrapped as t_2.b(t_2.a(t_2.b(...))),
        // while "before" takes IdScalarType's type unwrapped.
        pageInfoFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(InboxSubscriptionType.Companion.getType())))).e(typenameFields).c()});
        // Before comes ahead of limit, keyed by InboxSubscriptionListType's before and limit
        // members.
        List<n4.r_2> range = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(InboxSubscriptionRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(InboxSubscriptionListType.companion.getBefore()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(InboxSubscriptionListType.companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pageInfoFields).c());
        rangeFields = range;
        // The top entry's two arguments are built from "origin" and "status" and keyed by the
        // FieldKeys origin and status keys.
        inboxSubscriptionsQuery = CollectionsKt.listOf(new n4.r_2.a_2("inbox_subscriptions", n4.t_2.b(InboxSubscriptionListType.companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.companion.getOriginKey()).b(new n4.z_2("origin")).a(), new n4.n_2.a_2(FieldKeys.companion.getStatusKey()).b(new n4.z_2("status")).a()})).e(range).c());
    }

    public final List<n4.r_2> getInboxSubscriptionsQuery() {
        return inboxSubscriptionsQuery;
    }
}
