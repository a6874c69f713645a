/*
 * Assembles the selection for a comment: __typename, a CommentArticle fragment carrying the
 * comment fields from PostFields, and the non-null article the comment belongs to. That article is
 * read through an Article fragment whose fields come from ArticleFields3. articleFields is
 * initialized inline above the static block, so it already exists when the block uses it.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.ArticleType2;
import app.schema.StringType;
import app.util.AbstractQueueBase;

/** Selection set of an article comment together with the commented article. */
public final class CommentArticleFields {
    public static final CommentArticleFields INSTANCE = new CommentArticleFields();
    /**
     * The article side is limited to __typename plus one fragment, so the article fields are
     * defined only in ArticleFields3.
     */
    private static final List articleFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields3.INSTANCE.getArticleFields()).build());
    private static final List articleCommentSelections;

    private CommentArticleFields() {
    }

    static {
        // The comment fields are shared with CommentListFields through PostFields, so changing
        // PostFields changes both queries.
        List selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.singletonList("CommentArticle")).selections(PostFields.INSTANCE.getPostSelections()).build(), new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.notNull(ArticleType2.Companion.getType())).selections(articleFields).build());
        articleCommentSelections = selections;
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List getArticleCommentSelections() {
        return articleCommentSelections;
    }
}
