/*
 * Builds a selection tree for a "payment" root field once, with an argument built from "id". The
 * path runs payment → pay_for → sponsor_invoice → items → range → data. "range" takes "beforeId"
 * and "limit" and selects a "before" value next to the data list. Each data item carries
 * "__typename" and a "SponsorInvoiceItem" fragment from SponsorStatFields. The lists are built
 * innermost first.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SponsorStatFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PaymentPayForType;
import app.schema.PaymentType;
import app.schema.SponsorInvoiceItemListType;
import app.schema.SponsorInvoiceItemRangeType;
import app.schema.SponsorInvoiceItemType;
import app.schema.SponsorInvoiceType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class PaymentQuery {

   public static final PaymentQuery INSTANCE = new PaymentQuery();

   private static final List sponsorInvoiceItemSelections;
   private static final List dataSelections;
   private static final List rangeSelections;
   private static final List itemsSelections;
   private static final List sponsorInvoiceSelections;
   private static final List payForSelections;
   private static final List rootSelections;
   static {
      r_2 itemTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 itemInlineFragment = (new s_2.a_2("SponsorInvoiceItem", CollectionsKt.listOf("SponsorInvoiceItem")))
         .b(SponsorStatFields.INSTANCE.getFields()).a();
      sponsorInvoiceItemSelections = CollectionsKt.listOf(itemTypeField, itemInlineFragment);
      // "before" is selected beside "data" in the range, so one response carries both the items
      // and that value.
      r_2 beforeField = (new r_2.a_2("before", IdScalarType.companion.getIdScalarType())).c();
      r_2 dataField = (new r_2.a_2("data", t_2.b(t_2.a(t_2.b(SponsorInvoiceItemType.Companion.getType())))))
         .e(sponsorInvoiceItemSelections).c();
      dataSelections = CollectionsKt.listOf(beforeField, dataField);
      // The range's two arguments are built from "beforeId" and "limit"; their keys come from
      // SponsorInvoiceItemListType.
      r_2 rangeField = (new r_2.a_2("range", t_2.b(SponsorInvoiceItemRangeType.companion.getType())))
         .b(CollectionsKt.listOf((new n_2.a_2(SponsorInvoiceItemListType.Companion.getBefore()))
            .b(new z_2("beforeId")).a(),
            (new n_2.a_2(SponsorInvoiceItemListType.Companion.getLimit())).b(new z_2("limit")).a()
         ))
         .e(dataSelections).c();
      rangeSelections = CollectionsKt.listOf(rangeField);
      r_2 itemsField = (new r_2.a_2("items", t_2.b(SponsorInvoiceItemListType.Companion.getSponsorInvoiceItemList())))
         .e(rangeSelections).c();
      itemsSelections = CollectionsKt.listOf(itemsField);
      // "sponsor_invoice" and "pay_for" each select one child only, so they serve just as steps
      // down to "items".
      r_2 sponsorInvoiceField = (new r_2.a_2("sponsor_invoice", SponsorInvoiceType.Companion.getType()))
         .e(itemsSelections).c();
      sponsorInvoiceSelections = CollectionsKt.listOf(sponsorInvoiceField);
      r_2 payForField = (new r_2.a_2("pay_for", PaymentPayForType.Companion.getType()))
         .e(sponsorInvoiceSelections).c();
      payForSelections = CollectionsKt.listOf(payForField);
      // The root argument key comes from FieldKeys.companion.getRowId(), and its value is a z_2
      // built from "id".
      r_2 rootField = (new r_2.a_2("payment", PaymentType.companion.getPaymentType()))
         .b(CollectionsKt.listOf((new n_2.a_2(FieldKeys.companion.getRowId()))
            .b(new z_2("id")).a()
         ))
         .e(payForSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private PaymentQuery() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
