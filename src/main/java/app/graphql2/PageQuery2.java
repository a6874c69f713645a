/*
 * Holds one static selection tree for the page root, paired with the pageId name under the id
 * reference key. Its Page-typed group reuses PhotoProfileSelections.
 */
package app.graphql2;

import app.graphql.selections.PhotoProfileSelections;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageQuery2 {
    public static final PageQuery2 instance = new PageQuery2();
    private static final List pageFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PhotoProfileSelections.INSTANCE.getSelections()).a()});
    /**
     * This initializer reads pageFragmentFields through its class-qualified name, which Java does
     * not treat as a forward reference. Moving this line above that field would still compile but
     * would read null.
     */
    public static final List pageSelections = CollectionsKt.listOf(new n4.r_2.a_2("page", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdRef()).b(new n4.z_2("pageId")).a())).e(PageQuery2.pageFragmentFields).c());

    private PageQuery2() {
    }

    public final List getPageSelections() {
        return pageSelections;
    }
}
