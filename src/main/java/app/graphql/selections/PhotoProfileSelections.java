/*
 * Builds the selection set for a page's profile photo: the type name, a Page inline fragment
 * carrying the account fields from AccountFragment, the nullable alias text, and a nullable
 * profile. The profile's nullable photo asks for id, pixelate and one aliased size rendition.
 * Lists are built innermost first (photo type, photo fields, profile, page), so each is
 * initialized before it is nested. Any operation using these selections must declare the
 * sizeProfilePhotoS variable.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.Argument;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.IdScalarType;
import app.schema.PageProfileType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import java.util.List;

/**
 * Alle Felder für ein Photo Profil sind hier definiert
 *
 *      __typename
 *      ...on Page
 *      alias
 *      profile {
 *        photo {
 *          id
 *          pixelate
 *          sizeS: size(id: $sizeProfilePhotoS) {
 *            __typename
 *            ...on Photo
 *          }
 *        }
 *      }
 *
 * */
public final class PhotoProfileSelections {

    public static final PhotoProfileSelections INSTANCE = new PhotoProfileSelections();

    /**
     * Type name plus a Photo fragment with the fields from PhotoSizeSelections, attached to the
     * sizeS request below.
     */
    private static final List<Selection> photoTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * Only one size is requested, aliased sizeS and driven by the sizeProfilePhotoS variable; the
     * alias, not the field name size, is the key the rendition gets in the response.
     */
    private static final List profilePhotoSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfilePhotoS"))
                                    .build()
                    ))
                    .selections(photoTypeSelections)
                    .build()

    );

    private static final List<Selection> profileSelections = listOf(
            new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())
                    .selections(profilePhotoSelections)
                    .build()
    );

    /**
     * Top-level list: alias sits beside the Page fragment at the outer level, so it is requested
     * whatever type the value turns out to be, while the account fields arrive only for a Page.
     */
    private static final List pageSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Page", listOf("Page"))
                    .selections(AccountFragment.INSTANCE.getAccountFields())
                    .build(),
            new ResponseField.ResponseFieldBuilder("alias", StringType.Companion.getType()).build(),

            new ResponseField.ResponseFieldBuilder("profile", PageProfileType.Companion.getType())
                    .selections(profileSelections)
                    .build()
    );

    private PhotoProfileSelections() { }

    public List getSelections() {
        return pageSelections;
    }
}
