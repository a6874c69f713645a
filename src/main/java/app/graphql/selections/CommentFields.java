/*
 * Builds, once when the class is initialized, the selections for a rated comment. These include
 * scalars such as status, content, creation time and a non-null integer rating. They also include
 * permission flags under auth, the creator through a User fragment, and a photo with one aliased
 * size. Each sub-list is assigned before the list that nests it, and getSelections returns the
 * finished list through INSTANCE.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledVariable;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ReviewLocationAuthorizationType;
import app.schema.ReviewLocationStatus;
import app.schema.StringType;
import app.schema.UserType;
import java.util.List;

/*
 * Selections for a rated comment with its creator and photo.
 */
public final class CommentFields {

    /**
     * The constructor is empty, so this object only serves calls to getSelections.
     */
    public static final CommentFields INSTANCE = new CommentFields();

    private CommentFields() {}

    /**
     * Three non-null flags read under auth, which is itself nullable.
     */
    private static final List permissionSelections;
    /**
     * Under the non-null creator field. UserProfileFields2's profile fields apply only when
     * __typename is User.
     */
    private static final List creatorSelections;
    /**
     * The innermost photo level, nested under the aliased size field rather than directly under
     * photo. Its Photo fragment reuses PhotoSizeSelections.
     */
    private static final List photoSelections;
    /**
     * Selections under photo. The size field takes its argument from the operation variable
     * sizePhotoM, and its result appears under the response key sizeM instead of size.
     */
    private static final List photoSizeSelections;
    /**
     * Top-level comment selections. Content, auth and photo are the nullable entries; every other
     * field is wrapped in notNull.
     */
    private static final List fields;

    /**
     * Returns the list built once in the static block; every call returns the same object.
     */
    public final List getSelections() {
        return fields;
    }

    static {
        // permission selections
        permissionSelections = listOf(
            new CompiledField.Builder(
                "can_feedback", 
                notNull(BooleanType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "can_delete", 
                notNull(BooleanType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "can_edit", 
                notNull(BooleanType.Companion.getType())
            ).build()
        );

        // Assigned before fields, which reads it. A blank static final read by simple name before
        // assignment does not compile.
        creatorSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "User",
                listOf("User")
            ).selections(
                UserProfileFields2.INSTANCE.getUserProfileFields()
            ).build()
        );

        // Must be assigned before photoSizeSelections, whose size field nests it. Moving it below
        // would not compile.
        photoSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Photo",
                listOf("Photo")
            ).selections(
                PhotoSizeSelections.INSTANCE.getSelections()
            ).build()
        );
        
        // photo selections
        photoSizeSelections = listOf(
            new CompiledField.Builder(
                "id",
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "pixelate",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "size",
                notNull(PhotoType.Companion.getType())
            ).alias("sizeM").arguments(
                listOf(new CompiledArgument.Builder(PhotoSetType.Companion.getSize()).value(new CompiledVariable("sizePhotoM")).build())
            ).selections(photoSelections).build()
        );

        // comment fields
        fields = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "stat_target", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "status", 
                notNull(ReviewLocationStatus.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "content", 
                StringType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "created_time", 
                notNull(DateType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "rating", 
                notNull(IntScalarType.Companion.getIntScalarType())
            ).build(),
            new CompiledField.Builder(
                "auth", 
                ReviewLocationAuthorizationType.Companion.getType()
            ).selections(permissionSelections).build(),
            new CompiledField.Builder(
                  "creator", 
                  notNull(UserType.Companion.getType())
            ).selections(creatorSelections).build(),
            new CompiledField.Builder(
                "photo", 
                PhotoSetType.Companion.getType()
            ).selections(photoSizeSelections).build()
        );
    }
}
