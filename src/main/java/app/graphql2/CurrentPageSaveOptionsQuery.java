/*
 * Builds the selection for the "currentpage_save_options" field, which takes one options argument.
 * It passes in a list holding "__typename" and the PageFields2 fields grouped under "Page". The
 * static block builds that inner list first and then the top-level entry around it, and the result
 * is read through INSTANCE.getSelections().
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.PageFields2;
import app.schema.Columns;
import app.schema.PageQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "currentpage_save_options" mutation. */
public final class CurrentPageSaveOptionsQuery {
    public static final CurrentPageSaveOptionsQuery INSTANCE = new CurrentPageSaveOptionsQuery();
    private static final List pageTypeSelections;
    private static final List querySelections;

    private CurrentPageSaveOptionsQuery() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageFields2.INSTANCE.getPageFields()).a()});
        pageTypeSelections = typeList;
        // The single argument pairs the Columns options key with the singular name "option", and
        // the "Page" list built just above is the only nested content.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("currentpage_save_options", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getOptions()).b(new n4.z_2("option")).a())).e(typeList).c());
    }

    /**
     * Returns the shared list built once at class initialization.
     */
    public final List getSelections() {
        return querySelections;
    }
}
