/*
 * Builds, once when the class is initialized, the selections for a page. These cover identity
 * scalars, hide and follow actions, and a profile with website, phone and a photo in two sizes.
 * They also cover permission flags, the follower count, a count of qualified articles, options and
 * the official account type. The photo is requested twice from the same size field with different
 * variable arguments, so each copy carries its own alias. Sub-lists are assigned before the fields
 * list nests them, and getSelections returns the result through INSTANCE.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledVariable;
import app.schema.ArticleListType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.FollowAction;
import app.schema.FollowPageType;
import app.schema.HideAction;
import app.schema.HidePageType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageAuthorizationType;
import app.schema.PageOfficialAccountType;
import app.schema.PageOfficialAccountTypeEnum;
import app.schema.PageOptionsType;
import app.schema.PageProfileType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.UserListType;
import java.util.List;

/*
 * Selections for a page's fields.
 */
public final class ProfileFields3 {

    /**
     * The constructor is empty, so this object only serves calls to getSelections.
     */
    public static final ProfileFields3 INSTANCE = new ProfileFields3();

    private ProfileFields3() {}

    /**
     * Read under the nullable hide field; the action is a non-null HideAction value.
     */
    private static final List actionSelections;
    /**
     * Nested under the sizeS copy of size. Its Photo fragment reuses PhotoSizeSelections.
     */
    private static final List photoSelections;
    /**
     * Same contents as photoSelections, but a separate list nested under the sizeM copy of size.
     */
    private static final List photoInlineSelections;
    /**
     * Selections under profile.photo. Two size fields with different arguments need distinct
     * response keys, so they carry different aliases. sizeS reads the variable sizeProfilePhotoS
     * and sizeM reads sizeProfilePhotoM. Without the aliases, both would collide on the key size.
     */
    private static final List photoSizeSelections;
    /**
     * The website and tel fields are nullable strings, and the photo field is nullable too.
     */
    private static final List profileSelections;
    /**
     * Two non-null flags read under auth, which is itself nullable.
     */
    private static final List authSelections;
    /**
     * The followers list is non-null, and only its count is read.
     */
    private static final List followersSelections;
    /**
     * The follow field is nullable; when it is present, its action is non-null.
     */
    private static final List followSelections;
    /**
     * Only count is read from the articles list, which answers under the alias star.
     */
    private static final List articleCountSelections;
    private static final List optionsSelections;
    /**
     * Reads a non-null type value inside the nullable official_account object.
     */
    private static final List officialAccountSelections;
    /**
     * Top-level page selections. All fields except id, stat_target, followers and articles are
     * nullable.
     */
    private static final List fields;

    /**
     * Returns the static list; every call returns the same object.
     */
    public final List getSelections() {
        return fields;
    }

    static {

        // action selections
        actionSelections = listOf(
            new CompiledField.Builder(
                "action",
                notNull(HideAction.Companion.getType())
            ).build()
        );

        // Assigned before photoSizeSelections, which reads it. The reverse order would not
        // compile, because a blank static final cannot be read by simple name before it is
        // assigned.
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

        // Must also precede photoSizeSelections, whose sizeM field nests this list.
        photoInlineSelections = listOf(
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
            ).alias("sizeS").arguments(
                listOf(new CompiledArgument.Builder(PhotoSetType.Companion.getSize()).value(new CompiledVariable("sizeProfilePhotoS")).build())
            ).selections(photoSelections).build(),
            new CompiledField.Builder(
                "size",
                notNull(PhotoType.Companion.getType())
            ).alias("sizeM").arguments(
                listOf(new CompiledArgument.Builder(PhotoSetType.Companion.getSize()).value(new CompiledVariable("sizeProfilePhotoM")).build())
            ).selections(photoInlineSelections).build()
        );

        profileSelections = listOf(
            new CompiledField.Builder(
                "website",
                StringType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "tel",
                StringType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "photo",
                PhotoSetType.Companion.getType()
            ).selections(photoSizeSelections).build()
        );

        authSelections = listOf(
            new CompiledField.Builder(
                "can_follow",
                notNull(BooleanType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "can_edit",
                notNull(BooleanType.Companion.getType())
            ).build()
        );

        followersSelections = listOf(
            new CompiledField.Builder(
                "count",
                notNull(IntScalarType.Companion.getIntScalarType())
            ).build()
        );

        followSelections = listOf(
            new CompiledField.Builder(
                "action",
                notNull(FollowAction.Companion.getType())
            ).build()
        );

        articleCountSelections = listOf(
            new CompiledField.Builder(
                "count",
                notNull(IntScalarType.Companion.getIntScalarType())
            ).build()
        );

        // The show_monetize_ad field is a nullable boolean under the nullable options field.
        optionsSelections = listOf(
            new CompiledField.Builder(
                "show_monetize_ad",
                BooleanType.Companion.getType()
            ).build()
        );

        officialAccountSelections = listOf(
            new CompiledField.Builder(
                "type",
                notNull(PageOfficialAccountTypeEnum.Companion.getType())
            ).build()
        );

        // The articles field gets the literal value qualified for its status parameter and the
        // alias star, so the count appears under the key star rather than articles. Another
        // articles field with different arguments would need its own alias.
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
                "alias", 
                StringType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "name", 
                StringType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "verified_time", 
                DateType.Companion.getType()
            ).build(),
            new CompiledField.Builder(
                "hide", 
                HidePageType.Companion.getType()
            ).selections(actionSelections).build(),
            new CompiledField.Builder(
                "profile", 
                PageProfileType.Companion.getType()
            ).selections(profileSelections).build(),
            new CompiledField.Builder(
                  "auth", 
                  PageAuthorizationType.Companion.getType()
              ).selections(authSelections).build(),
            new CompiledField.Builder(
                "followers", 
                notNull(UserListType.Companion.getType())
            ).selections(followersSelections).build(),
            new CompiledField.Builder(
                "follow", 
                FollowPageType.Companion.getType()
            ).selections(followSelections).build(),
            new CompiledField.Builder(
                "articles", 
                notNull(ArticleListType.Companion.getType())
            ).alias("star").arguments(
                listOf(
                    new CompiledArgument.Builder(
                        PageQuery.Companion.getStatusParam()
                    ).value("qualified").build()
                )
            ).selections(articleCountSelections).build(),
            new CompiledField.Builder(
                "options", 
                PageOptionsType.Companion.getType()
            ).selections(optionsSelections).build(),
            new CompiledField.Builder(
                "official_account", 
                PageOfficialAccountType.Companion.getPageOfficialAccount()
            ).selections(officialAccountSelections).build()
        );
    }
}
