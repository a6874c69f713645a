/*
 * Builds, once at class initialization, the nested selection list for the "article" field fetched
 * by an id argument, and shares it through INSTANCE. The static block first assembles the inner
 * list, a "__typename" entry beside the ArticleQuery selections grouped under the name "Article".
 * It then passes that list into the top-level "article" entry, which is the only list
 * getSelections() hands out.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ArticleQuery;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "article" detail query by article id. */
public final class ArticleDetailQuery {
    public static final ArticleDetailQuery INSTANCE = new ArticleDetailQuery();
    private static final List querySelections;
    private static final List articleTypeSelections;

    private ArticleDetailQuery() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleQuery.INSTANCE.getSelections()).a()});
        articleTypeSelections = typeList;
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdField()).b(new n4.z_2("articleId")).a())).e(typeList).c());
    }

    /**
     * Returns the list built in the static block, and every call hands back the same object.
     */
    public final List getSelections() {
        return querySelections;
    }
}
