/*
 * Builds, once at class load, a single 'article' field whose selection is __typename plus an
 * Article-conditioned branch that reuses PostFragment's post fields, and returns it from the
 * singleton's getSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType2;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of a single article. */
public final class ArticleQueryFields {
    public static final ArticleQueryFields INSTANCE = new ArticleQueryFields();
    private static final List articleSelections;
    private static final List articleFragmentSelections;

    private ArticleQueryFields() {
    }

    public final List getSelections() {
        return this.articleSelections;
    }

    static {
        List list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(PostFragment.instance.getPostFields()).a()});
        articleFragmentSelections = list;
        // The variable still holds the fragment selections at this point, so they become the
        // children of 'article' before the variable is overwritten with the outer list.
        list = CollectionsKt.listOf(new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(list).c());
        articleSelections = list;
    }
}
