/*
 * Builds the selection tree for the official_account_pages list, which takes no top-level
 * arguments and is paged through its range by beforeId and limit. Each item is read as __typename
 * plus a SearchItem fragment using SearchItemSelections. The static block assembles the item
 * shape, then paging, then range, then root. The root is exposed both as a public field and
 * through getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SearchItemSelections;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class OfficialAccountPagesQuery {
    public static final OfficialAccountPagesQuery INSTANCE = new OfficialAccountPagesQuery();
    private static final List searchFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    public static final List rootSelections;

    private OfficialAccountPagesQuery() {
    }

    static {
        // The fragment lists twelve SearchItem type names. SearchLocationQuery uses the same
        // twelve with a different field set.
        searchFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("SearchItem", CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).b(SearchItemSelections.INSTANCE.getSearchItemSelections()).a()});
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.companion.getType())))).e(searchFragmentSelections).c()});
        // The range is the only selection under official_account_pages, so no count is fetched.
        rangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(SearchItemListType.companion.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(SearchItemListType.companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c());
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("official_account_pages", n4.t_2.b(SearchItemListType.companion.getType())).e(rangeSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
