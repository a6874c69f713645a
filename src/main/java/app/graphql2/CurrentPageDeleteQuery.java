/*
 * Describes the currentpage_delete operation, which takes no arguments and reads the page back as
 * __typename plus the Page fragment built from PageFields2. The fragment list must be assigned
 * before the root list that contains it. Both lists are shared through INSTANCE and
 * getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.PageFields2;
import app.schema.PageQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class CurrentPageDeleteQuery {
    public static final CurrentPageDeleteQuery INSTANCE = new CurrentPageDeleteQuery();
    private static final List pageFragmentSelections;
    private static final List rootSelections;

    private CurrentPageDeleteQuery() {
    }

    static {
        pageFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageFields2.INSTANCE.getPageFields()).a()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("currentpage_delete", PageQuery.Companion.getKey()).e(pageFragmentSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
