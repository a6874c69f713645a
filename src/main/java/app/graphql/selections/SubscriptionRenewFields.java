/*
 * Builds, at class load, the selection tree for a page subscription and returns it from
 * getSelections. The static block prepares the business, page, period and renewal product lists,
 * then nests them under the subscription's id, business, page, renew_time, period,
 * renew_iap_product and status fields. Product data reaches ProductSelections' list by two paths.
 * The first runs through period, qualify_extend and iap_product. The second runs through
 * renew_iap_product and its own pair of IapProductMeldeTraSubscription branches.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.Business;
import app.schema.DateType;
import app.schema.IapProductQuery;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.MeldeTraSubscriptionPeriodKeys;
import app.schema.MeldeTraSubscriptionStatus;
import app.schema.MeldeTraType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of a page subscription, with its renewal product and period. */
public final class SubscriptionRenewFields {
    public static final SubscriptionRenewFields INSTANCE = new SubscriptionRenewFields();
    private static final List subscriptionSelections;

    private SubscriptionRenewFields() {
    }

    public final List getSelections() {
        return this.subscriptionSelections;
    }

    static {
        // idType is shared by every id field in the tree, including idSelections, which is all
        // that business receives.
        IdScalarType.Companion idType = IdScalarType.Companion;
        List list = CollectionsKt.listOf(new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType())).c());
        List idSelections = list;
        StringType.Companion stringType = StringType.Companion;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PhotoProfileSelections.INSTANCE.getSelections()).a()});
        List pageSelections = list;
        // The product branch is built in steps, and productSelections is kept so the same list can
        // be reused later for renew_iap_product.
        n4.r_2 typenameField = new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c();
        n4.s_2.a_2 fragmentBuilder = new n4.s_2.a_2("IapProductMeldeTraSubscription", CollectionsKt.listOf("IapProductMeldeTraSubscription"));
        ProductSelections productSelections = ProductSelections.instance;
        list = CollectionsKt.listOf(new n4.x_2[]{typenameField, fragmentBuilder.b(productSelections.getSelections()).a()});
        List iapProductSelections = list;
        // This wraps iapProductSelections in a second IapProductMeldeTraSubscription branch,
        // so the product fields sit two branches deep under iap_product.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("IapProductMeldeTraSubscription", CollectionsKt.listOf("IapProductMeldeTraSubscription")).b(iapProductSelections).a()});
        List meldeTraSelections = list;
        // iap_product sits under qualify_extend, which in turn sits under period; the chain is
        // built from the innermost level outward.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType())).c(), new n4.r_2.a_2("iap_product", n4.t_2.b(IapProductQuery.Companion.getOperation())).e(meldeTraSelections).c()});
        List iapProductFields = list;
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType())).c(), new n4.r_2.a_2("qualify_extend", n4.t_2.b(MeldeTraType.Companion.getType())).e(iapProductFields).c()});
        List meldeTraFields = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("IapProductMeldeTraSubscription", CollectionsKt.listOf("IapProductMeldeTraSubscription")).b(productSelections.getSelections()).a()});
        List iapProductTypeSelections = list;
        // Unlike the other branch lists, this one also asks for id at this level, next to
        // __typename, ahead of the nested IapProductMeldeTraSubscription branch.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType())).c(), new n4.s_2.a_2("IapProductMeldeTraSubscription", CollectionsKt.listOf("IapProductMeldeTraSubscription")).b(iapProductTypeSelections).a()});
        List iapProductSubscriptionSelections = list;
        // renew_iap_product passes IapProductQuery's operation directly, while iap_product above
        // wraps it in n4.t_2.b.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idType.getIdScalarType())).c(), new n4.r_2.a_2("business", n4.t_2.b(Business.Companion.getBusiness())).e(idSelections).c(), new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageSelections).c(), new n4.r_2.a_2("renew_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("period", n4.t_2.b(MeldeTraSubscriptionPeriodKeys.Companion.getKey())).e(meldeTraFields).c(), new n4.r_2.a_2("renew_iap_product", IapProductQuery.Companion.getOperation()).e(iapProductSubscriptionSelections).c(), new n4.r_2.a_2("status", n4.t_2.b(MeldeTraSubscriptionStatus.Companion.getStatus())).c()});
        subscriptionSelections = list;
    }
}
