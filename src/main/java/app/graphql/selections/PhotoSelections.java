/*
 * Describes a media item's fields: id, src, status typed by VideoStatus, width, height, duration
 * and a thumbnail photo set. The thumbnail carries its own id, pixelate and a size field aliased
 * sizeM whose argument is bound to the variable sizePhotoM. That size in turn reads __typename
 * plus PhotoSizeSelections inside a Photo fragment. The static block builds these three levels
 * innermost first, and getSelections returns the seven top-level fields.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.VideoStatus;
import app.util.AbstractQueueBase;

public final class PhotoSelections {
    public static final PhotoSelections instance = new PhotoSelections();
    public static final PhotoSelections INSTANCE = instance;
    /**
     * Nested under size: __typename plus the Photo fragment.
     */
    private static final List photoItemFields;
    private static final List thumbnailFields;
    private static final List selections;

    private PhotoSelections() {
    }

    static {
        ResponseField typenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // An InlineFragment on Photo, applying PhotoSizeSelections' list when the size result's
        // type is Photo.
        InlineFragment photoSizeField = (new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build();
        photoItemFields = AbstractQueueBase.listOf(new Selection[]{typenameField, photoSizeField});
        ResponseField thumbnailIdField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        ResponseField pixelateField = (new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // The size is not fixed here: it is read from the operation variable sizePhotoM, which the
        // enclosing query has to declare.
        Argument thumbnailSize = (new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizePhotoM")).build();
        // Aliased to sizeM, so the response key is sizeM rather than size.
        ResponseField sizeField = (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.INSTANCE.getType()))).alias("sizeM").arguments(AbstractQueueBase.singletonList(thumbnailSize)).selections(photoItemFields).build();
        thumbnailFields = AbstractQueueBase.listOf(new ResponseField[]{thumbnailIdField, pixelateField, sizeField});
        ResponseField idField = (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        // Among the top-level fields only id and status are nonNull-wrapped; src, width, height,
        // duration and thumbnail are not.
        ResponseField srcField = (new ResponseField.ResponseFieldBuilder("src", StringType.Companion.getType())).build();
        ResponseField statusField = (new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(VideoStatus.Companion.getType()))).build();
        ResponseField widthField = (new ResponseField.ResponseFieldBuilder("width", IntScalarType.companion.getIntScalarType())).build();
        ResponseField heightField = (new ResponseField.ResponseFieldBuilder("height", IntScalarType.companion.getIntScalarType())).build();
        ResponseField durationField = (new ResponseField.ResponseFieldBuilder("duration", IntScalarType.companion.getIntScalarType())).build();
        ResponseField thumbnailField = (new ResponseField.ResponseFieldBuilder("thumbnail", PhotoSetType.Companion.getType())).selections(thumbnailFields).build();
        selections = AbstractQueueBase.listOf(new ResponseField[]{idField, srcField, statusField, widthField, heightField, durationField, thumbnailField});
    }

    public final List getSelections() {
        return selections;
    }
}
