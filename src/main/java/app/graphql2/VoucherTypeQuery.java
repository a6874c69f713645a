/*
 * Builds a selection tree for a "voucher_type" root field once, looked up by an argument built
 * from "slug". It selects the type's "icon", "name" and "merchants". "merchants" reaches a "range"
 * with a fixed limit of 500 and a "data" list of merchants, each with id, logo and name. The logo
 * asks for id, "pixelate" and one "size" entry, which holds "__typename" plus a "Photo" fragment
 * of PhotoSizeSelections. Lists are built leaf first, so each exists before the chain that reads
 * it.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.PhotoSizeSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.VoucherMerchantListType;
import app.schema.VoucherMerchantRangeType;
import app.schema.VoucherMerchantType;
import app.schema.VoucherType2;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class VoucherTypeQuery {

   public static final VoucherTypeQuery INSTANCE = new VoucherTypeQuery();

   private static final List photoSelections;
   private static final List logoSelections;
   private static final List dataSelections;
   private static final List dataListSelections;
   private static final List merchantsRangeSelections;
   private static final List merchantSelections;
   private static final List rootSelections;
   static {
      r_2 photoTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 photoInlineFragment = (new s_2.a_2("Photo", CollectionsKt.listOf("Photo")))
         .b(PhotoSizeSelections.INSTANCE.getSelections()).a();
      photoSelections = CollectionsKt.listOf(photoTypeField, photoInlineFragment);
      r_2 logoIdField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      r_2 logoPixelateField = (new r_2.a_2("pixelate", t_2.b(StringType.Companion.getType())))
         .c();
      // "size" is chained with the extra string "sizeS" and takes one argument. The argument's key
      // is PhotoSetType.Companion.getSize(), and its value is a z_2 built from
      // "sizeProfilePhotoS".
      r_2 logoSizeField = (new r_2.a_2("size", t_2.b(PhotoType.Companion.getType())))
         .a("sizeS").b(CollectionsKt.listOf((new n_2.a_2(PhotoSetType.Companion.getSize()))
            .b(new z_2("sizeProfilePhotoS")).a()
         ))
         .e(photoSelections).c();
      logoSelections = CollectionsKt.listOf(logoIdField, logoPixelateField, logoSizeField);
      r_2 merchantIdField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      r_2 merchantLogoField = (new r_2.a_2("logo", PhotoSetType.Companion.getType()))
         .e(logoSelections).c();
      r_2 merchantNameField = (new r_2.a_2("name", t_2.b(StringType.Companion.getType())))
         .c();
      // Each merchant in "data" carries id, logo and name, in that order.
      dataSelections = CollectionsKt.listOf(merchantIdField, merchantLogoField, merchantNameField);
      r_2 dataField = (new r_2.a_2("data", t_2.b(t_2.a(t_2.b(VoucherMerchantType.Companion.getType())))))
         .e(dataSelections).c();
      dataListSelections = CollectionsKt.listOf(dataField);
      // The limit is the literal 500, not a name string, so every request from this tree asks for
      // the same 500 merchants at most. Changing it means editing this line.
      r_2 merchantRangeField = (new r_2.a_2("range", t_2.b(VoucherMerchantRangeType.Companion.getType())))
         .b(CollectionsKt.listOf((new n_2.a_2(VoucherMerchantListType.Companion.getLimit()))
            .b(500).a()
         ))
         .e(dataListSelections).c();
      merchantsRangeSelections = CollectionsKt.listOf(merchantRangeField);
      r_2 merchantIconField = (new r_2.a_2("icon", StringType.Companion.getType())).c();
      r_2 merchantsNameField = (new r_2.a_2("name", t_2.b(StringType.Companion.getType())))
         .c();
      r_2 merchantsField = (new r_2.a_2("merchants", t_2.b(VoucherMerchantListType.Companion.getVoucherMerchantListType())))
         .e(merchantsRangeSelections).c();
      // The voucher type's own fields, in order: icon, name, merchants.
      merchantSelections = CollectionsKt.listOf(merchantIconField, merchantsNameField, merchantsField);
      // The root argument key comes from FieldKeys.companion.getSlug().
      r_2 rootField = (new r_2.a_2("voucher_type", t_2.b(VoucherType2.Companion.getType())))
         .b(CollectionsKt.listOf((new n_2.a_2(FieldKeys.companion.getSlug()))
            .b(new z_2("slug")).a()
         ))
         .e(merchantSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private VoucherTypeQuery() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
