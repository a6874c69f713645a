/*
 * Builds the three-field selection for a topic, reading slug, name and icon, with slug returned
 * under the key id.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

/** Selection set of a topic. */
public final class TopicFields2 {
    public static final TopicFields2 INSTANCE = new TopicFields2();
    private static final List topicSelections;

    private TopicFields2() {
    }

    static {
        // The alias makes the response key id while the schema field stays slug; name is non-null
        // and icon is nullable.
        List selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("slug", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).alias("id").build(), new ResponseField.ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("icon", StringType.Companion.getType()).build());
        topicSelections = selections;
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List getTopicSelections() {
        return topicSelections;
    }
}
