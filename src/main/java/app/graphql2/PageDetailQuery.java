/*
 * Assembles at class load a one-entry list for "page", typed by PageQuery's key. It takes one
 * argument keyed by the FieldKeys id reference and built from "pageId". Its selections are
 * "__typename" and a "Page" branch that reuses the AdminSelections admin selections.
 */
package app.graphql2;

import app.graphql.selections.AdminSelections;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageDetailQuery {
    private static final List<n4.x_2> pageFields;
    public static final PageDetailQuery INSTANCE = new PageDetailQuery();
    public static final List<n4.r_2> pageDetailQuery;

    private PageDetailQuery() {
    }

    static {
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(AdminSelections.INSTANCE.getAdminSelections()).a()});
        pageFields = typenameFields;
        pageDetailQuery = CollectionsKt.listOf(new n4.r_2.a_2("page", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdRef()).b(new n4.z_2("pageId")).a())).e(typenameFields).c());
    }

    /**
     * Returns the public pageDetailQuery list itself.
     */
    public final List<n4.r_2> getPageDetailQuery() {
        return pageDetailQuery;
    }
}
