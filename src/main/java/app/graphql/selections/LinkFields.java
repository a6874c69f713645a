/*
 * Builds a static GraphQL selection for an external link: id, url, a photo set, the link's
 * metadata and a photo display value. The photo set asks for one sized image whose size argument
 * is read from the sizePhotoM operation variable. That image is in turn resolved through a Photo
 * fragment from PhotoSizeSelections. getFields returns the top-level list, built last.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.Argument;
import app.coroutine.context.VariableArgument;
import app.schema.ExternalLinkMetaType;
import app.schema.IdScalarType;
import app.schema.PhotoDisplay;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class LinkFields {
    public static final LinkFields INSTANCE;
    private static final List<Selection> PHOTO_FIELDS;
    private static final List<Selection> PHOTO_SIZE_FIELDS;
    private static final List<Selection> META_FIELDS;
    private static final List<Selection> LINK_FIELDS;

    public final List<Selection> getFields() {
        return LINK_FIELDS;
    }

    private LinkFields() {
    }

    static {
        LinkFields instance = new LinkFields();
        INSTANCE = instance;
        // Innermost photo level, built first because photoSize below nests it under the size
        // field. __typename goes with the Photo fragment so the concrete type can be matched.
        List photo = CollectionsKt.listOf(new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
        PHOTO_FIELDS = photo;
        // The size field is aliased sizeM, so the response carries it under that key. Its argument
        // value is a VariableArgument naming sizePhotoM, so the caller must supply that variable
        // when the query runs.
        List photoSize = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeM").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizePhotoM")).build())).selections(photo).build());
        PHOTO_SIZE_FIELDS = photoSize;
        // Metadata fields: domain and title are declared non-null, while description is left
        // nullable.
        List meta = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("domain", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("description", StringType.Companion.getType())).build());
        META_FIELDS = meta;
        // photo and meta nest the lists built above. photo_display is a non-null leaf with no
        // sub-selection.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("url", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("photo", GraphqlTypes.notNull(PhotoSetType.Companion.getType()))).selections(photoSize).build(),
                (new ResponseField.ResponseFieldBuilder("meta", GraphqlTypes.notNull(
                        ExternalLinkMetaType.Companion.getType())))
                        .selections(meta).build(),
                (new ResponseField.ResponseFieldBuilder("photo_display", GraphqlTypes.notNull(
                        PhotoDisplay.Companion.getType())))
                        .build()};
        // The raw cast turns the ResponseField-typed list into the List<Selection> the constant is
        // declared with.
        LINK_FIELDS = (List) CollectionsKt.listOf(fields);
    }
}
