/*
 * Builds the selection for the recent_search_delete mutation, which takes one keyword value and
 * returns a boolean with nothing nested.
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.Columns;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RecentSearchDeleteMutation {
    public static final RecentSearchDeleteMutation INSTANCE = new RecentSearchDeleteMutation();
    /**
     * The argument key comes from Columns.accessors.getTagKeyword.
     */
    private static final List<n4.r_2> deleteSelections = CollectionsKt.listOf(new n4.r_2.a_2("recent_search_delete", n4.t_2.b(BooleanType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getTagKeyword()).b(new n4.z_2("keyword")).a())).c());

    private RecentSearchDeleteMutation() {
    }

    public final List<n4.r_2> getSelections() {
        return deleteSelections;
    }
}
