/*
 * Builds the selection list for a bookmark, which branches on "BookmarkSeries", "BookmarkArticle"
 * and "BookmarkLocation". Each branch wraps one field ("series", "article" or "location"), and
 * each field nests its own "__typename" plus a type condition. The innermost fields come from
 * ArticleSelections3, ArticleFields5 and PageDetailSelections. The lists are static fields ordered
 * leaf-first, so each one is set before a later field reads it.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType;
import app.schema.LocationType;
import app.schema.SeriesType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class BookmarkSelections {
    public static final BookmarkSelections INSTANCE = new BookmarkSelections();
    public static final BookmarkSelections instance = INSTANCE;

    /**
     * The "Series" condition is filled from ArticleSelections3, while the "Article" condition
     * further down uses ArticleFields5; the two branches do not share a field source.
     */
    private static final List bookmarkTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Series", CollectionsKt.listOf("Series"))
                    .b(ArticleSelections3.INSTANCE.getSelections())
                    .a()
    });

    private static final List seriesSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("series", n4.t_2.b(SeriesType.Companion.getType()))
                    .e(bookmarkTypeSelections)
                    .c()
    );

    private static final List articleTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))
                    .b(ArticleFields5.INSTANCE.getSelections())
                    .a()
    });

    private static final List articleSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("article", n4.t_2.b(ArticleType.Companion.getType()))
                    .e(articleTypeSelections)
                    .c()
    );

    /**
     * Location data is read through PageDetailSelections under a "Location" condition, so the
     * field set follows whatever that class returns.
     */
    private static final List locationTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Location", CollectionsKt.listOf("Location"))
                    .b(PageDetailSelections.INSTANCE.getSelections())
                    .a()
    });

    private static final List locationSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("location", n4.t_2.b(LocationType.Companion.getType()))
                    .e(locationTypeSelections)
                    .c()
    );

    /**
     * Declared last because it reads seriesSelections, articleSelections and locationSelections.
     * Each condition lists a single type name that matches its label.
     */
    private static final List selections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("BookmarkSeries", CollectionsKt.listOf("BookmarkSeries"))
                    .b(seriesSelections)
                    .a(),
            new n4.s_2.a_2("BookmarkArticle", CollectionsKt.listOf("BookmarkArticle"))
                    .b(articleSelections)
                    .a(),
            new n4.s_2.a_2("BookmarkLocation", CollectionsKt.listOf("BookmarkLocation"))
                    .b(locationSelections)
                    .a()
    });

    private BookmarkSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
