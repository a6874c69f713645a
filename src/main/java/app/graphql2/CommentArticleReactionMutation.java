/*
 * Builds the selection tree for reaction_comment_article_save. Its single argument is an object
 * whose target entry comes from the variable commentId and whose action entry comes from the
 * variable action. From the result it asks for the non-null comment, read by __typename through a
 * CommentArticle fragment that reuses PostFields. The tree is exposed both as the public
 * selections field and through getSelections, and both give the same list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PostFields;
import kotlin.TuplesKt;
import app.schema.Columns;
import app.schema.CommentArticleType;
import app.schema.ReactionCommentArticleType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import java.util.List;

public final class CommentArticleReactionMutation {
    public static final CommentArticleReactionMutation INSTANCE = new CommentArticleReactionMutation();
    private static final List commentFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.listOf("CommentArticle"))).selections(PostFields.INSTANCE.getPostSelections()).build();
        commentFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List commentSelections;

    static {
        commentSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("comment", GraphqlTypes.nonNull(CommentArticleType.Companion.getType())).selections(commentFragments).build());
    }

    public static final List selections;

    static {
        // The argument value is a map of two variable references rather than a single variable, so
        // callers supply commentId and action separately while the map's shape is fixed here.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("reaction_comment_article_save", ReactionCommentArticleType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getReactionAlt()).value(AbstractSortedMap.mapOf(TuplesKt.to("target", new VariableArgument("commentId")), TuplesKt.to("action", new VariableArgument("action")))).build())).selections(commentSelections).build());
    }

    private CommentArticleReactionMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
