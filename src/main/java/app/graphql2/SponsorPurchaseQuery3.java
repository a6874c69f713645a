/*
 * Builds once the list for sponsor_purchase, looked up by sponsorPurchaseId. It returns __typename
 * and a SponsorPurchase entry whose content is SponsorPurchaseFragment.getSponsorPurchaseTypes.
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
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.graphql.selections.SponsorPurchaseFragment;

public final class SponsorPurchaseQuery3 {
    public static final SponsorPurchaseQuery3 INSTANCE = new SponsorPurchaseQuery3();

    /**
     * Public and final, assigned once in the static block. The root type is wrapped in t_2.b, and
     * its argument key comes from FieldKeys.getOrderId, paired with the z_2 sponsorPurchaseId.
     */
    public static final List sponsorPurchaseSelections;

    static {
        // ...SponsorPurchaseFragment
        List sponsorPurchaseFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "SponsorPurchase",
                CollectionsKt.listOf(
                    "SponsorPurchase"
                )
            ).b(SponsorPurchaseFragment.instance.getSponsorPurchaseTypes()).a()
        );

        sponsorPurchaseSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "sponsor_purchase",
                t_2.b(
                    SponsorPurchaseType.companion.getSponsorPurchaseType()
                )
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getOrderId()
                    ).b(
                        new z_2("sponsorPurchaseId")
                    ).a()
                )
            ).e(sponsorPurchaseFragments).c()
        );
    }

    private SponsorPurchaseQuery3() {
    }

    /**
     * Returns the same list object as the public field above.
     */
    public final List getSponsorPurchaseSelections() {
        return sponsorPurchaseSelections;
    }
}
