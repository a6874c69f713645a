/*
 * Selects a topic's id, name and icon, all declared non-null, as a flat list with no nested
 * selections or arguments.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicSelections {

    public static final TopicSelections INSTANCE = new TopicSelections();

    private TopicSelections() {
    }

    /**
     * The list holds plain scalar fields only, so no other selection class has to be initialized
     * before it.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new ResponseField.ResponseFieldBuilder("icon", GraphqlTypes.nonNull(StringType.Companion.getType())).build()
    );

    /**
     * Returns the same list instance on every call.
     */
    public final List getFields() {
        return fields;
    }
}
