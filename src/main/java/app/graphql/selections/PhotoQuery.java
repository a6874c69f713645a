/*
 * Builds the GraphQL selection for an item with an id, stat target, title, a creator and a photo
 * range, assembled once at class load from the innermost lists outward and shared through
 * INSTANCE. Two parallel chains are built, one for the creator's profile photo and one for the
 * teaser photos. Each ends in a photo set whose size field is read through a Photo fragment with
 * PhotoSizeSelections. The size is not fixed here: each chain reads it from its own query
 * variable, so a query using these selections carries both variables.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.IdScalarType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ProfileType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections with the creator's profile photo and the teaser photos; photo sizes come from query variables.
public final class PhotoQuery {
    public static final PhotoQuery INSTANCE = new PhotoQuery();

    /**
     * Photo type check: __typename plus a Photo fragment with the PhotoSizeSelections fields;
     * postTeaserTypeFields holds an equal but separate list.
     */
    private static final List photoTypeFields;

    /**
     * Profile photo set: non-null id and pixelate, and size aliased to sizeM, which is the key it
     * has in the response.
     */
    private static final List photoProfileFields;

    private static final List photoFields;

    /**
     * Creator: non-null id, nullable name, and the nullable profile that holds the photo.
     */
    private static final List creatorFields;

    private static final List postTeaserTypeFields;

    private static final List postTeaserFields;

    private static final List postDataFields;

    private static final List rangeFields;

    private static final List selections;

    private PhotoQuery() {
    }

    public final List getSelections() {
        return selections;
    }

    static {
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
        photoTypeFields = listP;

        // The size argument takes the value of the sizeProfilePhotoM variable at request time, so
        // the same selection can ask for different sizes.
        List listP2 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeM").arguments(AbstractQueueBase.singletonList(new app.coroutine.context.Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new app.coroutine.context.VariableArgument("sizeProfilePhotoM")).build())).selections(listP).build()});
        photoProfileFields = listP2;

        List listE = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType()).selections(listP2).build());
        photoFields = listE;

        List listP3 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("profile", ProfileType.companion.getProfileType()).selections(listE).build()});
        creatorFields = listP3;

        List listP4 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
        postTeaserTypeFields = listP4;

        // Same shape as the profile photo set, but its size argument reads the sizePostTeaserM
        // variable instead.
        List listP5 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeM").arguments(AbstractQueueBase.singletonList(new app.coroutine.context.Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new app.coroutine.context.VariableArgument("sizePostTeaserM")).build())).selections(listP4).build()});
        postTeaserFields = listP5;

        List listE2 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PhotoSetType.Companion.getType())))).selections(listP5).build());
        postDataFields = listE2;

        // range is called with no limit argument here, unlike the topic and category ranges
        // elsewhere.
        List listE3 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(PhotoSetRangeType.Companion.getPhotoSetRange())).selections(listE2).build());
        rangeFields = listE3;

        // creator and title are non-null, while photos is nullable; a missing photo list brings
        // none of the range fields.
        List listP6 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.notNull(UserType.Companion.getType())).selections(listP3).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("photos", PhotoSetListType.Companion.getPhotoSetList()).selections(listE3).build()});
        selections = listP6;
    }
}
