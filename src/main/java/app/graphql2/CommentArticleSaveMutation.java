/*
 * Saves an article comment and reads the saved object back through a CommentArticle inline
 * fragment. The mutation's single argument is an input object with five entries: content, photo,
 * article, parent and block. Each entry binds an operation variable, so that one argument carries
 * all of the comment's inputs.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.CommentArticleFields;
import app.schema.Columns;
import app.schema.CommentArticleType;
import app.schema.StringType;
import kotlin.TuplesKt;
import app.util.PlatformVersion;
import app.util.AbstractSortedMap;
import java.util.List;

public final class CommentArticleSaveMutation {
    public static final CommentArticleSaveMutation INSTANCE = new CommentArticleSaveMutation();

    /**
     * __typename lets the response be matched to the CommentArticle type condition before the
     * shared comment fields from CommentArticleFields apply.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),

            new InlineFragment.InlineFragmentBuilder("CommentArticle", PlatformVersion.listOf(
                    "CommentArticle")).selections(CommentArticleFields.INSTANCE.getArticleCommentSelections())
                    .build());

    /**
     * The argument key comes from Columns.accessors.getCommentText(). The map keys are the input
     * object's field names and must match the schema's input type. The variable names are what
     * callers supply, and they differ from the keys: the comment variable feeds content and
     * photoId feeds photo.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("comment_article_save", CommentArticleType.Companion.getCommentArticleType())
            .arguments(PlatformVersion.listOf(
                    new Argument.ArgumentBuilder(Columns.accessors.getCommentText())
                            .value(AbstractSortedMap.mapOf(
                                    TuplesKt.to("content", new VariableArgument("comment")),
                                    TuplesKt.to("photo", new VariableArgument("photoId")),
                                    TuplesKt.to("article", new VariableArgument("articleId")),
                                    TuplesKt.to("parent", new VariableArgument("parentId")),
                                    TuplesKt.to("block", new VariableArgument("blockId"))))

                            .build()))

            .selections(typeSelections)
            .build());

    private CommentArticleSaveMutation() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
