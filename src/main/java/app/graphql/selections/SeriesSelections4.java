/*
 * Builds, once at class load, the field tree for a series: "__typename", "id", "status",
 * "stat_target", nested "page", "profile", "article_types", "articles", "bookmark" and "stat"
 * entries, a "bookmark_count", and a closing "Series" entry filled from ReactionsSelections. The
 * page details and photo sizes come from AccountFragment and PhotoSizeSelections, whose static
 * setup runs when first read here. Each nested list is assigned before the array that uses it, and
 * getSeriesSelections returns the top list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleListType;
import app.schema.BookmarkAction;
import app.schema.BookmarkSeriesType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.SeriesArticleTypesType;
import app.schema.SeriesProfileKeys;
import app.schema.SeriesStatus;
import app.schema.StatSeriesClick;
import app.schema.StatSeriesType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection sets for the series fields. */
public final class SeriesSelections4 {

    public static final SeriesSelections4 INSTANCE = new SeriesSelections4();
    private static final List articleTypesSelections;
    private static final List articlesCountSelections;
    private static final List bookmarkActionSelections;
    private static final List coverSelections;
    private static final List pageSelections;
    private static final List photoTypeSelections;
    private static final List profileSelections;
    private static final List seriesFieldsSelections;
    private static final List statSelections;
    private static final List statShareSelections;

    private SeriesSelections4() {
    }

    static {
        // The "Page" entry takes AccountFragment.instance's account fields behind a "__typename"
        // entry, so a series' page carries whatever that list holds.
        n4.x_2[] selectionArr = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(AccountFragment.instance.getAccountFields()).a()};
        pageSelections = CollectionsKt.listOf(selectionArr);
        n4.x_2[] selectionArr2 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()};
        photoTypeSelections = CollectionsKt.listOf(selectionArr2);
        // Only one cover size is requested, labelled "sizeM" through a(...), with PhotoSetType's
        // size argument paired with an n4.z_2 wrapping "sizeSeriesCoverM".
        n4.r_2[] selectionArr3 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeM").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeSeriesCoverM")).a())).e(photoTypeSelections).c()};
        coverSelections = CollectionsKt.listOf(selectionArr3);
        // Trace: "profile" takes this list, its "cover" takes coverSelections, whose "sizeM" entry
        // takes photoTypeSelections, ending in the "Photo" entry from PhotoSizeSelections four
        // levels under the series.
        n4.r_2[] selectionArr4 = {new n4.r_2.a_2("title", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("introduction", StringType.Companion.getType()).c(), new n4.r_2.a_2("cover", PhotoSetType.Companion.getType()).e(coverSelections).c()};
        profileSelections = CollectionsKt.listOf(selectionArr4);
        // Three counts, "read", "video" and "audio", all passed through n4.t_2.b, feed
        // "article_types".
        n4.r_2[] selectionArr5 = {new n4.r_2.a_2("read", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("video", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("audio", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c()};
        articleTypesSelections = CollectionsKt.listOf(selectionArr5);
        articlesCountSelections = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        bookmarkActionSelections = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(BookmarkAction.Companion.getType())).c());
        statShareSelections = CollectionsKt.listOf(new n4.r_2.a_2("share", IntScalarType.Companion.getIntScalarType()).c());
        // Feeds "stat": "click" leads to the "share" count one level further down, while "reach"
        // sits beside it as a plain count.
        n4.r_2[] selectionArr8 = {new n4.r_2.a_2("click", n4.t_2.b(StatSeriesClick.Companion.getStatSeriesClick())).e(statShareSelections).c(), new n4.r_2.a_2("reach", IntScalarType.Companion.getIntScalarType()).c()};
        statSelections = CollectionsKt.listOf(selectionArr8);
        // The "Series" entry is last in the array, so the reaction fields from ReactionsSelections
        // follow every plain field in the list's order.
        n4.x_2[] selectionArr9 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("status", n4.t_2.b(SeriesStatus.Companion.getType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageSelections).c(), new n4.r_2.a_2("profile", n4.t_2.b(SeriesProfileKeys.Companion.getKey())).e(profileSelections).c(), new n4.r_2.a_2("article_types", n4.t_2.b(SeriesArticleTypesType.Companion.getType())).e(articleTypesSelections).c(), new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType())).e(articlesCountSelections).c(), new n4.r_2.a_2("bookmark", BookmarkSeriesType.Companion.getType()).e(bookmarkActionSelections).c(), new n4.r_2.a_2("stat", StatSeriesType.Companion.getType()).e(statSelections).c(), new n4.r_2.a_2("bookmark_count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(ReactionsSelections.INSTANCE.getSelections()).a()};
        seriesFieldsSelections = CollectionsKt.listOf(selectionArr9);
    }

    /**
     * Returns the list built in the static block, the same object each time.
     */
    public final List getSeriesSelections() {
        return seriesFieldsSelections;
    }
}
