/*
 * Assembles, in a static block, the selection list for a purchase: id, plus nested "iap_product",
 * "page" and "business" parts. Each part is a local list starting with "__typename", and the last
 * assignment stores the result in the static field returned by getSelections. The nested fields
 * come from IapProductMeldeTraSelections, MeldeTraQueryFields and UserAccountSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.Business;
import app.schema.FloatScalarType;
import app.schema.IapProductQuery;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PurchaseSelections {
    public static final PurchaseSelections INSTANCE = new PurchaseSelections();
    public static final PurchaseSelections instance = INSTANCE;
    private static final List selections;

    static {
        // The "IapProduct" condition lists four type names, so the same fields from
        // IapProductMeldeTraSelections apply to each product kind; another kind has to be added to
        // this array.
        List iapProductSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename",
                n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("IapProduct",
                        CollectionsKt.listOf(new String[]{"IapProductDiamond",
                                "IapProductMeldeTraOneTime",
                                "IapProductMeldeTraSubscription",
                                "IapProductInvestEnergySubscription"}))
                        .b(IapProductMeldeTraSelections.INSTANCE.getSelections()).a()});
        List pageSelections = CollectionsKt
                .listOf(new n4.x_2[]{
                        new n4.r_2.a_2("__typename",
                                n4.t_2.b(StringType.Companion.getType())).c(),
                        new n4.s_2.a_2(
                                "Page", CollectionsKt.listOf("Page"))
                                .b(MeldeTraQueryFields.INSTANCE.getMeldeTraQuery())
                                .a()});
        // Besides the "Business" condition, this list has a plain "coupon_remaining" entry after
        // it. Its FloatScalarType is passed without n4.t_2.b(...).
        List businessSelections = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename",
                n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Business",
                        CollectionsKt.listOf("Business"))
                        .b(UserAccountSelections.INSTANCE.getFields())
                        .a(),
                new n4.r_2.a_2("coupon_remaining", FloatScalarType.Companion.getType()).c()
        });
        // All four top-level entries wrap their types with n4.t_2.b(...); the last three nest the
        // local lists built above.
        selections = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("id",
                        n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
                new n4.r_2.a_2("iap_product",
                        n4.t_2.b(IapProductQuery.Companion.getOperation()))
                        .e(iapProductSelections).c(),
                new n4.r_2.a_2("page",
                        n4.t_2.b(PageQuery.Companion.getType()))
                        .e(pageSelections).c(),
                new n4.r_2.a_2("business",
                        n4.t_2.b(Business.Companion.getBusiness()))
                        .e(businessSelections).c()
        });
    }

    private PurchaseSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
