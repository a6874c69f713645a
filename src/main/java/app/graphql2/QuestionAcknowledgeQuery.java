/*
 * Holds a one-field GraphQL selection, question_acknowledge_all, which is a non-null boolean with
 * no arguments; it is built once at class load and returned by getSelections.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.BooleanType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class QuestionAcknowledgeQuery {
    public static final QuestionAcknowledgeQuery INSTANCE = new QuestionAcknowledgeQuery();
    private static final List<ResponseField> b;

    static {
        List<ResponseField> of;
        // There are no arguments or variables, so the selection is the same for every caller.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("question_acknowledge_all", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build());
        b = of;
    }

    private QuestionAcknowledgeQuery() {
    }

    public final List<ResponseField> getSelections() {
        return b;
    }
}
