/*
 * Uses the same page root and pageId pairing as PageQuery2. Here the Page group takes its fields
 * from ProfileFields3, so the two trees differ only in that nested list.
 */
package app.graphql2;

import app.graphql.selections.ProfileFields3;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageSummaryQuery {
    public static final PageSummaryQuery instance = new PageSummaryQuery();
    /**
     * Set before pageSummarySelections, which reads it on the next line, because field
     * initializers run in declaration order.
     */
    private static final List pageFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a()});
    private static final List pageSummarySelections = CollectionsKt.listOf(new n4.r_2.a_2("page", PageQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdRef()).b(new n4.z_2("pageId")).a())).e(pageFragmentFields).c());

    private PageSummaryQuery() {
    }

    public final List getPageSummarySelections() {
        return pageSummarySelections;
    }
}
