/*
 * Lays out the detail fields requested for a location-like record: identifiers, status, name, a
 * coordinate, bookmark state, one profile photo, a share url, edit and feedback rights, the
 * category list and the owning page's id. The static block assembles each nested list from the
 * leaves up, since every parent field is handed its child list when built and a static final field
 * can't be read before its assignment. getSelections then returns the eleven top-level fields in
 * the order they are listed at the end of the block.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.BookmarkAction;
import app.schema.BookmarkLocationKeys;
import app.schema.BooleanType;
import app.schema.GeoPointType;
import app.schema.IdScalarType;
import app.schema.LatitudeType;
import app.schema.LocationAuthorizationType;
import app.schema.LocationCategoryListType;
import app.schema.LocationCategoryRangeType;
import app.schema.LocationCategoryType;
import app.schema.LocationStatusEnum;
import app.schema.LongitudeScalarType;
import app.schema.PageQuery;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ShareType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageDetailSelections {
    /**
     * Only instance and its alias INSTANCE exist; the private constructor keeps any other object
     * from being made.
     */
    public static final PageDetailSelections instance = new PageDetailSelections();
    public static final PageDetailSelections INSTANCE = instance;
    /**
     * Selections under the aliased size field: __typename and the Photo fragment taken from
     * PhotoSizeSelections.
     */
    private static final List photoFields;
    /**
     * Holds each photo set entry's id, pixelate and the aliased size field sizeS.
     */
    private static final List pageFields;
    private static final List dataFields;
    private static final List rangeFields;
    private static final List geoFields;
    private static final List urlFields;
    private static final List actionFields;
    private static final List feedbackFields;
    /**
     * Holds each category's id and name, used under categories.range.data.
     */
    private static final List userFields;
    private static final List categoryDataFields;
    private static final List categoriesFields;
    /**
     * Only the id of the page field is asked for.
     */
    private static final List pageIdFields;
    private static final List selections;

    private PageDetailSelections() {
    }

    static {
        // latitude and longitude are both nonNull-wrapped, yet the coordinate field holding them
        // is not.
        ResponseField latitudeField = (new ResponseField.ResponseFieldBuilder("latitude", GraphqlTypes.nonNull(LatitudeType.INSTANCE.getType()))).build();
        ResponseField longitudeField = (new ResponseField.ResponseFieldBuilder("longitude", GraphqlTypes.nonNull(LongitudeScalarType.companion.getLongitudeScalarType()))).build();
        geoFields = AbstractQueueBase.listOf(new ResponseField[]{latitudeField, longitudeField});
        // bookmark selects only action, whose type comes from BookmarkAction.
        ResponseField actionField = (new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(BookmarkAction.Companion.getType()))).build();
        actionFields = AbstractQueueBase.singletonList(actionField);
        ResponseField photoTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment photoSizeFragment = (new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build();
        photoFields = AbstractQueueBase.listOf(new Selection[]{photoTypenameField, photoSizeFragment});
        // The size value comes from the operation variable sizeProfilePhotoS, so any query
        // embedding this set must declare that variable and supply it at request time.
        Argument argumentPhotoSizeS = (new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizeProfilePhotoS")).build();
        // The alias makes the result appear under the key sizeS instead of size, which lets other
        // size requests on the same object use different keys without clashing.
        ResponseField sizeField = (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.INSTANCE.getType()))).alias("sizeS").arguments(AbstractQueueBase.singletonList(argumentPhotoSizeS)).selections(photoFields).build();
        ResponseField photoIdField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField pixelateField = (new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        pageFields = AbstractQueueBase.listOf(new ResponseField[]{photoIdField, pixelateField, sizeField});
        ResponseField photoDataField = (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(PhotoSetType.Companion.getType()))))).selections(pageFields).build();
        dataFields = AbstractQueueBase.singletonList(photoDataField);
        // The literal 1 is sent as the limit argument of photos.range; unlike the size, it is not
        // a variable.
        Argument argumentProfilePhotoLimit = (new Argument.ArgumentBuilder(PhotoSetListType.Companion.getLimit())).value(1).build();
        ResponseField photoRangeField = (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(PhotoSetRangeType.Companion.getPhotoSetRange()))).arguments(AbstractQueueBase.singletonList(argumentProfilePhotoLimit)).selections(dataFields).build();
        rangeFields = AbstractQueueBase.singletonList(photoRangeField);
        // url's type is not wrapped in nonNull, unlike most leaves here.
        ResponseField urlField = (new ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType())).build();
        urlFields = AbstractQueueBase.singletonList(urlField);
        // Both rights are nonNull-wrapped booleans read from under the auth field.
        ResponseField canFeedbackField = (new ResponseField.ResponseFieldBuilder("can_feedback", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).build();
        ResponseField canEditField = (new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).build();
        feedbackFields = AbstractQueueBase.listOf(new ResponseField[]{canFeedbackField, canEditField});
        ResponseField categoryIdField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField categoryNameField = (new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        userFields = AbstractQueueBase.listOf(new ResponseField[]{categoryIdField, categoryNameField});
        // Category data is a nonNull-wrapped list of nonNull-wrapped entries; each entry gets
        // userFields.
        ResponseField categoryDataField = (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(LocationCategoryType.Companion.getType()))))).selections(userFields).build();
        categoryDataFields = AbstractQueueBase.singletonList(categoryDataField);
        // The categories range takes no arguments, in contrast to the photo range above, which
        // gets limit 1.
        ResponseField categoryRangeField = (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(LocationCategoryRangeType.Companion.getLocationCategoryRange()))).selections(categoryDataFields).build();
        categoriesFields = AbstractQueueBase.singletonList(categoryRangeField);
        // pageIdField and idField below are separate objects with the same name and type; one sits
        // under page, the other at the top level.
        ResponseField pageIdField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        pageIdFields = AbstractQueueBase.singletonList(pageIdField);
        ResponseField idField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField statTargetField = (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField statusField = (new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(LocationStatusEnum.Companion.getType()))).build();
        // coordinate, bookmark, photos, share, auth and page pass their types without nonNull,
        // while categories is wrapped in it.
        ResponseField coordinateField = (new ResponseField.ResponseFieldBuilder("coordinate", GeoPointType.companion.getType())).selections(geoFields).build();
        ResponseField nameField = (new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        ResponseField bookmarkField = (new ResponseField.ResponseFieldBuilder("bookmark", BookmarkLocationKeys.Companion.getKey())).selections(actionFields).build();
        ResponseField photosField = (new ResponseField.ResponseFieldBuilder("photos", PhotoSetListType.Companion.getPhotoSetList())).selections(rangeFields).build();
        ResponseField shareField = (new ResponseField.ResponseFieldBuilder("share", ShareType.companion.getShare())).selections(urlFields).build();
        ResponseField authField = (new ResponseField.ResponseFieldBuilder("auth", LocationAuthorizationType.Companion.getType())).selections(feedbackFields).build();
        ResponseField categoriesField = (new ResponseField.ResponseFieldBuilder("categories", GraphqlTypes.nonNull(LocationCategoryListType.Companion.getLocationCategoryList()))).selections(categoriesFields).build();
        ResponseField pageField = (new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())).selections(pageIdFields).build();
        selections = AbstractQueueBase.listOf(new ResponseField[]{idField, statTargetField, statusField, coordinateField, nameField, bookmarkField, photosField, shareField, authField, categoriesField, pageField});
    }

    public final List getSelections() {
        return selections;
    }
}
