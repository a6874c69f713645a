/*
 * Builds once a small lookup, series keyed by seriesId, that lists only the series id and the
 * count of its articles.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.ArticleListType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SeriesType;

public final class SeriesArticlesQuery2 {
    public static final SeriesArticlesQuery2 INSTANCE = new SeriesArticlesQuery2();

    /**
     * Private. The series entry's argument pairs FieldKeys.getShareId with a z_2 named seriesId,
     * and its type is passed without t_2.b.
     */
    private static final List seriesSelections;

    static {
        // Only count is listed under articles; no range or item entries appear, so this list
        // describes a total alone, not article items.
        List countSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "count",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c()
        );

        // id and articles sit side by side under series; articles wraps ArticleListType in t_2.b
        // and takes countSelections, so countSelections must be built first.
        List seriesArticlesItemSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "id",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c(),
            new r_2.a_2(
                "articles",
                t_2.b(ArticleListType.Companion.getType())
            ).e(countSelections).c()
        );

        // series(seriesId) -> id, articles{count}
        seriesSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "series",
                SeriesType.Companion.getType()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getShareId()
                    ).b(new z_2("seriesId")).a()
                )
            ).e(seriesArticlesItemSelections).c()
        );
    }

    private SeriesArticlesQuery2() {
    }

    /**
     * Returns the same private list on every call.
     */
    public final List getSeriesArticlesSelections() {
        return seriesSelections;
    }
}
