/*
 * Builds the GraphQL selection for a post's statistics once at class load and shares it through
 * INSTANCE: id, a reactions count, bookmark_count and two stat fields. The same stat field is
 * requested twice with different mode arguments, so each copy gets its own alias. Without distinct
 * aliases the two would share one response key, and GraphQL would reject the conflicting
 * arguments. The all copy is read for a click breakdown and the organic copy for impression and
 * reach.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionSeriesListType;
import app.schema.SeriesType;
import app.schema.StatSeriesClick;
import app.schema.StatSeriesType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of reaction counts and of the "all" and "organic" stats, each under its own alias.
public final class PostStatsQuery {
    public static final PostStatsQuery INSTANCE = new PostStatsQuery();

    private static final List countFields;

    /**
     * Ten nullable click counts by target, from reaction through diamond, read under click.
     */
    private static final List reactionFields;

    /**
     * click is non-null inside a stat, and only its breakdown is selected.
     */
    private static final List clickFields;

    /**
     * Impression and reach counts, both nullable.
     */
    private static final List impressionFields;

    private static final List selections;

    private PostStatsQuery() {
    }

    /**
     * Returns the list built in the static block, the same object on each call.
     */
    public final List getSelections() {
        return selections;
    }

    static {
        List listE = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build());
        countFields = listE;

        List listP = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("reaction", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("profile", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("follow", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("photo", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("link", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("share", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("bookmark", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("others", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("comment", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("diamond", IntScalarType.companion.getIntScalarType()).build()});
        reactionFields = listP;

        List listE2 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("click", GraphqlTypes.notNull(StatSeriesClick.Companion.getStatSeriesClick())).selections(listP).build());
        clickFields = listE2;

        List listP2 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("reach", IntScalarType.companion.getIntScalarType()).build()});
        impressionFields = listP2;

        // reactions is nullable and only its non-null count is read. allStat calls stat with mode
        // all and reads click, while organicStat calls it with mode organic and reads impression
        // and reach. A stat that is itself null returns no breakdown.
        List listP3 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("reactions", ReactionSeriesListType.Companion.getType()).selections(listE).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("bookmark_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat", StatSeriesType.Companion.getType()).alias("allStat").arguments(AbstractQueueBase.singletonList(new app.coroutine.context.Argument.ArgumentBuilder(SeriesType.Companion.getMode()).value("all").build())).selections(listE2).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat", StatSeriesType.Companion.getType()).alias("organicStat").arguments(AbstractQueueBase.singletonList(new app.coroutine.context.Argument.ArgumentBuilder(SeriesType.Companion.getMode()).value("organic").build())).selections(listP2).build()});
        selections = listP3;
    }
}
