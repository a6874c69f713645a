/*
 * Builds the selection for the "qualify_extend_subscription_cancel" field. It has one argument and
 * a nested list with "__typename" and the SubscriptionRenewFields selections under
 * "MeldeTraSubscription". The static block builds the nested list first and the top-level entry
 * around it. Both lists are kept in static fields, and getSelections() returns the top one.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SubscriptionRenewFields;
import app.schema.Columns;
import app.schema.MeldeTraSubscriptionType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "qualify_extend_subscription_cancel" mutation. */
public final class MeldeTraSubscriptionCancelMutation {
    public static final MeldeTraSubscriptionCancelMutation INSTANCE = new MeldeTraSubscriptionCancelMutation();
    private static final List qualifySubscriptionTypeSelections;
    private static final List querySelections;

    private MeldeTraSubscriptionCancelMutation() {
    }

    static {
        // MeldeTraSubscription is the only type name, and its fields come from
        // SubscriptionRenewFields.
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("MeldeTraSubscription", CollectionsKt.listOf("MeldeTraSubscription")).b(SubscriptionRenewFields.INSTANCE.getSelections()).a()});
        qualifySubscriptionTypeSelections = typeList;
        // The argument name is "pageId", while its key is the Columns getPageCursor key.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("qualify_extend_subscription_cancel", n4.t_2.b(MeldeTraSubscriptionType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getPageCursor()).b(new n4.z_2("pageId")).a())).e(typeList).c());
    }

    /**
     * Returns the same list object on every call.
     */
    public final List getSelections() {
        return querySelections;
    }
}
