/*
 * Describes reaction_series_save, which has one argument under Columns.accessors.getReactionDetail
 * whose value is a map from target and action to the z_2 values seriesId and action. It nests a
 * series entry that lists __typename and id, plus two Series entries. Those two entries differ
 * only in the list they wrap: ReactionFields.getReactionSelections and
 * ReactionsSelections.getSelections.
 */
package app.graphql2;

import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.ReactionSeriesKeys;
import app.schema.SeriesType;
import app.schema.StringType;
import app.graphql.selections.ReactionFields;
import app.graphql.selections.ReactionsSelections;

public final class SeriesReactionQuery {
    public static final SeriesReactionQuery INSTANCE = new SeriesReactionQuery();

    /**
     * Private and assigned once in the static block; its root type comes from
     * ReactionSeriesKeys.getKey without t_2.b.
     */
    private static final List reactionSeriesSaveSelections;

    static {
        // series -> __typename, id and two Series fragments
        List seriesFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new r_2.a_2(
                "id",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c(),
            new s_2.a_2(
                "Series",
                CollectionsKt.listOf(
                    "Series"
                )
            ).b(ReactionFields.INSTANCE.getReactionSelections()).a(),
            new s_2.a_2(
                    "Series",
                    CollectionsKt.listOf("Series")
            ).b(ReactionsSelections.INSTANCE.getSelections()).a()
        );

        // series is the single nested entry of the root and wraps SeriesType in t_2.b; it must be
        // built after seriesFragments, which it takes through e.
        List seriesSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "series",
                t_2.b(SeriesType.Companion.getType())
            ).e(seriesFragments).c()
        );

        // reaction_series_save(target, action) -> series
        reactionSeriesSaveSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "reaction_series_save",
                ReactionSeriesKeys.Companion.getKey()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        Columns.accessors.getReactionDetail()
                    ).b(
                        MapsKt.mapOf(
                            TuplesKt.to(
                                "target",
                                new z_2("seriesId")
                            ),
                            TuplesKt.to(
                                "action",
                                new z_2("action")
                            ))
                    ).a()
                )
            ).e(seriesSelections).c()
        );
    }

    private SeriesReactionQuery() {
    }

    /**
     * Returns the shared list. The root's argument is the only one here whose value is a Kotlin
     * map rather than a single z_2; mapOf keeps insertion order, so target comes before action.
     */
    public final List getSeriesReactionSelections() {
        return reactionSeriesSaveSelections;
    }
}
