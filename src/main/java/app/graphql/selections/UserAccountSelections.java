/*
 * Selects account-level data for a business: id, type and name, the profile photo in a small size,
 * the wallet id, management permissions and a spending-limit setting. BusinessSelections2 includes
 * these fields through its Business fragment. The profile photo size comes from
 * $sizeProfilePhotoS, which the enclosing operation must declare.
 */
package app.graphql.selections;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.BusinessAuthorizationType;
import app.schema.BusinessConfigType;
import app.schema.BusinessProfileType;
import app.schema.IdScalarType;
import app.schema.Id;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.WalletType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class UserAccountSelections {

    public static final UserAccountSelections INSTANCE = new UserAccountSelections();

    private UserAccountSelections() {
    }

    /**
     * The Photo fragment, guarded by __typename, reuses PhotoSizeSelections for the sized photo.
     */
    private static final List photoTypeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo"))
                    .selections(PhotoSizeSelections.INSTANCE.getSelections())
                    .build()
    );

    /**
     * The alias sizeS keys the single photo size in the response; its dimension is read from the
     * variable rather than fixed here.
     */
    private static final List photoSizeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))
                    .alias("sizeS")
                    .arguments(
                            AbstractQueueBase.singletonList(
                                    new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize())
                                            .value(new VariableArgument("sizeProfilePhotoS"))
                                            .build()
                            )
                    )
                    .selections(photoTypeFields)
                    .build()
    );

    /**
     * profile and the photo inside it are both nullable, so an account with no profile or no photo
     * returns null at that level.
     */
    private static final List photoFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType())
                    .selections(photoSizeFields)
                    .build()
    );

    /**
     * wallet is non-null, and only its id is selected.
     */
    private static final List idFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))
                    .build()
    );

    /**
     * auth is nullable; when it is present, can_manage and can_delete are both non-null booleans.
     */
    private static final List canManageFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("can_manage", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("can_delete", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build()
    );

    /**
     * config is non-null and carries one non-null integer minimum for sponsor purchase spending.
     */
    private static final List spendingLimitFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("sponsor_purchase_spending_limit_min", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()))
                    .build()
    );

    /**
     * Only id, type, wallet and config are declared non-null; name, profile and auth may be null.
     * This initializer reads every list above it, so it must stay last.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("type", GraphqlTypes.nonNull(Id.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("profile", BusinessProfileType.Companion.getType())
                    .selections(photoFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("wallet", GraphqlTypes.nonNull(WalletType.Companion.getType()))
                    .selections(idFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("auth", BusinessAuthorizationType.Companion.getType())
                    .selections(canManageFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("config", GraphqlTypes.nonNull(BusinessConfigType.Companion.getType()))
                    .selections(spendingLimitFields)
                    .build()
    );

    /**
     * Returns the shared list that BusinessSelections2 embeds at its own class initialization.
     */
    public final List getFields() {
        return fields;
    }
}
