/*
 * Builds a two-level paginated comment query for one block. The root selects id and comments
 * filtered by the blockId variable. That leads to a range paged by the after, before and limit
 * variables, whose data items are comments. Each comment carries its own comments field, whose
 * range is fixed at three items. The static block builds bottom-up in this order: reply item,
 * reply page, reply range, comment item, outer page, outer range and root. Each level must exist
 * before the level that nests it.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleType2;
import app.schema.CommentArticleListType;
import app.schema.CommentArticleRangeKeys;
import app.schema.CommentArticleType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

/** Selection set of a block's comments, each with its first replies. */
public final class CommentListFields {
    public static final CommentListFields INSTANCE = new CommentListFields();
    private static final List commentArticleFields;
    private static final List commentPageFields;
    private static final List commentRangeFields;
    private static final List commentEdgeFields;
    private static final List commentPageInfoFields;
    private static final List commentConnectionFields;
    private static final List commentListSelections;

    private CommentListFields() {
    }

    static {
        // The innermost reply item is only __typename plus the CommentArticle fragment, with no
        // comments field, so nesting stops after two levels.
        List articleFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.singletonList("CommentArticle")).selections(PostFields.INSTANCE.getPostSelections()).build());
        commentArticleFields = articleFields;
        // before and after are nullable IDs that act as the cursors of the reply page, and data is
        // a non-null list of non-null reply items.
        List pageFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("after", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(CommentArticleType.companion.getCommentArticleType())))).selections(articleFields).build());
        commentPageFields = pageFields;
        // The reply limit is the literal 3, so each top-level comment returns at most three
        // replies in data. count and count_total are selected beside that range.
        List rangeFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("count_total", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(CommentArticleRangeKeys.Companion.getKey())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(CommentArticleListType.Companion.getLimit()).value(3).build())).selections(pageFields).build());
        commentRangeFields = rangeFields;
        // A top-level comment reuses the PostFields fragment and adds a comments field that nests
        // rangeFields, which is what gives every comment its first replies.
        List edgeFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("CommentArticle", AbstractQueueBase.singletonList("CommentArticle")).selections(PostFields.INSTANCE.getPostSelections()).build(), new ResponseField.ResponseFieldBuilder("comments", GraphqlTypes.notNull(CommentArticleListType.Companion.getType())).selections(rangeFields).build());
        commentEdgeFields = edgeFields;
        // This has the same cursor and data shape as pageFields, but its items use edgeFields, so
        // each outer item also carries replies.
        commentPageInfoFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("after", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(CommentArticleType.companion.getCommentArticleType())))).selections(edgeFields).build());
        // The outer range takes its after, before and limit values from operation variables rather
        // than literals. The caller therefore drives top-level paging, while the reply limit stays
        // fixed at 3.
        List connectionFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("count_total", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(CommentArticleRangeKeys.Companion.getKey())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(CommentArticleListType.Companion.getAfter()).value(new VariableArgument("after")).build(), new Argument.ArgumentBuilder(CommentArticleListType.Companion.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(CommentArticleListType.Companion.getLimit()).value(new VariableArgument("limit")).build())).selections(commentPageInfoFields).build());
        commentConnectionFields = connectionFields;
        // The root's comments argument is bound to the blockId variable, and id is selected
        // alongside it.
        commentListSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("comments", GraphqlTypes.notNull(CommentArticleListType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(ArticleType2.Companion.getBlock()).value(new VariableArgument("blockId")).build())).selections(connectionFields).build());
    }

    /**
     * Returns the root list; the intermediate fields are not exposed through any getter.
     */
    public final List getCommentListSelections() {
        return commentListSelections;
    }
}
