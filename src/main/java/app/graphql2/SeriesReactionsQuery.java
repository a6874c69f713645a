/*
 * Builds the selection for one series picked by seriesId, with its reactions filtered by the
 * reaction value. It reads the count, then a range bounded by before and limit that returns a
 * before value and a data list of ReactionSeries items with __typename and ReactionPageFields.
 * Unlike fixed per-action counts, the action here comes from the caller.
 */
package app.graphql2;

import app.graphql.selections.ReactionPageFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionSeriesKeys;
import app.schema.ReactionSeriesListType;
import app.schema.ReactionSeriesRange;
import app.schema.SeriesType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SeriesReactionsQuery {
    public static final SeriesReactionsQuery INSTANCE = new SeriesReactionsQuery();
    /**
     * Set by field initializers, which run before the static block, so countRangeFields can embed
     * beforeDataFields.
     */
    private static final List<n4.x_2> reactionSeriesFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("ReactionSeries", CollectionsKt.listOf("ReactionSeries")).b(ReactionPageFields.INSTANCE.getReactionPageFields()).a()});
    private static final List<n4.r_2> beforeDataFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ReactionSeriesKeys.Companion.getKey())))).e(reactionSeriesFields).c()});
    private static final List<n4.r_2> countRangeFields;
    private static final List<n4.r_2> reactionsFields;
    private static final List<n4.r_2> seriesSelections;

    private SeriesReactionsQuery() {
    }

    static {
        // count and range sit side by side under reactions, and the range takes before and limit.
        countRangeFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(ReactionSeriesRange.Companion.getReactionSeriesRange())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ReactionSeriesListType.Companion.getBeforeParam()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(ReactionSeriesListType.Companion.getLimitParam()).b(new n4.z_2("limit")).a()})).e(beforeDataFields).c()});
        // The action key is SeriesType.getAction, the same key used for fixed per-action counts,
        // here fed from reaction.
        reactionsFields = CollectionsKt.listOf(new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b(new n4.z_2("reaction")).a())).e(countRangeFields).c());
        // The series is keyed by FieldKeys.getShareId, fed from seriesId.
        seriesSelections = CollectionsKt.listOf(new n4.r_2.a_2("series", SeriesType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getShareId()).b(new n4.z_2("seriesId")).a())).e(reactionsFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return seriesSelections;
    }
}
