/*
 * Builds the selection tree for comment_article_delete, whose argument takes its value from the
 * variable id. The result is matched by __typename against a CommentArticle fragment using
 * PostFields. Beside that fragment it asks for the non-null article, itself matched against an
 * Article fragment using ArticleFields3. The three static blocks depend on each other from top to
 * bottom: articleFragments feeds commentFragments, which feeds selections, so moving a block above
 * the one it uses would leave that field null when it is read.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.graphql.selections.PostFields;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.CommentArticleType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CommentArticleDeleteMutation {
    public static final CommentArticleDeleteMutation INSTANCE = new CommentArticleDeleteMutation();
    /**
     * Each nesting level gets its own __typename selection, because the inline fragment at a level
     * is chosen by the type of the object at that level, not by its parent's type.
     */
    private static final List articleFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.listOf("Article"))).selections(ArticleFields3.INSTANCE.getArticleFields()).build();
        articleFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List commentFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.listOf("CommentArticle"))).selections(PostFields.INSTANCE.getPostSelections()).build();
        // The article field sits outside the CommentArticle fragment, so it is requested whatever
        // the comment's concrete type turns out to be.
        commentFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment, (new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleFragments).build()});
    }

    private static final List selections;

    static {
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("comment_article_delete", CommentArticleType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getAccountRef()).value(new VariableArgument("id")).build())).selections(commentFragments).build());
    }

    private CommentArticleDeleteMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
