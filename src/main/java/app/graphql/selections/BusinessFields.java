/*
 * Builds, at class load, the selection tree for a business: three small child lists (auth,
 * finance, config) come first and are then embedded under the matching fields of the top-level
 * list that getSelections returns. The top level mixes a Business-conditioned branch, which reuses
 * UserAccountSelections' fields, with id, auth, finance, config and coupon_remaining.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.BooleanType;
import app.schema.BusinessAuthorizationType;
import app.schema.BusinessConfigType;
import app.schema.BusinessFinanceType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of a business with its permissions, finance and config. */
public final class BusinessFields {
    public static final BusinessFields INSTANCE = new BusinessFields();
    private static final List businessSelections;
    private static final List authSelections;

    private BusinessFields() {
    }

    public final List getSelections() {
        return this.businessSelections;
    }

    static {
        // auth asks only for can_manage; this list is kept in a static field, while finance and
        // config stay local to the block.
        List list = CollectionsKt.listOf(new n4.r_2.a_2("can_manage", n4.t_2.b(BooleanType.Companion.getType())).c());
        authSelections = list;
        StringType.Companion stringType = StringType.Companion;
        // finance requests two float fields, payable_balance and credit_max.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("payable_balance", n4.t_2.b(FloatScalarType.Companion.getType())).c(), new n4.r_2.a_2("credit_max", n4.t_2.b(FloatScalarType.Companion.getType())).c()});
        List financeSelections = list;
        list = CollectionsKt.listOf(new n4.r_2.a_2("sponsor_purchase_amount_min", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        List configSelections = list;
        // auth, finance and coupon_remaining pass their type directly, while id, config and
        // __typename pass theirs through n4.t_2.b.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Business", CollectionsKt.listOf("Business")).b(UserAccountSelections.INSTANCE.getFields()).a(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("auth", BusinessAuthorizationType.Companion.getType()).e(authSelections).c(), new n4.r_2.a_2("finance", BusinessFinanceType.Companion.getType()).e(financeSelections).c(), new n4.r_2.a_2("config", n4.t_2.b(BusinessConfigType.Companion.getType())).e(configSelections).c(), new n4.r_2.a_2("coupon_remaining", FloatScalarType.Companion.getType()).c()});
        businessSelections = list;
    }
}
