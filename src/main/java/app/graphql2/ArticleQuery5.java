/*
 * Builds the same "article"-by-id selection shape as ArticleDetailQuery, but groups the
 * CommentListFields comment-list selections under "Article" instead of ArticleQuery's fields. The
 * lists are built once in the static initializer, innermost first, and read through
 * INSTANCE.getSelections().
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.CommentListFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "article" query by article id. */
public final class ArticleQuery5 {
    public static final ArticleQuery5 INSTANCE = new ArticleQuery5();
    private static final List articleTypeSelections;
    private static final List querySelections;

    private ArticleQuery5() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(CommentListFields.INSTANCE.getCommentListSelections()).a()});
        articleTypeSelections = typeList;
        // The argument key, the "articleId" name and the ArticleType2 type match
        // ArticleDetailQuery exactly, and only typeList differs between the two.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdField()).b(new n4.z_2("articleId")).a())).e(typeList).c());
    }

    /**
     * Returns the shared list from the static block on every call.
     */
    public final List getSelections() {
        return querySelections;
    }
}
