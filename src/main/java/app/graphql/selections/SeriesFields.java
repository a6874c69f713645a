/*
 * Builds, at class load, the selection tree for a series and returns it from getSelections. The
 * static block prepares the permission, share, page and cover lists first. The top-level list then
 * combines a Series-conditioned branch, which reuses SeriesSelections4, with fields that embed
 * those lists. The auth field carries two arguments whose values are built from the names asPage
 * and asUser.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.SeriesAuthorizationType;
import app.schema.SeriesProfileKeys;
import app.schema.SeriesType;
import app.schema.ShareType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of a series with its permissions, share link, page and cover. */
public final class SeriesFields {
    public static final SeriesFields INSTANCE = new SeriesFields();
    private static final List seriesSelections;

    private SeriesFields() {
    }

    public final List getSelections() {
        return this.seriesSelections;
    }

    static {
        BooleanType.Companion booleanType = BooleanType.Companion;
        // These are auth's children: five boolean permission flags.
        List list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("can_edit", n4.t_2.b(booleanType.getType())).c(), new n4.r_2.a_2("can_delete", n4.t_2.b(booleanType.getType())).c(), new n4.r_2.a_2("can_analyze", n4.t_2.b(booleanType.getType())).c(), new n4.r_2.a_2("can_engage", n4.t_2.b(booleanType.getType())).c(), new n4.r_2.a_2("can_feedback", n4.t_2.b(booleanType.getType())).c()});
        List permissionSelections = list;
        StringType.Companion stringType = StringType.Companion;
        // share asks only for url, and passes the string type directly.
        list = CollectionsKt.listOf(new n4.r_2.a_2("url", stringType.getType()).c());
        List shareSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a()});
        List seriesPageSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
        List seriesPhotoSelections = list;
        // The cover photo set asks for id, pixelate and one 'size' entry marked sizeFullscreen,
        // whose size argument is the literal string s1200x0 rather than an n4.z_2 built from a
        // name as in the channel and topic photo sizes.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(stringType.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeFullscreen").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b("s1200x0").a())).e(seriesPhotoSelections).c()});
        List coverPhotoSelections = list;
        list = CollectionsKt.listOf(new n4.r_2.a_2("cover", PhotoSetType.Companion.getType()).e(coverPhotoSelections).c());
        List coverSelections = list;
        // page and profile are each given a second string, seriesPage and seriesCover, and embed
        // the page branch and the cover list respectively.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(SeriesSelections4.INSTANCE.getSeriesSelections()).a(), new n4.r_2.a_2("updated_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("auth", SeriesAuthorizationType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(SeriesType.Companion.getAsPage()).b(new n4.z_2("asPage")).a(), new n4.n_2.a_2(SeriesType.Companion.getAsUser()).b(new n4.z_2("asUser")).a()})).e(permissionSelections).c(), new n4.r_2.a_2("share", ShareType.companion.getShare()).e(shareSelections).c(), new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).a("seriesPage").e(seriesPageSelections).c(), new n4.r_2.a_2("profile", n4.t_2.b(SeriesProfileKeys.Companion.getKey())).a("seriesCover").e(coverSelections).c()});
        seriesSelections = list;
    }
}
