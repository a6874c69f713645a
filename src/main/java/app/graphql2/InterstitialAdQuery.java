/*
 * Assembles at class load an "interstitial_ad" list, building the innermost list first so that
 * each list exists before the builder that takes it. The chain of entries runs interstitial_ad,
 * item, photos, mobile, range, data and size, and ends at "__typename" plus a "Photo" branch that
 * reuses PhotoSizeSelections. Only the size entry takes an argument, and the range here has
 * neither arguments nor a "before" entry.
 */
package app.graphql2;

import app.graphql.selections.PhotoSizeSelections;
import app.schema.IdScalarType;
import app.schema.InterstitialAdItemPhotosType;
import app.schema.InterstitialAdItemType;
import app.schema.InterstitialAdMode;
import app.schema.InterstitialAdType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class InterstitialAdQuery {
    public static final InterstitialAdQuery INSTANCE = new InterstitialAdQuery();
    private static final List<n4.x_2> interstitialTypenameFields;
    public static final List<n4.r_2> interstitialAdQuery;

    private InterstitialAdQuery() {
    }

    static {
        List<n4.x_2> photoSelections;
        List<n4.r_2> photoSetFields;
        List<n4.r_2> photoSetData;
        List<n4.r_2> photoSetRange;
        List<n4.r_2> mobilePhotos;
        List<n4.r_2> itemFields;
        List<n4.r_2> adFields;
        List<n4.r_2> interstitialAd;
        photoSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
        interstitialTypenameFields = photoSelections;
        // Each photo set carries "id", "pixelate" and a "size" entry marked "sizeM" through
        // a(...). The size entry's single argument is keyed by PhotoSetType's size member and
        // built from "sizePhotoM".
        photoSetFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeM").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizePhotoM")).a())).e(photoSelections).c()});
        photoSetData = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(PhotoSetType.Companion.getType())))).e(photoSetFields).c());
        // This range is built without b(...), so unlike the paged lists in the other classes it
        // takes no before or limit.
        photoSetRange = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(PhotoSetRangeType.Companion.getPhotoSetRange())).e(photoSetData).c());
        mobilePhotos = CollectionsKt.listOf(new n4.r_2.a_2("mobile", n4.t_2.b(PhotoSetListType.Companion.getPhotoSetList())).e(photoSetRange).c());
        // Among the item entries only "url" skips n4.t_2.b; "stat_target" uses the same
        // IdScalarType type as "id".
        itemFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("photos", n4.t_2.b(InterstitialAdItemPhotosType.companion.getInterstitialAdItemPhotosType())).e(mobilePhotos).c(), new n4.r_2.a_2("url", StringType.Companion.getType()).c()});
        // The top level selects "mode", typed by InterstitialAdMode, beside the "item" entry,
        // which is given its type without n4.t_2.b.
        adFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("mode", n4.t_2.b(InterstitialAdMode.Companion.getType())).c(), new n4.r_2.a_2("item", InterstitialAdItemType.companion.getInterstitialAdItemType()).e(itemFields).c()});
        interstitialAd = CollectionsKt.listOf(new n4.r_2.a_2("interstitial_ad", n4.t_2.b(InterstitialAdType.Companion.getType())).e(adFields).c());
        interstitialAdQuery = interstitialAd;
    }

    public final List<n4.r_2> getInterstitialAdQuery() {
        return interstitialAdQuery;
    }
}
