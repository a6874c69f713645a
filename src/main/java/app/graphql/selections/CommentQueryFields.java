/*
 * Builds, once at class load, a nested description of a "comment" request and returns it through
 * getCommentQuery. The static block assembles it from the bottom up: articleFields and
 * accountFields first, then commentFields, which nests them, then commentQuery, which wraps
 * commentFields. Each list must be assigned before the line that reads it, or the outer list would
 * receive a null.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.ArticleType2;
import app.schema.CommentArticleType;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class CommentQueryFields {
    public static final CommentQueryFields INSTANCE = new CommentQueryFields();
    private static final List<n4.x_2> articleFields;
    private static final List<n4.x_2> accountFields;
    private static final List<? extends n4.x_2> commentFields;
    private static final List<n4.x_2> commentQuery;

    static {
        articleFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(CommentArticleFields.INSTANCE.getArticleCommentSelections()).a()});
        // The second entry is keyed "Account" but lists two names, User and Page, and takes its
        // nested selections from PageOrUserSelections.
        accountFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Account", CollectionsKt.listOf(new String[]{"User", "Page"})).b(PageOrUserSelections.INSTANCE.getSelections()).a()});
        // Four entries: id, content, and then article and creator, which carry articleFields and
        // accountFields as their nested lists.
        commentFields = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(),
                new n4.r_2.a_2("content", StringType.Companion.getType()).c(),
                new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(articleFields).c(),
                new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(accountFields).c()});
        commentQuery = CollectionsKt.listOf(new n4.r_2.a_2("comment", n4.t_2.b(CommentArticleType.companion.getCommentArticleType())).e(commentFields).c());
    }

    private CommentQueryFields() {
    }

    public final List<n4.x_2> getCommentQuery() {
        return commentQuery;
    }
}
