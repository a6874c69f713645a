/*
 * Builds once a single-entry list for currentuser_accept_business, which takes a z_2 named
 * businessId and nests __typename plus a Business entry wrapping the shared UserAccountSelections
 * fields.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.Business;
import app.schema.Columns;
import app.schema.StringType;
import app.graphql.selections.UserAccountSelections;

public final class BusinessAcceptMutation {
    public static final BusinessAcceptMutation INSTANCE = new BusinessAcceptMutation();

    private static final List acceptBusinessSelections;

    static {
        // __typename is listed next to the Business entry, which uses Business both as its label
        // and as its only listed type. Its content comes entirely from
        // UserAccountSelections.getFields, so any change there changes this list as well.
        List businessFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "Business",
                CollectionsKt.listOf(
                    "Business"
                )
            ).b(UserAccountSelections.INSTANCE.getFields()).a()
        );

        // The single argument pairs the key from Columns.accessors.getCouponId with a z_2 named
        // businessId; the root type is passed without t_2.b.
        acceptBusinessSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "currentuser_accept_business",
                Business.Companion.getBusiness()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        Columns.accessors.getCouponId()
                    ).b(new z_2("businessId")).a()
                )
            ).e(businessFragments).c()
        );
    }

    private BusinessAcceptMutation() {
    }

    /**
     * Returns the private static list directly, with no copy.
     */
    public final List getBusinessAcceptSelections() {
        return acceptBusinessSelections;
    }
}
