/*
 * Holds one static selection tree for the currentpage_save_categories root, paired with the
 * categories name under the categories column accessor. Its Page-typed group uses the fields from
 * PageFields2.
 */
package app.graphql2;

import app.graphql.selections.PageFields2;
import app.schema.Columns;
import app.schema.PageQuery;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageSaveCategoriesMutation {
    public static final PageSaveCategoriesMutation instance = new PageSaveCategoriesMutation();
    /**
     * Must stay above saveCategoriesSelections, because field initializers run top to bottom and
     * the next line reads this list.
     */
    private static final List pageFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageFields2.INSTANCE.getPageFields()).a()});
    private static final List saveCategoriesSelections = CollectionsKt.listOf(new n4.r_2.a_2("currentpage_save_categories", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getCategories()).b(new n4.z_2("categories")).a())).e(pageFragmentFields).c());

    private PageSaveCategoriesMutation() {
    }

    public final List getSaveCategoriesSelections() {
        return saveCategoriesSelections;
    }
}
