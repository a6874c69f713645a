/*
 * Builds the selection tree for loading one article's comments two levels deep. The article is
 * picked by the value named articleId, its top-level comments are paged by parentAt and limit, and
 * each comment carries its own replies paged by childAt. Every comment at either level is read as
 * __typename plus the same CommentArticle fragment from PostFields. The eight lists are assembled
 * innermost first in the static block and shared through INSTANCE and getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.PostFields;
import app.schema.ArticleType2;
import app.schema.CommentArticleListType;
import app.schema.CommentArticleRangeKeys;
import app.schema.CommentArticleType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ArticleCommentsQuery {
    public static final ArticleCommentsQuery INSTANCE = new ArticleCommentsQuery();
    private static final List fragmentSelections;
    private static final List pagingSelections;
    private static final List commentCountSelections;
    private static final List articleCommentsSelections;
    private static final List childPagingSelections;
    private static final List commentsPagingSelections;
    private static final List articleSelections;
    public static final List rootSelections;

    private ArticleCommentsQuery() {
    }

    static {
        // fragmentSelections is the leaf shape used for replies. It has no comments field of its
        // own, so the tree stops at two levels.
        fragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("CommentArticle", CollectionsKt.listOf("CommentArticle")).b(PostFields.INSTANCE.getPostSelections()).a()});
        // The before and after cursors sit next to data at both levels. childPagingSelections
        // below repeats this shape with a richer data selection.
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("after", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(CommentArticleType.companion.getCommentArticleType())))).e(fragmentSelections).c()});
        // nested replies are fetched with a fixed limit of one
        commentCountSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("count_total", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(CommentArticleRangeKeys.Companion.getKey())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(CommentArticleListType.companion.getAt()).b(new n4.z_2("childAt")).a(), new n4.n_2.a_2(CommentArticleListType.companion.getLimit()).b(1).a()})).e(pagingSelections).c()});
        // articleCommentsSelections is the shape of a top-level comment: the same fragment as a
        // reply plus a comments field wrapping the reply range. That field is how the second level
        // hangs off the first.
        articleCommentsSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("CommentArticle", CollectionsKt.listOf("CommentArticle")).b(PostFields.INSTANCE.getPostSelections()).a(), new n4.r_2.a_2("comments", n4.t_2.b(CommentArticleListType.companion.getType())).e(commentCountSelections).c()});
        childPagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("after", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(CommentArticleType.companion.getCommentArticleType())))).e(articleCommentsSelections).c()});
        // Despite its name, commentsPagingSelections is the top-level page. Its range takes
        // parentAt and limit from the request, while the reply range above takes childAt and a
        // literal 1. A request with limit set to 20 therefore asks for 20 top-level comments but
        // still only one reply under each, and every comment shares the one childAt value.
        commentsPagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("count_total", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(CommentArticleRangeKeys.Companion.getKey())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(CommentArticleListType.companion.getAt()).b(new n4.z_2("parentAt")).a(), new n4.n_2.a_2(CommentArticleListType.companion.getLimit()).b(new n4.z_2("limit")).a()})).e(childPagingSelections).c()});
        articleSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("comments", n4.t_2.b(CommentArticleListType.companion.getType())).e(commentsPagingSelections).c()});
        // The article is selected by the id field key set to articleId. Only its id and the
        // comments list are fetched, not the article's content.
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdField()).b(new n4.z_2("articleId")).a())).e(articleSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
