/*
 * Describes a single business lookup: the business field is filtered by the id selector set to the
 * value named businessId. The result is read as __typename plus the Business fragment built from
 * BusinessFields. Both lists are built once when the class initializes, and rootSelections is
 * private, so INSTANCE.getRootSelections is the only outside route to them.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.BusinessFields;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class BusinessQuery2 {
    public static final BusinessQuery2 INSTANCE = new BusinessQuery2();
    private static final List businessFragmentSelections;
    private static final List rootSelections;

    private BusinessQuery2() {
    }

    static {
        businessFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Business", CollectionsKt.listOf("Business")).b(BusinessFields.INSTANCE.getSelections()).a()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("business", Business.Companion.getBusiness()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdSelector()).b(new n4.z_2("businessId")).a())).e(businessFragmentSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
