/*
 * Assembles at class load a one-entry list for "currentuser_business_prepare", typed by Business,
 * with no arguments and no n4.p_2. Its selections are "__typename", a "Business" branch that
 * reuses BusinessFields selections, and a "token" string entry.
 */
package app.graphql2;

import app.graphql.selections.BusinessFields;
import app.schema.Business;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BusinessPrepareQuery {
    private static final List<n4.x_2> businessPrepareFields;
    public static final BusinessPrepareQuery INSTANCE = new BusinessPrepareQuery();
    private static final List<n4.r_2> businessPrepareQuery;

    private BusinessPrepareQuery() {
    }

    static {
        // Unlike "__typename", "token" is given StringType's type directly rather than through
        // n4.t_2.b.
        List<n4.x_2> prepareFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Business", CollectionsKt.listOf("Business")).b(BusinessFields.INSTANCE.getSelections()).a(), new n4.r_2.a_2("token", StringType.Companion.getType()).c()});
        businessPrepareFields = prepareFields;
        businessPrepareQuery = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_business_prepare", Business.Companion.getBusiness()).e(prepareFields).c());
    }

    public final List<n4.r_2> getBusinessPrepareQuery() {
        return businessPrepareQuery;
    }
}
