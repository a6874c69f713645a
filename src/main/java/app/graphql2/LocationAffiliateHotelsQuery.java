/*
 * Describes one request with two root fields that share the locationId variable: a nullable
 * location, and a non-null affiliate_hotels list for that location. Under location, the Location
 * fields from LocationReviewSelections are joined by a vouchers list whose range asks for five
 * vouchers with Voucher fields. Under affiliate_hotels, a range of ten hotels carries
 * CardSelections fields, and a nullable see_more sibling carries ArticleSourceFields. All nine
 * lists are built in the static block, each after every list it nests. The root list is exposed
 * both as the public selections field and through getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleSourceFields;
import app.graphql.selections.CardSelections;
import app.graphql.selections.LocationReviewSelections;
import app.graphql.selections.VoucherFields;
import app.schema.AffiliateHotelListQuery;
import app.schema.AffiliateHotelRangeType;
import app.schema.AffiliateHotelSeeMoreType;
import app.schema.AffiliateHotelType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.StringType;
import app.schema.VoucherListTypes;
import app.schema.VoucherRangeType;
import app.schema.VoucherType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LocationAffiliateHotelsQuery {
   public static final LocationAffiliateHotelsQuery INSTANCE = new LocationAffiliateHotelsQuery();
   private static final List voucherFragmentSelections;
   private static final List voucherListSelections;
   private static final List vouchersRangeSelections;
   private static final List locationSelections;
   private static final List affiliateHotelSelections;
   private static final List affiliateHotelDataSelections;
   private static final List affiliateHotelSeeMoreSelections;
   private static final List affiliateHotelsRangeSelections;
   /**
    * Public as well as returned by getSelections, so callers may read it directly. It is assigned
    * last in the static block, after every list it contains.
    */
   public static final List selections;

   static {
      voucherFragmentSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Voucher", CollectionsKt.listOf("Voucher"))).selections(VoucherFields.INSTANCE.getSelections()).build()});
      voucherListSelections = CollectionsKt.listOf((new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).build(), (new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(VoucherType.Companion.getVoucher()))))).selections(voucherFragmentSelections).build());
      // The limit is the literal 5, so every request sends limit 5 for vouchers. This range has no
      // before argument, although the before field is still selected in voucherListSelections.
      vouchersRangeSelections = CollectionsKt.listOf((new ResponseFieldBuilder("range", GraphqlTypes.nonNull(VoucherRangeType.Companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(VoucherListTypes.Companion.getLimitArgument())).value(5).build())).selections(voucherListSelections).build());
      // vouchers sits outside the Location fragment, so it is requested regardless of the reported
      // type. Its type is nullable, so it may come back as null.
      locationSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("Location", CollectionsKt.listOf("Location"))).selections(LocationReviewSelections.INSTANCE.getSelections()).build(), (new ResponseFieldBuilder("vouchers", VoucherListTypes.Companion.getVoucherListType())).selections(vouchersRangeSelections).build()});
      affiliateHotelSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("AffiliateHotel", CollectionsKt.listOf("AffiliateHotel"))).selections(CardSelections.INSTANCE.getCardSelections()).build()});
      affiliateHotelDataSelections = CollectionsKt.listOf((new ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(AffiliateHotelType.Companion.getAffiliateHotel()))))).selections(affiliateHotelSelections).build());
      affiliateHotelSeeMoreSelections = CollectionsKt.listOf(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragmentBuilder("AffiliateHotelSeeMore", CollectionsKt.listOf("AffiliateHotelSeeMore"))).selections(ArticleSourceFields.INSTANCE.getSelections()).build()});
      // range takes the literal limit 10 and no before argument. see_more is a nullable sibling of
      // range inside affiliate_hotels, so a response can lack it while range is still required.
      affiliateHotelsRangeSelections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("range", GraphqlTypes.nonNull(AffiliateHotelRangeType.Companion.getType()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(AffiliateHotelListQuery.Companion.getLimitVariable())).value(10).build())).selections(affiliateHotelDataSelections).build(), (new ResponseFieldBuilder("see_more", AffiliateHotelSeeMoreType.Companion.getType())).selections(affiliateHotelSeeMoreSelections).build()});
      // The same locationId variable feeds two different argument keys: getParentKeyId on location
      // and getLocation on affiliate_hotels. One value therefore drives both root fields.
      selections = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("location", LocationType.Companion.getType())).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getParentKeyId())).value(new VariableArgument("locationId")).build())).selections(locationSelections).build(), (new ResponseFieldBuilder("affiliate_hotels", GraphqlTypes.nonNull(AffiliateHotelListQuery.Companion.getOperation()))).arguments(CollectionsKt.listOf((new ArgumentBuilder(FieldKeys.companion.getLocation())).value(new VariableArgument("locationId")).build())).selections(affiliateHotelsRangeSelections).build()});
   }

   private LocationAffiliateHotelsQuery() {
   }

   public final List getSelections() {
      return selections;
   }
}
