/*
 * Builds the selection for one series picked by seriesId. It reads whether can_analyze holds and
 * several reaction counts. One count has no action filter, under alias all, and the others are one
 * per action: like, love, haha, wow, sad and got_idea, each under an alias of the same name. The
 * static block builds the eight identical count lists first, then reactionFields combining them
 * with the auth part, then the series level that embeds it.
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.ReactionSeriesListType;
import app.schema.SeriesAuthorizationType;
import app.schema.SeriesType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SeriesLannoVelQuery {
    public static final SeriesLannoVelQuery INSTANCE;
    private static final List<n4.r_2> authFields;
    private static final List<n4.r_2> allCountFields;
    private static final List<n4.r_2> likeCountFields;
    private static final List<n4.r_2> loveCountFields;
    private static final List<n4.r_2> hahaCountFields;
    private static final List<n4.r_2> wowCountFields;
    private static final List<n4.r_2> sadCountFields;
    private static final List<n4.r_2> ideaCountFields;
    private static final List<n4.r_2> reactionFields;
    private static final List<n4.r_2> seriesSelections;

    private SeriesLannoVelQuery() {
    }

    static {
        // The instance is created before the lists; its empty constructor does not read them.
        SeriesLannoVelQuery instance = new SeriesLannoVelQuery();
        INSTANCE = instance;
        // auth reads only the can_analyze flag.
        authFields = CollectionsKt.listOf(new n4.r_2.a_2("can_analyze", n4.t_2.b(BooleanType.Companion.getType())).c());
        // The count lists from here down are equal in content but kept separate, one per reactions
        // entry.
        allCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        likeCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        loveCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        hahaCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        wowCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        sadCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        ideaCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        // Each reactions copy needs its own alias because the action argument differs, and copies
        // with the same response name and different arguments cannot be merged. For example, the
        // love entry asks for reactions with action love, returned as love. The all entry carries
        // no action argument. To add an action, add another count list and entry with a new alias
        // and fixed action string.
        reactionFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("auth", SeriesAuthorizationType.Companion.getType()).e(authFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("all").e(allCountFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("like").b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b("like").a())).e(likeCountFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("love").b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b("love").a())).e(loveCountFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("haha").b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b("haha").a())).e(hahaCountFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("wow").b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b("wow").a())).e(wowCountFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("sad").b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b("sad").a())).e(sadCountFields).c(), new n4.r_2.a_2("reactions", ReactionSeriesListType.Companion.getType()).a("got_idea").b(CollectionsKt.listOf(new n4.n_2.a_2(SeriesType.Companion.getAction()).b("got_idea").a())).e(ideaCountFields).c()});
        // The series is keyed by FieldKeys.getShareId, fed from seriesId.
        seriesSelections = CollectionsKt.listOf(new n4.r_2.a_2("series", SeriesType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getShareId()).b(new n4.z_2("seriesId")).a())).e(reactionFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return seriesSelections;
    }
}
