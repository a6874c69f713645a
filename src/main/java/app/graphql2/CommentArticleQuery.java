/*
 * Describes a comment lookup keyed by commentParentId that returns a CommentArticle's own fields
 * plus a paged list of its child comments. Lists are built innermost first: the item entries, then
 * before/after/data, then the range with its three arguments, then the comment body, and finally
 * the root comment_article entry. Each list is passed into its parent's builder. The same
 * PostFields selection list is used for the parent comment and for each child item, so both levels
 * carry identical fields.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.CommentArticleListType;
import app.schema.CommentArticleRangeKeys;
import app.schema.CommentArticleType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.graphql.selections.PostFields;

public final class CommentArticleQuery {
    public static final CommentArticleQuery INSTANCE = new CommentArticleQuery();

    /**
     * Private and assigned only in the static block; reach it through
     * INSTANCE.getCommentArticleSelections.
     */
    private static final List commentArticleRootSelections;

    static {
        // data items of comments: __typename, ...CommentArticle
        List commentArticleFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "CommentArticle",
                CollectionsKt.listOf(
                    "CommentArticle"
                )
            ).b(PostFields.INSTANCE.getPostSelections()).a()
        );

        // before and after are passed IdScalarType without t_2.b. data wraps CommentArticleType in
        // t_2.b, t_2.a and t_2.b again, the same three-layer pattern used for every data list in
        // these files.
        List commentsDataSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "before",
                IdScalarType.companion.getIdScalarType()
            ).c(),
            new r_2.a_2(
                "after",
                IdScalarType.companion.getIdScalarType()
            ).c(),
            new r_2.a_2(
                "data",
                t_2.b(t_2.a(t_2.b(CommentArticleType.Companion.getCommentArticleType())))
            ).e(commentArticleFragments).c()
        );

        // range takes three arguments, after, before and limit. Each key comes from a
        // CommentArticleListType companion getter and is paired with a z_2 of the same name. The
        // range type itself comes from CommentArticleRangeKeys, and count and count_total sit
        // beside range on the comments entry.
        List commentsSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "count",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c(),
            new r_2.a_2(
                "count_total",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c(),
            new r_2.a_2(
                "range",
                t_2.b(CommentArticleRangeKeys.Companion.getKey())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        CommentArticleListType.Companion.getAfter()
                    ).b(
                        new z_2(
                            "after"
                        )
                    ).a(),
                    new n_2.a_2(
                        CommentArticleListType.Companion.getBefore()
                    ).b(
                        new z_2(
                            "before"
                        )
                    ).a(),
                    new n_2.a_2(
                        CommentArticleListType.Companion.getLimit()
                    ).b(
                        new z_2(
                            "limit"
                        )
                    ).a()
                )
            ).e(commentsDataSelections).c()
        );

        // The parent's own __typename and CommentArticle entry come before comments; this mirrors
        // commentArticleFragments but adds the comments list. The root entry built from this list
        // takes an argument keyed by FieldKeys.getIdNumber.
        List commentArticleSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "CommentArticle",
                CollectionsKt.listOf(
                    "CommentArticle"
                )
            ).b(PostFields.INSTANCE.getPostSelections()).a(),
            new r_2.a_2(
                "comments",
                t_2.b(CommentArticleListType.Companion.getType())
            ).e(commentsSelections).c()
        );

        // comment_article(commentParentId) -> ...CommentArticle, comments{count, count_total, range{before, after, data}}
        commentArticleRootSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "comment_article",
                CommentArticleType.Companion.getCommentArticleType()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getIdNumber()
                    ).b(new z_2("commentParentId")).a()
                )
            ).e(commentArticleSelections).c()
        );
    }

    private CommentArticleQuery() {
    }

    /**
     * Returns the shared root list itself on every call.
     */
    public final List getCommentArticleSelections() {
        return commentArticleRootSelections;
    }
}
