/*
 * Builds the GraphQL selection for a paged list of reactions on one article comment, chosen by the
 * commentId variable and filtered by the reaction variable. The nesting runs from comment_article
 * to reactions, then to count and range, then to before and data, and each data item is resolved
 * through a ReactionCommentArticle fragment. The static block builds these lists from the
 * innermost outwards, because each builder takes its finished children, and getSelections returns
 * the outermost list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.AccountActionSelections;
import app.schema.CommentArticleType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionCommentArticleListType;
import app.schema.ReactionCommentArticleRangeKeys;
import app.schema.ReactionCommentArticleType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class CommentArticleQuery2 {
    public static final CommentArticleQuery2 INSTANCE = new CommentArticleQuery2();
    private static final List<Selection> b;
    private static final List<ResponseField> c;
    private static final List<ResponseField> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;

    static {
        List<Selection> listOf;
        List<ResponseField> listOf2;
        List<ResponseField> listOf3;
        List<ResponseField> listOf4;
        List<ResponseField> of;
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ReactionCommentArticle", AbstractQueueBase.of("ReactionCommentArticle")).selections(AccountActionSelections.instance.getSelections()).build()});
        b = listOf;
        // data is a non-null list of non-null reactions, while before is nullable and is read
        // alongside the items.
        listOf2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ReactionCommentArticleType.Companion.getType())))).selections(listOf).build()});
        c = listOf2;
        // range takes three paging variables, after, before and limit, so the caller chooses the
        // window; count sits outside range and takes none of these arguments.
        listOf3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ReactionCommentArticleRangeKeys.Companion.getKey())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ReactionCommentArticleListType.Companion.getAfter()).value(new VariableArgument("after")).build(), new Argument.ArgumentBuilder(ReactionCommentArticleListType.Companion.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(ReactionCommentArticleListType.Companion.getLimit()).value(new VariableArgument("limit")).build()})).selections(listOf2).build()});
        d = listOf3;
        // The reaction variable is passed as the action argument, so one query shape serves every
        // reaction kind.
        listOf4 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionCommentArticleListType.Companion.getType())).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(CommentArticleType.Companion.getActionArg()).value(new VariableArgument("reaction")).build())).selections(listOf3).build());
        e = listOf4;
        // The comment is looked up through the idNumber key with commentId, and its type is not
        // wrapped in nonNull.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("comment_article", CommentArticleType.Companion.getCommentArticleType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getIdNumber()).value(new VariableArgument("commentId")).build())).selections(listOf4).build());
        f = of;
    }

    private CommentArticleQuery2() {
    }

    public final List<ResponseField> getSelections() {
        return f;
    }
}
