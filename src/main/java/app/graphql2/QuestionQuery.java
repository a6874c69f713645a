/*
 * Requests one question by the id variable, with __typename and the QuestionFields2 fields inside
 * a Question inline fragment. The fragment list is built first and nested in the root question
 * field, whose type is nullable. getSelections returns that root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionFields2;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class QuestionQuery {
    public static final QuestionQuery INSTANCE = new QuestionQuery();

    private static final List typenameAndQuestionSelections;
    private static final List questionSelections;

    static {
        List t;
        List e;
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(QuestionFields2.INSTANCE.getQuestionFields()).build()});
        typenameAndQuestionSelections = t;
        // The argument key is FieldKeys.companion.getRecordId(), and its value is bound to the id
        // variable when the request is sent.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("question", QuestionType.Companion.getQuestion()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getRecordId()).value(new VariableArgument("id")).build())).selections(t).build());
        questionSelections = e;
    }

    private QuestionQuery() {
    }

    public final List getSelections() {
        return questionSelections;
    }
}
