/*
 * Builds a static GraphQL selection for a profile: three free-text fields, a location with state
 * and country, and two photo sets, avatar and cover. Each photo set requests the same size field
 * three times under different aliases. Each alias is resolved to a Photo through a fragment from
 * PhotoSizeSelections. Six photo sub-lists with identical content are built, one per aliased
 * field, before the avatar and cover lists that nest them. getFields returns the profile list,
 * built last.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.Argument;
import app.coroutine.context.VariableArgument;
import app.schema.IdScalarType;
import app.schema.LocationStateType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/**
 * Each constant below holds one level of the tree. Only PROFILE_FIELDS is exposed, through
 * getFields; the rest are private to this class.
 */
public final class ProfileFields2 {
    public static final ProfileFields2 INSTANCE;
    private static final List<Selection> LOCATION_FIELDS;
    private static final List<Selection> PHOTO_TYPENAME_FIELDS;
    private static final List<Selection> PHOTO_SMALL_FIELDS;
    private static final List<Selection> PHOTO_FULLSCREEN_FIELDS;
    private static final List<Selection> AVATAR_FIELDS;
    private static final List<Selection> COVER_PHOTO_SMALL_FIELDS;
    private static final List<Selection> COVER_PHOTO_MEDIUM_FIELDS;
    private static final List<Selection> COVER_PHOTO_FULLSCREEN_FIELDS;
    private static final List<Selection> COVER_FIELDS;
    private static final List<Selection> PROFILE_FIELDS;

    public final List<Selection> getFields() {
        return PROFILE_FIELDS;
    }

    private ProfileFields2() {
    }

    static {
        ProfileFields2 instance = new ProfileFields2();
        INSTANCE = instance;
        // Location sub-selection: id, state and country, all declared non-null, with state read as
        // a plain string.
        List location = CollectionsKt
                .listOf((new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("state", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("country", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build());
        LOCATION_FIELDS = location;
        // Photo level for the avatar's sizeM alias. __typename comes with the Photo fragment so
        // the size's concrete type can be matched.
        Selection[] selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
        PHOTO_TYPENAME_FIELDS = (List) CollectionsKt.listOf(selections);
        // The array variable is reassigned for each new list. Each earlier list already wraps its
        // own array, so reassignment does not affect it.
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
        PHOTO_SMALL_FIELDS = (List) CollectionsKt.listOf(selections);
        // Same content again, this time for the avatar's sizeFullscreen alias.
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
        PHOTO_FULLSCREEN_FIELDS = (List) CollectionsKt.listOf(selections);
        // Avatar set: size is selected three times, so each copy gets an alias (sizeM, sizeS,
        // sizeFullscreen) and its own response key, as GraphQL requires when one field is queried
        // with different arguments. Medium and small take their size from the sizeProfilePhotoM
        // and sizeProfilePhotoS variables, which the caller must provide at run time. Fullscreen
        // passes a fixed string literal.
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeM").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizeProfilePhotoM")).build())).selections(PHOTO_TYPENAME_FIELDS).build(), (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeS").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizeProfilePhotoS")).build())).selections(PHOTO_SMALL_FIELDS).build(), (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeFullscreen").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value("s1200x0").build())).selections(PHOTO_FULLSCREEN_FIELDS).build()};
        AVATAR_FIELDS = (List) CollectionsKt.listOf(selections);
        // The cover's three photo-level lists are built the same way as the avatar's and kept as
        // separate objects, one per alias.
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
        COVER_PHOTO_SMALL_FIELDS = (List) CollectionsKt.listOf(selections);
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
        COVER_PHOTO_MEDIUM_FIELDS = (List) CollectionsKt.listOf(selections);
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Photo", CollectionsKt.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
        COVER_PHOTO_FULLSCREEN_FIELDS = (List) CollectionsKt.listOf(selections);
        // The cover set mirrors the avatar set, with aliases in small, medium, fullscreen order.
        // Its variable sizes come from sizeProfileCoverS and sizeProfileCoverM, and fullscreen
        // uses the same fixed literal as the avatar.
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeS").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizeProfileCoverS")).build())).selections(COVER_PHOTO_SMALL_FIELDS).build(), (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeM").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value(new VariableArgument("sizeProfileCoverM")).build())).selections(COVER_PHOTO_MEDIUM_FIELDS).build(), (new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType()))).alias("sizeFullscreen").arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())).value("s1200x0").build())).selections(COVER_PHOTO_FULLSCREEN_FIELDS).build()};
        COVER_FIELDS = (List) CollectionsKt.listOf(selections);
        // Profile level: about, work, education, location, photo and cover all keep their bare
        // types with no notNull wrap. photo takes the avatar list and cover takes the cover list.
        selections = new Selection[]{(new ResponseField.ResponseFieldBuilder("about", StringType.Companion.getType())).build(), (new ResponseField.ResponseFieldBuilder("work", StringType.Companion.getType())).build(), (new ResponseField.ResponseFieldBuilder("education", StringType.Companion.getType())).build(), (new ResponseField.ResponseFieldBuilder("location", LocationStateType.Companion.getType()))
                .selections(location).build(),
                (new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())).selections(AVATAR_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("cover", PhotoSetType.Companion.getType())).selections(COVER_FIELDS).build()};
        // Kept as a List<Selection> and handed out unchanged by getFields.
        PROFILE_FIELDS = (List) CollectionsKt.listOf(selections);
    }
}
