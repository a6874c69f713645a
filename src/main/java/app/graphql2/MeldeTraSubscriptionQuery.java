/*
 * Describes qualify_extend_subscriptions for one business. The root entry is keyed by businessId,
 * and its range takes beforeId and limit. Each result yields before plus data items described by
 * __typename and a MeldeTraSubscription entry built from SubscriptionRenewFields. The static block
 * builds these from the innermost list outward, handing each list to its parent's builder, so the
 * root list is complete once the class finishes initializing.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.MeldeTraSubscriptionListType;
import app.schema.MeldeTraSubscriptionRangeType;
import app.schema.MeldeTraSubscriptionType;
import app.schema.StringType;
import app.graphql.selections.SubscriptionRenewFields;

public final class MeldeTraSubscriptionQuery {
    public static final MeldeTraSubscriptionQuery INSTANCE = new MeldeTraSubscriptionQuery();

    /**
     * Private and assigned once; read it through INSTANCE.getMeldeTraSubscriptionSelections.
     */
    private static final List meldeTraSelections;

    static {
        // qualify_extend_subscriptions -> range -> data{__typename, ...MeldeTraSubscription}
        List subscriptionFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "MeldeTraSubscription",
                CollectionsKt.listOf(
                    "MeldeTraSubscription"
                )
            ).b(SubscriptionRenewFields.INSTANCE.getSelections()).a()
        );

        // Each page returns a "before" id with the items. Items are read through __typename plus
        // the MeldeTraSubscription fragment.
        List beforeSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "before",
                IdScalarType.companion.getIdScalarType()
            ).c(),
            new r_2.a_2(
                "data",
                t_2.b(t_2.a(t_2.b(MeldeTraSubscriptionType.Companion.getType())))
            ).e(subscriptionFragments).c()
        );

        // The range type comes from MeldeTraSubscriptionRangeType, while both argument keys come
        // from MeldeTraSubscriptionListType and are paired with the z_2 names beforeId and limit.
        // Only before and limit are passed; unlike the comment and page-follower ranges, there is
        // no after argument.
        List rangeSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "range",
                t_2.b(MeldeTraSubscriptionRangeType.Companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        MeldeTraSubscriptionListType.Companion.getBefore()
                    ).b(new z_2("beforeId")).a(),
                    new n_2.a_2(
                        MeldeTraSubscriptionListType.Companion.getLimit()
                    ).b(new z_2("limit")).a()
                )
            ).e(beforeSelections).c()
        );

        // The root type is wrapped in t_2.b, and its single argument pairs FieldKeys.getBusinessId
        // with a z_2 named businessId.
        meldeTraSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "qualify_extend_subscriptions",
                t_2.b(
                    MeldeTraSubscriptionListType.Companion.getType()
                )
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(FieldKeys.companion.getBusinessId()).b(new z_2("businessId")).a()
                )
            ).e(rangeSelections).c()
        );
    }

    private MeldeTraSubscriptionQuery() {
    }

    /**
     * Returns the private list itself, shared by all callers.
     */
    public final List getMeldeTraSubscriptionSelections() {
        return meldeTraSelections;
    }
}
