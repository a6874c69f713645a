/*
 * Builds the selection for a non-null question field that is resolved through a Question fragment
 * whose fields come from PhotoQuery; questionFragmentFields is initialized inline so it exists
 * before the static block wraps it.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

/** Selection set of a question field. */
public final class QuestionFields {
    public static final QuestionFields INSTANCE = new QuestionFields();
    /**
     * __typename comes before the Question fragment so the response can be matched to the concrete
     * type.
     */
    private static final List questionFragmentFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(PhotoQuery.INSTANCE.getSelections()).build());
    private static final List questionSelections;

    private QuestionFields() {
    }

    static {
        // The question field is the only entry and is non-null.
        List selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("question", GraphqlTypes.notNull(QuestionType.Companion.getQuestion())).selections(questionFragmentFields).build());
        questionSelections = selections;
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List getQuestionSelections() {
        return questionSelections;
    }
}
