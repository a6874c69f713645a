/*
 * Defines the selection tree for fetching one question by the id variable, passed under the
 * argument key from FieldKeys.getRecordId, with fields from QuestionDetailSelections behind a
 * Question type check. The static block builds the fragment before the root that embeds it; both
 * lists are private, so getQuerySelections is the only access.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionDetailSelections;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class QuestionSelections {
    public static final QuestionSelections INSTANCE = new QuestionSelections();
    private static final List fragmentSelections;
    private static final List querySelections;

    static {
        var companion = StringType.Companion;
        // The question fields apply only when __typename is Question.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).build()});
        // The question field is not wrapped in notNull, so the response may carry null for it.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("question", QuestionType.Companion.getQuestion()).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getRecordId()).value(new VariableArgument("id")).build())).selections(fragmentSelections).build());
    }

    private QuestionSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
