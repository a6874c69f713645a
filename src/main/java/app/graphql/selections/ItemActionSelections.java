/*
 * Describes what a client reads about a question item to decide which actions to offer: its id and
 * status, the creator with hide state, edit and delete permissions, and subscription state. The
 * inner lists are declared first and embedded by fields, which getFields returns.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.BooleanType;
import app.schema.HideAction;
import app.schema.HideUserType;
import app.schema.IdScalarType;
import app.schema.QuestionAuthorizationType;
import app.schema.QuestionStatus;
import app.schema.QuestionSubscribeAction;
import app.schema.QuestionSubscribeType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ItemActionSelections {

    public static final ItemActionSelections INSTANCE = new ItemActionSelections();

    private ItemActionSelections() {
    }

    /**
     * hide is nullable on the creator, but when it is present its action is non-null.
     */
    private static final List hideActionFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(HideAction.Companion.getType())).build()
    );

    /**
     * The creator's id is non-null, while name may be null.
     */
    private static final List creatorFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("hide", HideUserType.Companion.getType())
                    .selections(hideActionFields)
                    .build()
    );

    /**
     * auth is nullable as a whole, yet both flags inside it are non-null booleans, so a present
     * auth object always answers both can_edit and can_delete.
     */
    private static final List authFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("can_delete", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build()
    );

    /**
     * The subscribe state carries its own non-null id alongside the action, and both are read
     * whenever subscribe is present.
     */
    private static final List subscribeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(QuestionSubscribeAction.Companion.getType())).build()
    );

    /**
     * Only id, status and creator are declared non-null; auth and subscribe may be absent from the
     * response.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(QuestionStatus.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.nonNull(UserType.Companion.getType()))
                    .selections(creatorFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("auth", QuestionAuthorizationType.Companion.getQuestionAuthorization())
                    .selections(authFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("subscribe", QuestionSubscribeType.Companion.getQuestionSubscribe())
                    .selections(subscribeFields)
                    .build()
    );

    /**
     * Returns the single shared static list built at class load.
     */
    public final List getFields() {
        return fields;
    }
}
