/*
 * Holds one static selection tree for the business root, paired with the businessId name under the
 * id selector key. Its Business-typed group takes its fields from UserAccountSelections.
 */
package app.graphql2;

import app.graphql.selections.UserAccountSelections;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BusinessQuery5 {
    public static final BusinessQuery5 instance = new BusinessQuery5();
    /**
     * Set before the static block runs, because field initializers and static blocks execute in
     * textual order. The block reads this list when it builds the root entry.
     */
    private static final List businessFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Business", CollectionsKt.listOf("Business")).b(UserAccountSelections.INSTANCE.getFields()).a()});
    public static final List businessSelections;

    static {
        Business.Companion business = Business.Companion;
        businessSelections = CollectionsKt.listOf(new n4.r_2.a_2("business", business.getBusiness()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdSelector()).b(new n4.z_2("businessId")).a())).e(businessFragmentFields).c());
    }

    private BusinessQuery5() {
    }

    public final List getBusinessSelections() {
        return businessSelections;
    }
}
