/*
 * Sends the feedback_article_save mutation with the articleId and reason variables and reads back
 * a non-null boolean.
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

public final class SaveArticleFeedbackMutation {
    public static final SaveArticleFeedbackMutation INSTANCE = new SaveArticleFeedbackMutation();

    /**
     * The result is a scalar with no sub-selections. The reason variable here binds getReason(),
     * while FeedbackCommentArticleSaveMutation binds a variable of the same name to getReasonId().
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("feedback_article_save", GraphqlTypes.nonNull(BooleanType.Companion.getType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(Columns.accessors.getArticle())
                                    .value(new VariableArgument("articleId"))
                                    .build(),

                            new Argument.ArgumentBuilder(Columns.accessors.getReason())
                                    .value(new VariableArgument("reason"))
                                    .build()))
                    .build());

    private SaveArticleFeedbackMutation() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
