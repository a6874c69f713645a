/*
 * Builds the selection for a voucher: identifiers, status, availability flags and counts, share
 * link, locations and extra properties. Locations nest three levels deep: range, then a list of
 * location items, then each item's coordinate. The static block therefore builds the coordinate
 * list first and works outward until voucherFields can nest them all. getSelections returns that
 * one shared list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.BooleanType;
import app.schema.GeoPointType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.LatitudeType;
import app.schema.LocationListType;
import app.schema.LocationRangeType;
import app.schema.LocationType;
import app.schema.LongitudeScalarType;
import app.schema.ShareType;
import app.schema.StringType;
import app.schema.VoucherStatus;
import kotlin.collections.CollectionsKt;

public final class VoucherFields {
    public static final VoucherFields INSTANCE = new VoucherFields();
    private static final List<ResponseField> coordinateFields;
    private static final List<ResponseField> locationDataFields;
    private static final List<ResponseField> locationItemFields;
    private static final List<ResponseField> locationsRangeFields;
    private static final List<ResponseField> urlFields;
    private static final List<Selection> voucherFields;

    private VoucherFields() {
    }

    static {
        // Innermost list. Longitude and latitude are both non-null, though the coordinate field
        // that holds them is nullable.
        coordinateFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("longitude", GraphqlTypes.nonNull(LongitudeScalarType.companion.getLongitudeScalarType())).build(), new ResponseField.ResponseFieldBuilder("latitude", GraphqlTypes.nonNull(LatitudeType.INSTANCE.getType())).build()});
        // Each location item gives a non-null id and name plus its optional coordinate.
        locationItemFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("coordinate", GeoPointType.companion.getType()).selections(coordinateFields).build()});
        // data is a non-null list whose items are also non-null. No entries therefore arrive as an
        // empty list, and null entries are excluded by the type.
        locationDataFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(LocationType.INSTANCE.getType())))).selections(locationItemFields).build());
        locationsRangeFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(LocationRangeType.Companion.getType())).selections(locationDataFields).build());
        // Same shape as the share url selection in PageFields2, kept as a separate list.
        urlFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType()).build());
        // locations and share are nullable, while purchased and available are non-null ints. The
        // trailing fragment on Voucher adds the fields from PropertiesFragment.instance only when
        // the object is a Voucher, and __typename lets the client see which type came back.
        voucherFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(VoucherStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("active", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("sold_out", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("locations", LocationListType.Companion.getType()).selections(locationsRangeFields).build(), new ResponseField.ResponseFieldBuilder("purchased", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("available", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("share", ShareType.companion.getShare()).selections(urlFields).build(), new InlineFragment.InlineFragmentBuilder("Voucher", CollectionsKt.listOf("Voucher")).selections(PropertiesFragment.instance.getPropertiesWrapperFields()).build()});
    }

    /**
     * Returns voucherFields, built once at class load.
     */
    public final List<Selection> getSelections() {
        return voucherFields;
    }
}
