/*
 * Sends question_acknowledge with the id variable and reads the question back through a Question
 * fragment. It also reads the question's subscribe entry, whose subscriber reports an id and an
 * unacknowledged count. The nesting runs root → typeSelections → subscribe → subscriber → count
 * fields, each list declared above the one that uses it, and getSelections returns the root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionDetailSelections;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionSubscribeType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.PlatformVersion;
import java.util.List;

public final class QuestionAcknowledgeMutation {
    public static final QuestionAcknowledgeMutation INSTANCE = new QuestionAcknowledgeMutation();

    /**
     * The question_subscribe_unacknowledged_count field is nullable while id is non-null, so a
     * subscriber may come back with the count as null.
     */
    private static final List<Selection> subscriberCountSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("question_subscribe_unacknowledged_count", IntScalarType.Companion.getIntScalarType()).build());

    /**
     * subscriber is non-null inside a nullable subscribe. Under GraphQL null propagation a missing
     * subscriber would null the subscribe object rather than the question.
     */
    private static final List<Selection> subscriberSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("subscriber", GraphqlTypes.nonNull(UserType.Companion.getType()))
            .selections(subscriberCountSelections)
            .build());

    /**
     * subscribe sits beside the Question fragment rather than inside it, so it is requested on the
     * result whatever its __typename.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Question", PlatformVersion.listOf(
                    "Question")).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections())
                    .build(),
            new ResponseField.ResponseFieldBuilder("subscribe", QuestionSubscribeType.Companion.getQuestionSubscribe())
                    .selections(subscriberSelections)
                    .build());

    /**
     * The argument key comes from Columns.accessors.getNoteId() and is bound to the id variable.
     */
    private static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("question_acknowledge", QuestionType.Companion.getQuestion())
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(Columns.accessors.getNoteId())
                                    .value(new VariableArgument("id"))
                                    .build()))

                    .selections(typeSelections)
                    .build());

    private QuestionAcknowledgeMutation() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
