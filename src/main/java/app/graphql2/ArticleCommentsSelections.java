/*
 * Builds, once at class load, the selection tree for a query that fetches one article by the
 * articleId variable, a page of its comments, and a short nested comment list under each of those
 * comments. The lists are assembled bottom-up in the static block, each built from the ones before
 * it, and getQuerySelections hands out the root. The outer page is windowed by the at and limit
 * variables, while the nested list uses a fixed limit of 3.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PostFields;
import app.schema.ArticleType2;
import app.schema.CommentArticleListType;
import app.schema.CommentArticleRangeKeys;
import app.schema.CommentArticleType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class ArticleCommentsSelections {
    public static final ArticleCommentsSelections INSTANCE = new ArticleCommentsSelections();
    private static final List afterSelections;
    private static final List articleSelections;
    private static final List beforeSelections;
    private static final List commentFragmentSelections;
    private static final List commentSelections;
    private static final List countSelections;
    private static final List pageCommentSelections;
    private static final List querySelections;

    static {
        // The steps must stay in this order because each list is read by a later step, and Java
        // rejects reading a blank static final before its assignment.
        var companion = StringType.Companion;
        // __typename is requested beside the inline fragment so each item can be matched to
        // CommentArticle; an item of any other type comes back with only its __typename and no
        // post fields.
        commentFragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.singletonList("CommentArticle")).selections(PostFields.INSTANCE.getPostSelections()).build()});
        // Shape of the nested range: a nullable before cursor and the item list, with no after
        // cursor, unlike the outer page.
        beforeSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(),
                new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(CommentArticleType.companion.getCommentArticleType())))).selections(commentFragmentSelections).build()});
        // Each comment's own nested list: two non-null counts plus a range whose limit argument is
        // the literal 3 rather than a variable, so callers cannot change it per request.
        countSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(),
                new ResponseField.ResponseFieldBuilder("count_total", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(),
                new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(CommentArticleRangeKeys.companion.getKey())).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(CommentArticleListType.companion.getLimit()).value(3).build())).selections(beforeSelections).build()});
        // Per-item shape for the outer page: the same type check and post fields as
        // commentFragmentSelections, plus a comments field. Nesting stops one level down because
        // countSelections leads through beforeSelections to commentFragmentSelections, which has
        // no comments field.
        commentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.singletonList("CommentArticle")).selections(PostFields.INSTANCE.getPostSelections()).build(),
                new ResponseField.ResponseFieldBuilder("comments", GraphqlTypes.notNull(CommentArticleListType.companion.getType())).selections(countSelections).build()});
        // Both cursors are nullable IDs, so the response may carry null for either.
        afterSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(),
                new ResponseField.ResponseFieldBuilder("after", IdScalarType.companion.getIdScalarType()).build(),
                new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(CommentArticleType.companion.getCommentArticleType())))).selections(commentSelections).build()});
        // Top-level comment page: a total count plus a range whose at and limit arguments are
        // bound to the variables of the same names.
        pageCommentSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("count_total", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(),
                new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(CommentArticleRangeKeys.companion.getKey()))
                        .arguments(AbstractQueueBase.listOf(new Argument[]{
                                new Argument.ArgumentBuilder(CommentArticleListType.companion.getAt()).value(new VariableArgument("at")).build(),
                                new Argument.ArgumentBuilder(CommentArticleListType.companion.getLimit()).value(new VariableArgument("limit")).build()})).selections(afterSelections).build()});
        articleSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(),
                new ResponseField.ResponseFieldBuilder("comments", GraphqlTypes.notNull(CommentArticleListType.companion.getType())).selections(pageCommentSelections).build()});
        // The article field is not wrapped in notNull, so the response may hold null for it, and
        // then none of the comment fields are present.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(articleSelections).build());
    }

    private ArticleCommentsSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
