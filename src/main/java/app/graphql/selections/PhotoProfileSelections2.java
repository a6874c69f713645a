/*
 * Builds the selection for a user's profile page: the shared user fields from
 * UserProfileSelections2 under a User fragment, plus the about text and a cover photo in three
 * sizes. The cover requests the same size field three times under different aliases, each with its
 * own size argument and its own fragment list. Operations that use these fields must declare
 * $sizeProfileCoverS and $sizeProfileCoverM.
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
import app.schema.ProfileType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PhotoProfileSelections2 {

    public static final PhotoProfileSelections2 INSTANCE = new PhotoProfileSelections2();

    private PhotoProfileSelections2() {
    }

    /**
     * This is the fragment list for the sizeS alias. photoTypeFields and photoTypeFieldsCopy hold
     * identical content as separate lists, so each alias has its own object and changing one list
     * alters only that size.
     */
    private static final List photoFragment = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    private static final List photoTypeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    private static final List photoTypeFieldsCopy = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * The three size entries need distinct aliases because GraphQL does not allow one field name
     * with differing arguments in the same selection set; the response therefore has sizeS, sizeM
     * and sizeFullscreen keys. sizeS and sizeM take their size from operation variables, while
     * sizeFullscreen passes a fixed literal that callers cannot change through variables.
     */
    private static final List coverFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfileCoverS"))
                                    .build()
                    ))
                    .selections(photoFragment)
                    .build(),
            new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))
                    .alias("sizeM")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value(new VariableArgument("sizeProfileCoverM"))
                                    .build()
                    ))
                    .selections(photoTypeFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))
                    .alias("sizeFullscreen")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                    .value("s1200x0")
                                    .build()
                    ))
                    .selections(photoTypeFieldsCopy)
                    .build()
    );

    /**
     * about and cover are both nullable; a profile without a cover returns null for cover and none
     * of the three sizes.
     */
    private static final List profileFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("about", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("cover", PhotoSetType.Companion.getType())
                    .selections(coverFields)
                    .build()
    );

    /**
     * __typename comes first so the User fragment can be matched. profile sits outside the
     * fragment, so it is selected whatever type is returned.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User"))
                    .selections(UserProfileSelections2.INSTANCE.getSelections())
                    .build(),
            new ResponseField.ResponseFieldBuilder("profile", ProfileType.Companion.getProfileType())
                    .selections(profileFields)
                    .build()
    );

    /**
     * Returns the shared list; it is not copied per call.
     */
    public final List getFields() {
        return fields;
    }
}
