/*
 * Builds, at class initialization, the selection tree for a voucher. It consists of an id plus a
 * non-null properties object holding text fields, validity dates, hotel counts, pricing, cover
 * photos and merchant. The static block builds child lists before their parents and stores the
 * root in propertiesWrapperFields, which getPropertiesWrapperFields returns. Photos are requested
 * at two sizes driven by different operation variables. Covers use sizePhotoM under the alias
 * sizeCoverM, and the merchant logo uses sizeProfilePhotoS under the alias sizeS. An operation
 * using this list must declare both variables.
 */
package app.graphql.selections;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.DateType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.VoucherBusinessType;
import app.schema.VoucherMerchantType;
import app.schema.VoucherPricingType;
import app.schema.VoucherPropertiesType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for a voucher and its properties: pricing, validity, covers and merchant.
 */
public final class PropertiesFragment {
   public static final PropertiesFragment INSTANCE = new PropertiesFragment();
   public static final PropertiesFragment instance = INSTANCE;

   private static final List<Selection> propertiesWrapperFields;

   public final List<Selection> getPropertiesWrapperFields() {
      return propertiesWrapperFields;
   }

   static {
      // Both pricing fields are declared non-null; price is read as a float scalar.
      List<Selection> selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("price", GraphqlTypes.notNull(FloatScalarType.Companion.getType()))).build()});
      List priceFields = selections;
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
      // Used by the cover photo fields built next. The merchant logo gets its own separately built
      // list, photoTypes, further down.
      List logoTypes = selections;
      IdScalarType.Companion idType = IdScalarType.companion;
      StringType.Companion stringType = StringType.Companion;
      PhotoType.Companion photoType = PhotoType.Companion;
      PhotoSetType.Companion photoSetType = PhotoSetType.Companion;
      // The size of each cover photo is keyed as sizeCoverM in the response, with the size
      // argument read from the variable sizePhotoM.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(idType.getIdScalarType()))).build(), (new ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(stringType.getType()))).build(), (new ResponseFieldBuilder("size", GraphqlTypes.notNull(photoType.getType()))).alias("sizeCoverM").arguments(CollectionsKt.listOf((new ArgumentBuilder(photoSetType.getSize())).value(new VariableArgument("sizePhotoM")).build())).selections(logoTypes).build()});
      List photoFields = selections;
      // Covers resolve as range, then data, where data is a non-null list of non-null photo sets,
      // each carrying the fields just built.
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(photoSetType.getType()))))).selections(photoFields).build());
      List dataFields = selections;
      // No argument is passed to range here, so the selection sets no limit on how many covers are
      // listed.
      selections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.notNull(PhotoSetRangeType.Companion.getPhotoSetRange()))).selections(dataFields).build());
      List rangeFields = selections;
      selections = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
      List photoTypes = selections;
      // The merchant logo is requested under the alias sizeS, with its size argument taken from
      // the variable sizeProfilePhotoS.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeS").arguments(CollectionsKt.listOf((new ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizeProfilePhotoS")).build())).selections(photoTypes).build()});
      List logoFields = selections;
      // The merchant name is declared non-null, while the logo is nullable and may be missing.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseFieldBuilder("logo", PhotoSetType.Companion.getType())).selections(logoFields).build()});
      List merchantFields = selections;
      // p_valid_from and p_valid_to are renamed by alias, so the response keys are valid_from and
      // valid_to, and covers arrives under coversPhotoM. name, discount, business_type, pricing
      // and merchant are declared non-null. limitation, the two dates, hotel_nights, hotel_people
      // and covers are nullable.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseFieldBuilder("discount", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseFieldBuilder("limitation", StringType.Companion.getType())).build(), (new ResponseFieldBuilder("business_type", GraphqlTypes.notNull(VoucherBusinessType.Companion.getType()))).build(), (new ResponseFieldBuilder("p_valid_from", DateType.Companion.getType())).alias("valid_from").build(), (new ResponseFieldBuilder("p_valid_to", DateType.Companion.getType())).alias("valid_to").build(), (new ResponseFieldBuilder("hotel_nights", IntScalarType.companion.getIntScalarType())).build(), (new ResponseFieldBuilder("hotel_people", IntScalarType.companion.getIntScalarType())).build(), (new ResponseFieldBuilder("pricing", GraphqlTypes.notNull(VoucherPricingType.Companion.getType()))).selections(priceFields).build(), (new ResponseFieldBuilder("covers", PhotoSetListType.Companion.getPhotoSetList())).alias("coversPhotoM").selections(rangeFields).build(), (new ResponseFieldBuilder("merchant", GraphqlTypes.notNull(VoucherMerchantType.Companion.getType()))).selections(merchantFields).build()});
      List propertiesFields = selections;
      // The outer wrapper adds only the voucher id around the non-null properties object.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("properties", GraphqlTypes.notNull(VoucherPropertiesType.Companion.getVoucherProperties()))).selections(propertiesFields).build()});
      propertiesWrapperFields = selections;
   }

   private PropertiesFragment() {
   }
}
