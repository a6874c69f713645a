/*
 * Assembles, once at class load, a one-entry list for "article", typed by ArticleType2. It takes
 * one argument keyed by the FieldKeys id field and built from an n4.z_2 named "articleId". Its
 * selections are a "__typename" string entry and an "Article" n4.s_2 branch that reuses
 * ArticleFields5 selections.
 */
package app.graphql2;

import app.graphql.selections.ArticleFields5;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArticleQuery11 {
    private static final List<n4.x_2> articleFields;
    public static final ArticleQuery11 INSTANCE = new ArticleQuery11();
    private static final List<n4.r_2> articleQuery;

    private ArticleQuery11() {
    }

    static {
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields5.INSTANCE.getSelections()).a()});
        articleFields = typenameFields;
        articleQuery = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdField()).b(new n4.z_2("articleId")).a())).e(typenameFields).c());
    }

    /**
     * Hands back the list fixed in the static block; no call rebuilds it.
     */
    public final List<n4.r_2> getArticleQuery() {
        return articleQuery;
    }
}
