/*
 * Builds a static selection tree for the currentuser_reject_business root, typed as a business and
 * paired with the businessId name under the bookmark id column accessor. Its Business group reuses
 * UserAccountSelections.
 */
package app.graphql2;

import app.graphql.selections.UserAccountSelections;
import app.schema.Business;
import app.schema.Columns;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RejectBusinessMutation {
    public static final RejectBusinessMutation instance = new RejectBusinessMutation();
    /**
     * Built the same way as BusinessQuery5's list of the same name, but kept as a separate copy. A
     * change to one does not reach the other.
     */
    private static final List businessFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Business", CollectionsKt.listOf("Business")).b(UserAccountSelections.INSTANCE.getFields()).a()});
    private static final List rejectBusinessSelections;

    static {
        Business.Companion business = Business.Companion;
        rejectBusinessSelections = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_reject_business", business.getBusiness()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getBookmarkId()).b(new n4.z_2("businessId")).a())).e(businessFragmentFields).c());
    }

    private RejectBusinessMutation() {
    }

    public final List getRejectBusinessSelections() {
        return rejectBusinessSelections;
    }
}
