/*
 * Builds the selection for "iap_products" with the platform argument fixed to "google". Its
 * per-type list has a single named group, "IapProductDiamond", which carries one "sku" field. The
 * static block builds skuList first, then the type list around it, then the top-level entry.
 */
package app.graphql2;

import java.util.List;

import app.schema.FieldKeys;
import app.schema.IapProductQuery;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "iap_products" query for the Google platform. */
public final class IapProductsQuery {
    public static final IapProductsQuery INSTANCE = new IapProductsQuery();
    private static final List querySelections;
    private static final List iapProductTypeSelections;
    private static final List skuSelections;

    private IapProductsQuery() {
    }

    static {
        List skuList = CollectionsKt.listOf(new n4.r_2.a_2("sku", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c());
        skuSelections = skuList;
        // The sku list is the whole field set under "IapProductDiamond", and "__typename" sits
        // beside that group, not inside it.
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("IapProductDiamond", CollectionsKt.listOf("IapProductDiamond")).b(skuList).a()});
        iapProductTypeSelections = typeList;
        // The platform value is the literal string "google", not a name like the other arguments
        // in these selections, so asking for another platform takes a code change.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("iap_products", n4.t_2.b(n4.t_2.a(n4.t_2.b(IapProductQuery.Companion.getOperation())))).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getPlatform()).b("google").a())).e(typeList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}
