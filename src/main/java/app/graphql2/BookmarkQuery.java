/*
 * Assembles at class load three top-level entries, "bookmark_serieses", "bookmark_locations" and
 * "bookmark_articles", and publishes them through the public bookmarkQuery field and its getter.
 * Each kind is built bottom-up in the same chain: an item list led by "__typename" and a typed
 * n4.s_2 branch, then a page list of "before" and "data" that takes the item list, then a "range"
 * entry that takes the page list. The series and location entries each get d(...) with an n4.p_2
 * on "loadOtherBookmark", and their ranges share one limit name, "otherBookmarkLimit". The article
 * entry instead takes "bookmarkType", and its range takes "before" and "limit".
 */
package app.graphql2;

import app.graphql.selections.ArticleFields5;
import app.graphql.selections.ArticleSelections3;
import app.graphql.selections.LocationReviewSelections;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.BookmarkSeriesType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationListType;
import app.schema.LocationRangeType;
import app.schema.LocationType;
import app.schema.SeriesListQuery;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BookmarkQuery {
    private static final List<n4.r_2> actionFields;
    private static final List<n4.x_2> articleBookmarkFields;
    private static final List<n4.r_2> articleBookmarkPageFields;
    private static final List<n4.r_2> articleBookmarkRange;
    private static final List<n4.r_2> bookmarkActionFields;
    private static final List<n4.x_2> locationBookmarkFields;
    private static final List<n4.r_2> locationBookmarkPageFields;
    private static final List<n4.r_2> otherLocationBookmarkRange;
    private static final List<n4.r_2> otherSeriesBookmarkRange;
    private static final List<n4.x_2> seriesBookmarkFields;
    private static final List<n4.r_2> seriesBookmarkPageFields;
    public static final BookmarkQuery INSTANCE = new BookmarkQuery();
    public static final List<n4.r_2> bookmarkQuery;

    private BookmarkQuery() {
    }

    static {
        List<n4.r_2> quasaRia;
        List<n4.x_2> seriesSelections;
        List<n4.r_2> seriesPage;
        List<n4.r_2> seriesRange;
        List<n4.x_2> locationSelections;
        List<n4.r_2> locationPage;
        List<n4.r_2> locationRange;
        List<n4.r_2> articleActions;
        List<n4.x_2> articleSelections;
        List<n4.r_2> articlePage;
        List<n4.n_2> articleRangeArguments;
        List<n4.r_2> articleRange;
        // The single "action" entry, typed by BookmarkAction, is the only child handed to the
        // series "bookmark" entry.
        quasaRia = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(BookmarkAction.Companion.getType())).c());
        actionFields = quasaRia;
        // Series items add a "bookmark" entry after the "Series" branch, which reuses
        // ArticleSelections3 selections, so this item list has three entries with the action list
        // in the last.
        seriesSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(ArticleSelections3.INSTANCE.getSelections()).a(), new n4.r_2.a_2("bookmark", BookmarkSeriesType.Companion.getType()).e(quasaRia).c()});
        seriesBookmarkFields = seriesSelections;
        // The page list pairs a "before" entry, given IdScalarType's type without n4.t_2.b, with a
        // "data" entry whose type is SeriesType wrapped as t_2.b(t_2.a(t_2.b(...))).
        seriesPage = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SeriesType.Companion.getType())))).e(seriesSelections).c()});
        seriesBookmarkPageFields = seriesPage;
        // The series range takes only a limit, keyed by SeriesListQuery's limit parameter and
        // built from "otherBookmarkLimit"; unlike the article range, it has no before argument.
        seriesRange = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SeriesRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesListQuery.Companion.getLimitParam()).b(new n4.z_2("otherBookmarkLimit")).a())).e(seriesPage).c());
        otherSeriesBookmarkRange = seriesRange;
        // Location items have no "bookmark" entry, only "__typename" and a "Location" branch that
        // reuses LocationReviewSelections.
        locationSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Location", CollectionsKt.listOf("Location")).b(LocationReviewSelections.instance.getSelections()).a()});
        locationBookmarkFields = locationSelections;
        locationPage = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(LocationType.Companion.getLocation())))).e(locationSelections).c()});
        locationBookmarkPageFields = locationPage;
        // Uses the same "otherBookmarkLimit" name as the series range, so both ranges draw their
        // limit from one source.
        locationRange = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(LocationRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(LocationListType.Companion.getLimitArgument()).b(new n4.z_2("otherBookmarkLimit")).a())).e(locationPage).c());
        otherLocationBookmarkRange = locationRange;
        // A second, separate one-entry "action" list, built the same way as the series one, serves
        // as the children of the article "bookmark" entry.
        articleActions = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(BookmarkAction.Companion.getType())).c());
        bookmarkActionFields = articleActions;
        articleSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields5.INSTANCE.getSelections()).a(), new n4.r_2.a_2("bookmark", BookmarkArticleType.Companion.getType()).e(articleActions).c()});
        articleBookmarkFields = articleSelections;
        articlePage = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType2.Companion.getType())))).e(articleSelections).c()});
        articleBookmarkPageFields = articlePage;
        // Article range arguments come in the order before, then limit, built from "before" and
        // "limit" and keyed by ArticleListType's parameters.
        articleRangeArguments = CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleListType.Companion.getBeforeParam()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(new n4.z_2("limit")).a()});
        articleRange = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange())).b(articleRangeArguments).e(articlePage).c());
        articleBookmarkRange = articleRange;
        // The order here sets the order of the public list: serieses, locations, articles. Only
        // the first two get the "loadOtherBookmark" n4.p_2, and only articles take an argument,
        // keyed by the FieldKeys type selector and built from "bookmarkType".
        bookmarkQuery = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("bookmark_serieses", n4.t_2.b(SeriesListQuery.Companion.getKey())).d(CollectionsKt.listOf(new n4.p_2("loadOtherBookmark", false))).e(seriesRange).c(), new n4.r_2.a_2("bookmark_locations", n4.t_2.b(LocationListType.Companion.getType())).d(CollectionsKt.listOf(new n4.p_2("loadOtherBookmark", false))).e(locationRange).c(), new n4.r_2.a_2("bookmark_articles", n4.t_2.b(ArticleListType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getTypeSelector()).b(new n4.z_2("bookmarkType")).a())).e(articleRange).c()});
    }

    /**
     * Returns the same list as the public bookmarkQuery field.
     */
    public final List<n4.r_2> getBookmarkQuery() {
        return bookmarkQuery;
    }
}
