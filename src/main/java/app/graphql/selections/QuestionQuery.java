/*
 * Builds a single non-null question field whose object is checked by __typename and, for the
 * Question type, read with all of the PhotoQuery fields; created once at class load and shared
 * through INSTANCE.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selection of a question, resolved through its "Question" inline fragment.
public final class QuestionQuery {
    public static final QuestionQuery INSTANCE = new QuestionQuery();

    /**
     * A field initializer, so it runs before the static block. Its read of PhotoQuery.INSTANCE
     * first makes Java initialize PhotoQuery, so those selections are built before being nested
     * here.
     */
    private static final List questionTypeFields = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(PhotoQuery.INSTANCE.getSelections()).build()});

    private static final List selections;

    private QuestionQuery() {
    }

    public final List getSelections() {
        return selections;
    }

    static {
        List listE = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("question", GraphqlTypes.notNull(QuestionType.Companion.getQuestion())).selections(questionTypeFields).build());
        selections = listE;
    }
}
