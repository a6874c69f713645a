/*
 * Builds the selection tree for a page of the current user's pages. currentuser_pages returns a
 * count and a range window, and each entry in the window is read as __typename plus a Page
 * fragment with PageInboxFields. Lists are assembled innermost first in the static block. The root
 * list is exposed both as a public field and through getRootSelections on INSTANCE.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.PageInboxFields;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageListType;
import app.schema.PageQuery;
import app.schema.PageRangeType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class CurrentUserPagesQuery2 {
    public static final CurrentUserPagesQuery2 INSTANCE = new CurrentUserPagesQuery2();
    private static final List pageFragmentSelections;
    private static final List pagingSelections;
    private static final List countRangeSelections;
    public static final List rootSelections;

    private CurrentUserPagesQuery2() {
    }

    static {
        pageFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageInboxFields.INSTANCE.getPageFields()).a()});
        // Only the before cursor is read at this level; no after field is selected.
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(PageQuery.Companion.getKey())))).e(pageFragmentSelections).c()});
        // count sits beside range, not inside it, so it is fetched once per request alongside the
        // window bounded by beforeId and limit.
        countRangeSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(PageRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(PageListType.Companion.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(PageListType.Companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("currentuser_pages", n4.t_2.b(PageListType.Companion.getType())).e(countRangeSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
