/*
 * Selects a series' id and profile, where the profile carries a title and a cover photo in one
 * size. Only the small size is requested, and its dimension comes from the $sizeSeriesCoverS
 * variable, which the enclosing operation must declare. SeriesSelections3 embeds these fields
 * inside a Series fragment.
 */
package app.graphql.selections;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.SeriesProfileKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SeriesProfileSelections {

    public static final SeriesProfileSelections INSTANCE = new SeriesProfileSelections();

    private SeriesProfileSelections() {
    }

    /**
     * The Photo fragment, guarded by __typename, reuses PhotoSizeSelections' selections for the
     * sized photo.
     */
    private static final List photoTypeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * The alias sizeS names the single size entry in the response. Adding a second size would need
     * another distinct alias, because the field name would repeat with a different argument.
     */
    private static final List coverFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeSeriesCoverS"))
                                    .build()
                    ))
                    .selections(photoTypeFields)
                    .build()
    );

    /**
     * title is non-null while cover is nullable, so a series without a cover still returns its
     * title.
     */
    private static final List seriesCoverFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("cover", PhotoSetType.Companion.getType())
                    .selections(coverFields)
                    .build()
    );

    /**
     * profile is declared non-null, so GraphQL treats a series returned without one as an error
     * rather than a null value.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("profile", GraphqlTypes.nonNull(SeriesProfileKeys.Companion.getKey()))
                    .selections(seriesCoverFields)
                    .build()
    );

    /**
     * Returns the shared static list that SeriesSelections3 reads during its own initialization.
     */
    public final List getFields() {
        return fields;
    }
}
