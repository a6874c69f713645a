/*
 * Builds the selection list for a series' articles. It has one "articles" entry, given the string
 * "seriesArticles", whose body holds "count" and a "range" with a limit argument. Each item under
 * "range" → "data" uses the fields from ArticleFields5 behind an "Article" condition. The lists
 * are static fields declared leaf-first.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class SeriesArticlesSelections {
    public static final SeriesArticlesSelections INSTANCE = new SeriesArticlesSelections();
    public static final SeriesArticlesSelections instance = INSTANCE;

    private static final List articleSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))
                    .b(ArticleFields5.INSTANCE.getSelections())
                    .a()
    });

    /**
     * Next to "data" sits "before", an id passed without n4.t_2.b(...). "data" wraps ArticleType
     * in three nested n4.t_2 calls (b, a, b).
     */
    private static final List dataSelections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType()).c(),
            new n4.r_2.a_2("data",
                    n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType.Companion.getType()))))
                    .e(articleSelections)
                    .c()
    });

    /**
     * The "range" argument is keyed by ArticleListType's limit param with the literal 2. Raising
     * it only means editing that integer; the field shape stays the same.
     */
    private static final List countRangeSelections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(),
            new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange()))
                    .b(CollectionsKt.listOf(new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(2).a()))
                    .e(dataSelections)
                    .c()
    });

    /**
     * The string "seriesArticles" given to .a(...) is the only thing that separates this
     * "articles" entry from other "articles" entries, such as the one in UserProfileSelections.
     */
    private static final List selections = CollectionsKt.listOf(
            new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType()))
                    .a("seriesArticles")
                    .e(countRangeSelections)
                    .c()
    );

    private SeriesArticlesSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
