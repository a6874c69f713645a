/*
 * Holds the selection tree for invest_follow_security_save, built once at class load from the
 * inside out. The union-aware security fields feed invest_security, which feeds the root. The root
 * takes a single argument, the follow-id key paired with follow.
 */
package app.graphql2;

import app.graphql.selections.StockQuery;
import app.schema.Columns;
import app.schema.InvestFollowSecurityKeys;
import app.schema.InvestSecurityQuery;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the invest follow security save mutation. */
public final class InvestFollowSecuritySaveQuery {
    public static final InvestFollowSecuritySaveQuery INSTANCE = new InvestFollowSecuritySaveQuery();

    private InvestFollowSecuritySaveQuery() {
    }

    /**
     * Uses one InvestSecurity entry for both listed type names, InvestSecurityStock and
     * InvestSecurityETF, and it reuses the shared stock selections for either. The __typename
     * entry shows which of the two types came back.
     */
    private static final List investSecurityUnionFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("InvestSecurity", CollectionsKt.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"})).b(StockQuery.INSTANCE.getSelections()).a()});
    private static final List investSecurityFields = CollectionsKt.listOf(new n4.r_2.a_2("invest_security", n4.t_2.b(InvestSecurityQuery.Companion.getKey())).e(investSecurityUnionFields).c());
    private static final List followSaveRoot = CollectionsKt.listOf(new n4.r_2.a_2("invest_follow_security_save", InvestFollowSecurityKeys.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getFollowId()).b(new n4.z_2("follow")).a())).e(investSecurityFields).c());

    public final List getQuery() {
        return followSaveRoot;
    }
}
