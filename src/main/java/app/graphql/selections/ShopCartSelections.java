/*
 * Builds, at class load, the selection for a shop cart result with four top-level fields: coupon,
 * qualify_extend, voucher_invoice and invest_energy. Inner lists are built first and stored in
 * fields, and the reused local list holds the list just built, so statement order carries the
 * nesting. qualify_extend reaches furthest: business, page, the IAP product branch and
 * subscription proration. voucher_invoice goes down through cart and its items to each voucher.
 */
package app.graphql.selections;

import app.schema.Business;
import app.schema.FloatScalarType;
import app.schema.IapProductQuery;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageQuery;
import app.schema.MeldeTraSubscriptionProrateKeys;
import app.schema.MeldeTraType;
import app.schema.StringType;
import app.schema.VoucherCartItemQuery;
import app.schema.VoucherCartQuery;
import app.schema.VoucherInvoiceType;
import app.schema.VoucherType;
import java.util.List;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;

public final class ShopCartSelections {
   private static final List couponFragment;
   private static final List businessFields;
   private static final List pageFragment;
   private static final List iapProductFragment;
   private static final List prorateFields;
   private static final List meldeTraFields;
   private static final List voucherFragment;
   private static final List cartItemFields;
   private static final List cartFields;
   private static final List voucherInvoiceFields;
   private static final List investEnergyFields;
   private static final List selections;
   public static final ShopCartSelections INSTANCE = new ShopCartSelections();

   public final List getSelections() {
      return selections;
   }

   private ShopCartSelections() {
   }

   static {
      // The unqualified CouponQuery resolves to the class in this package, not to
      // app.schema.CouponQuery, which is used as the coupon field's type further down; the Coupon
      // branch takes this package class's selections.
      List list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Coupon", CollectionsKt.listOf("Coupon"))).b(CouponQuery.INSTANCE.getSelections()).a()});
      couponFragment = list;
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("name", StringType.Companion.getType())).c()});
      businessFields = list;
      // Same Page branch as PageReferenceSelections builds, kept in its own list for the page
      // field of qualify_extend.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(ProfileFields3.INSTANCE.getSelections()).a()});
      pageFragment = list;
      // The "IapProduct" branch names four possible types, but IapProductMeldeTraSelections
      // has fragments only for the two qualify-extend ones. A diamond or invest-energy product
      // therefore returns just __typename and id.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("IapProduct", CollectionsKt.listOf(new String[]{"IapProductDiamond", "IapProductMeldeTraOneTime", "IapProductMeldeTraSubscription", "IapProductInvestEnergySubscription"}))).b(IapProductMeldeTraSelections.INSTANCE.getSelections()).a()});
      iapProductFragment = list;
      // Proration entries ask for day as an integer and amount as a float.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("day", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c(), (new r_2.a_2("amount", n4.t_2.b(FloatScalarType.Companion.getType()))).c()});
      prorateFields = list;
      // Fields of qualify_extend; each nested list was assigned just above. For example,
      // iap_product takes iapProductFragment, so a one-time product here reaches down to
      // pricing.price.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("business", n4.t_2.b(Business.Companion.getBusiness()))).e(businessFields).c(), (new r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey()))).e(pageFragment).c(), (new r_2.a_2("iap_product", n4.t_2.b(IapProductQuery.Companion.getOperation()))).e(iapProductFragment).c(), (new r_2.a_2("subscription_prorate", MeldeTraSubscriptionProrateKeys.Companion.getKey())).e(prorateFields).c()});
      meldeTraFields = list;
      // Voucher branch: its fields come from PropertiesFragment's properties-wrapper list.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Voucher", CollectionsKt.listOf("Voucher"))).b(PropertiesFragment.instance.getPropertiesWrapperFields()).a()});
      voucherFragment = list;
      // Each cart item carries its price, quantity and the voucher branch above.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("price", n4.t_2.b(FloatScalarType.Companion.getType()))).c(), (new r_2.a_2("quantity", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c(), (new r_2.a_2("voucher", n4.t_2.b(VoucherType.companion.getVoucher()))).e(voucherFragment).c()});
      cartItemFields = list;
      // Cart: id, amount, the items list built from cartItemFields, and a note.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("amount", n4.t_2.b(FloatScalarType.Companion.getType()))).c(), (new r_2.a_2("items", n4.t_2.b(n4.t_2.a(n4.t_2.b(VoucherCartItemQuery.Companion.getOperation()))))).e(cartItemFields).c(), (new r_2.a_2("note", StringType.Companion.getType())).c()});
      cartFields = list;
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("cart", n4.t_2.b(VoucherCartQuery.Companion.getOperation()))).e(cartFields).c()});
      voucherInvoiceFields = list;
      // invest_energy asks only for id, even though it shares iap_product's type.
      list = CollectionsKt.listOf((new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c());
      investEnergyFields = list;
      // These four fields are what a caller receives at the top, each nesting one list built
      // above.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("coupon", app.schema.CouponQuery.Companion.getOperation())).e(couponFragment).c(), (new r_2.a_2("qualify_extend", MeldeTraType.Companion.getType())).e(meldeTraFields).c(), (new r_2.a_2("voucher_invoice", VoucherInvoiceType.Companion.getType())).e(voucherInvoiceFields).c(), (new r_2.a_2("invest_energy", IapProductQuery.Companion.getOperation())).e(investEnergyFields).c()});
      selections = list;
   }
}
