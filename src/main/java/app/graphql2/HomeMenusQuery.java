/*
 * Builds a static selection tree for the home_menus root, which has no pairings of its own. The
 * inner range is paired with the names beforeId and limit. It holds a before field and a data list
 * whose items, matched on twelve SearchItem type names, use the fields from SearchItemSelections.
 * Lists are assigned from the innermost outward, each built with the one before it.
 */
package app.graphql2;

import app.graphql.selections.SearchItemSelections;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HomeMenusQuery {
    public static final HomeMenusQuery instance = new HomeMenusQuery();
    private static final List searchItemFragmentFields;
    private static final List searchResultSelections;
    private static final List homeMenuRangeSelections;
    private static final List homeMenusSelections;

    static {
        // These are the same twelve names as in HomeAudioFeedQuery and SearchQuery3. Only the
        // nested fields differ, and this copy takes them from SearchItemSelections.
        List searchItemTypes = CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"});
        var stringType = StringType.Companion;
        searchItemFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("SearchItem", searchItemTypes).b(SearchItemSelections.INSTANCE.getSearchItemSelections()).a()});
        var idScalarType = IdScalarType.companion;
        searchResultSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", idScalarType.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.companion.getType())))).e(searchItemFragmentFields).c()});
        var searchItemListType = SearchItemListType.companion;
        homeMenuRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(searchItemListType.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(searchItemListType.getLimit()).b(new n4.z_2("limit")).a()})).e(searchResultSelections).c());
        // Unlike the search root in SearchQuery3, home_menus is built without any key-value
        // pairings, so the range step is the only place inputs are named.
        homeMenusSelections = CollectionsKt.listOf(new n4.r_2.a_2("home_menus", n4.t_2.b(searchItemListType.getType())).e(homeMenuRangeSelections).c());
    }

    private HomeMenusQuery() {
    }

    public final List getHomeMenusSelections() {
        return homeMenusSelections;
    }
}
