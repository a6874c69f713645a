/*
 * Builds the selection for fetching one comment_article by the commentId value. It returns
 * __typename plus, for CommentArticle results, the post fields from PostFields.
 */
package app.graphql2;

import app.graphql.selections.PostFields;
import app.schema.CommentArticleType;
import app.schema.FieldKeys;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CommentArticleQuery3 {
    /**
     * INSTANCE is set in its field initializer, before the static block fills the lists. That
     * order is fine because the constructor reads none of them.
     */
    public static final CommentArticleQuery3 INSTANCE = new CommentArticleQuery3();
    private static final List<n4.x_2> commentArticleFields;
    private static final List<n4.r_2> commentSelections;

    private CommentArticleQuery3() {
    }

    static {
        commentArticleFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("CommentArticle", CollectionsKt.listOf("CommentArticle")).b(PostFields.INSTANCE.getPostSelections()).a()});
        // The key comes from FieldKeys.getIdNumber and the value from commentId; the result nests
        // commentArticleFields, which must already be assigned.
        commentSelections = CollectionsKt.listOf(new n4.r_2.a_2("comment_article", CommentArticleType.Companion.getCommentArticleType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdNumber()).b(new n4.z_2("commentId")).a())).e(commentArticleFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return commentSelections;
    }
}
