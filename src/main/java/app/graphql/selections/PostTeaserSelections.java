/*
 * Builds the selection set for a post teaser: a non-null id, a non-null teaser with a nullable
 * title and nullable photo, and a nullable invest value resolved through an Invest inline fragment
 * with the fields from InvestFields. The photo branch asks for id, pixelate and one size rendition
 * aliased sizeS, whose id comes from the sizePostTeaserS variable, so operations using it must
 * declare that variable. Lists are declared innermost first because each later list embeds earlier
 * ones during static initialization.
 */
package app.graphql.selections;

import static app.coroutine.context.GraphqlTypes.nonNull;
import static kotlin.collections.CollectionsKt.listOf;

import app.coroutine.context.Argument;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleTeaserQuery;
import app.schema.IdScalarType;
import app.schema.InvestType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import java.util.List;

/**
 * Alle Felder für einen Post Teaser
 *         id
 *         teaser {
 *           title
 *           photo {
 *             id
 *             pixelate
 *             sizeS: size(id: $sizePostTeaserS) {
 *               __typename
 *               ...on Photo
 *             }
 *           }
 *         }
 *         invest {
 *           __typename
 *           ...on Invest
 *         }
 *
 * */
public final class PostTeaserSelections {

    public static final PostTeaserSelections INSTANCE = new PostTeaserSelections();

    /**
     * Type name plus a Photo fragment with the PhotoSizeSelections fields, placed under the sizeS
     * request.
     */
    private static final List<Selection> photoTypeSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", listOf("Photo"))
                    .with(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * A single size rendition is requested, so the alias is not needed to avoid a clash, but it
     * fixes the response key to sizeS instead of size.
     */
    private static final List teaserPhotoSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(listOf(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizePostTeaserS"))
                                    .build()
                    ))
                    .selections(photoTypeSelections)
                    .build()

    );

    /**
     * Contents of the teaser field: title and photo carry no nonNull wrapper, so either may be
     * null even though teaser itself is non-null.
     */
    private static final List teaserSelections = listOf(
            new ResponseField.ResponseFieldBuilder("title", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())
                    .selections(teaserPhotoSelections)
                    .build()
    );

    /**
     * Inner list for the invest field; because invest is nullable, its type name and fragment
     * fields come back only when a value exists.
     */
    private static final List<Selection> investSelections = listOf(
            new ResponseField.ResponseFieldBuilder("__typename", nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Invest", listOf("Invest"))
                    .with(InvestFields.INSTANCE.getFields())
                    .build()
    );

    private static final List investTeaserSelections = listOf(
            new ResponseField.ResponseFieldBuilder("id", nonNull(IdScalarType.Companion.getIdScalarType()) ).build(),
            new ResponseField.ResponseFieldBuilder("teaser", nonNull(ArticleTeaserQuery.Companion.getOperation()))
                    .selections(teaserSelections)
                    .build(),
            new ResponseField.ResponseFieldBuilder("invest", InvestType.Companion.getType())
                    .selections(investSelections)
                    .build()
    );

    private PostTeaserSelections() { }

    public List getSelections() {
        return investTeaserSelections;
    }
}
