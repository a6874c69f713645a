/*
 * Assembles at class load a one-entry list for "comment_article_save_options", typed by
 * CommentArticleType. Its selections are "__typename" and a "CommentArticle" branch that reuses
 * the PostFields post selections.
 */
package app.graphql2;

import app.graphql.selections.PostFields;
import app.schema.Columns;
import app.schema.CommentArticleType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CommentArticleSaveOptionsQuery {
    private static final List<n4.x_2> commentArticleFields;
    public static final CommentArticleSaveOptionsQuery INSTANCE = new CommentArticleSaveOptionsQuery();
    private static final List<n4.r_2> commentArticleSaveOptionsQuery;

    private CommentArticleSaveOptionsQuery() {
    }

    static {
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("CommentArticle", CollectionsKt.listOf("CommentArticle")).b(PostFields.INSTANCE.getPostSelections()).a()});
        commentArticleFields = typenameFields;
        // The two arguments keep a fixed order: first the options reference built from "input",
        // then the target reference built from "target". Both keys come from Columns.accessors.
        commentArticleSaveOptionsQuery = CollectionsKt.listOf(new n4.r_2.a_2("comment_article_save_options", CommentArticleType.companion.getCommentArticleType()).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getOptionsRef()).b(new n4.z_2("input")).a(), new n4.n_2.a_2(Columns.accessors.getTargetRef()).b(new n4.z_2("target")).a()})).e(typenameFields).c());
    }

    /**
     * Returns the list built once in the static block.
     */
    public final List<n4.r_2> getCommentArticleSaveOptionsQuery() {
        return commentArticleSaveOptionsQuery;
    }
}
