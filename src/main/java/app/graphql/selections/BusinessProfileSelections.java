/*
 * Builds the selection set for a business profile: three nullable text fields (about, tel and
 * website) and two nullable photo-set fields, photo and cover. Each photo set asks for id,
 * pixelate and three renditions of the same size field. Six small lists, each holding the type
 * name and a Photo fragment, feed the six size requests; two photo-set lists wrap them, and
 * profileSelections ties everything together, so each list must be declared after those it
 * references. Four size requests read their id from query variables, so operations using these
 * selections must declare sizeProfilePhotoM, sizeProfilePhotoS, sizeProfileCoverS and
 * sizeProfileCoverM.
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
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import java.util.List;

/**
 * Alle Profil relevanten Felder
 *
 *     about
 *     tel
 *     website
 *     photo {
 *       id
 *       pixelate
 *       sizeM: size(id: $sizeProfilePhotoM) {
 *         ...on Photo
 *       }
 *       sizeS: size(id: $sizeProfilePhotoS) {
 *         ...on Photo
 *       }
 *       sizeFullscreen: size(id: s1200x0) {
 *         ...on Photo
 *       }
 *     }
 *     cover {
 *       id
 *       pixelate
 *       sizeS: size (id: $sizeProfileCoverS) {
 *         ...on Photo
 *       }
 *       sizeM: size (id: $sizeProfileCoverM) {
 *         ...on Photo
 *       }
 *       sizeFullscreen: size (id: s1200x0) {
 *         ...on Photo
 *       }
 *     }
 * */
public final class BusinessProfileSelections {

    /**
     * Single shared instance; the constructor is private, so the lists are reached only through
     * it.
     */
    public static final BusinessProfileSelections INSTANCE = new BusinessProfileSelections();

    /**
     * Each size request gets its own list of __typename plus a Photo fragment filled from
     * PhotoSizeSelections. The three photo lists have identical contents, so a change here must be
     * repeated in photoSmallSelections and photoFullscreenSelections to keep the renditions alike.
     */
    private static final List<Selection> photoTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * Used by the photo's sizeS request, which reads its size id from the sizeProfilePhotoS
     * variable.
     */
    private static final List<Selection> photoSmallSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * Used by the sizeFullscreen request, whose size id is the fixed literal s1200x0 rather than a
     * variable, so callers need not supply a value for it.
     */
    private static final List<Selection> photoFullscreenSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * The size field appears three times with different arguments, so each needs its own alias
     * (sizeM, sizeS, sizeFullscreen). Without distinct aliases, GraphQL would treat them as
     * conflicting fields under one response key.
     */
    private static final List<Selection> photoSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType()) ).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeM")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfilePhotoM"))
                                    .build()
                    ))
                    .selections(photoTypeSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfilePhotoS"))
                                    .build()
                    ))
                    .selections(photoSmallSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeFullscreen")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value("s1200x0")
                                    .build()
                    ))
                    .selections(photoFullscreenSelections)
                    .build()

    );

    /**
     * Cover counterpart of photoTypeSelections, attached to the cover's sizeS request, which is
     * driven by the sizeProfileCoverS variable.
     */
    private static final List<Selection> coverTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * Attached to the cover's sizeM request, driven by the sizeProfileCoverM variable.
     */
    private static final List<Selection> coverMediumSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * Attached to the cover's sizeFullscreen request, which uses the same fixed size literal as
     * the photo's fullscreen rendition.
     */
    private static final List<Selection> coverFullscreenSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * Mirrors photoSelections with the cover variables, listing sizeS before sizeM. Here id and
     * pixelate are non-null, while the cover field that holds this list is itself nullable.
     */
    private static final List<Selection> coverSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType()) ).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", nonNull(StringType.Companion.getType()) ).build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfileCoverS"))
                                    .build()
                    ))
                    .selections(coverTypeSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeM")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfileCoverM"))
                                    .build()
                    ))
                    .selections(coverMediumSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeFullscreen")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value("s1200x0")
                                    .build()
                    ))
                    .selections(coverFullscreenSelections)
                    .build()

    );

    /**
     * Top-level list returned by getSelections. About, tel, website, photo and cover have no
     * nonNull wrapper, so each may be null in the response, while every field listed directly in
     * photoSelections and coverSelections is non-null.
     */
    private static final List profileSelections = listOf(
            new ResponseField.ResponseFieldBuilder("about", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("tel", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("website", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())
                    .selections(photoSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("cover", PhotoSetType.Companion.getType())
                    .selections(coverSelections)
                    .build()
    );

    private BusinessProfileSelections() { }

    /**
     * Returns the same list object on every call, so a change made through it would be seen by
     * every caller.
     */
    public List getSelections() {
        return profileSelections;
    }
}
