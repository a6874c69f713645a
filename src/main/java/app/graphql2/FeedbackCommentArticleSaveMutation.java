/*
 * Sends the feedback_comment_article_save mutation with the commentId and reason variables and
 * reads back a non-null boolean.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.PlatformVersion;
import java.util.List;

public final class FeedbackCommentArticleSaveMutation {
    public static final FeedbackCommentArticleSaveMutation INSTANCE = new FeedbackCommentArticleSaveMutation();

    /**
     * The two argument keys, Columns.accessors.getComment() and getReasonId(), bind commentId and
     * reason respectively. The boolean result is a scalar, so nothing is selected beneath it.
     */
    private static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("feedback_comment_article_save", GraphqlTypes.nonNull(BooleanType.Companion.getType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(Columns.accessors.getComment())
                                    .value(new VariableArgument("commentId"))
                                    .build(),

                            new Argument.ArgumentBuilder(Columns.accessors.getReasonId())
                                    .value(new VariableArgument("reason"))
                                    .build()))

                    .build());

    private FeedbackCommentArticleSaveMutation() {}

    /**
     * Returns the list built once at class load.
     */
    public final List<Selection> getSelections() {
        return selections;
    }
}
