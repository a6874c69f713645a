/*
 * Assembles at class load two "series" entries over the same SeriesType and the same FieldKeys
 * share id argument from "seriesId"; they differ in their n4.p_2 flag, their a(...) name and their
 * selections. The first takes "loadSeriesDetail" and selects "__typename" plus a "Series" branch
 * that reuses SeriesFields. The second takes "loadSeriesReaction", is marked "seriesReaction", and
 * selects "__typename", "id" and two "Series" branches.
 */
package app.graphql2;

import app.graphql.selections.ReactionFields;
import app.graphql.selections.ReactionsSelections;
import app.graphql.selections.SeriesFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SeriesType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SeriesQuery5 {
    private static final List<n4.x_2> seriesFields;
    private static final List<n4.x_2> seriesReactionFields;
    public static final SeriesQuery5 INSTANCE = new SeriesQuery5();
    private static final List<n4.r_2> seriesQuery;

    private SeriesQuery5() {
    }

    static {
        List<n4.x_2> detailFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(SeriesFields.INSTANCE.getSelections()).a()});
        seriesFields = detailFields;
        // Two "Series" branches sit side by side here, one reusing the ReactionFields reaction
        // selections and one the ReactionsSelections selections, with "id" listed before them.
        List<n4.x_2> reactionFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(ReactionFields.INSTANCE.getReactionSelections()).a(), new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(ReactionsSelections.INSTANCE.getSelections()).a()});
        seriesReactionFields = reactionFields;
        // Entry order is detail first, reaction second; both call d(...) before b(...), and only
        // the second calls a(...).
        seriesQuery = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("series", SeriesType.Companion.getType()).d(CollectionsKt.listOf(new n4.p_2("loadSeriesDetail", false))).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getShareId()).b(new n4.z_2("seriesId")).a())).e(detailFields).c(), new n4.r_2.a_2("series", SeriesType.Companion.getType()).a("seriesReaction").d(CollectionsKt.listOf(new n4.p_2("loadSeriesReaction", false))).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getShareId()).b(new n4.z_2("seriesId")).a())).e(reactionFields).c()});
    }

    public final List<n4.r_2> getSeriesQuery() {
        return seriesQuery;
    }
}
