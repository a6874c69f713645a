/*
 * Builds a static selection tree for the search root. The root is paired with the dateAfter,
 * keyword, mode and searchOrderEnum names under the matching FieldKeys accessors. Below it, a
 * range paired with beforeId and limit holds a before field and a data list. Items in that list
 * are matched on twelve SearchItem type names and use SearchQueryFields. Lists are assigned
 * innermost first, because each one is built with the one before it.
 */
package app.graphql2;

import app.graphql.selections.SearchQueryFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchQuery3 {
    public static final SearchQuery3 instance = new SearchQuery3();
    private static final List searchItemFragmentFields;
    private static final List searchResultSelections;
    private static final List searchRangeSelections;
    /**
     * Public, and also returned by getSearchSelections. Both give the same list.
     */
    public static final List searchSelections;

    static {
        List searchItemTypes = CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"});
        var stringType = StringType.Companion;
        searchItemFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("SearchItem", searchItemTypes).b(SearchQueryFields.instance.getSearchItemFields()).a()});
        var idScalarType = IdScalarType.companion;
        searchResultSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", idScalarType.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.companion.getType())))).e(searchItemFragmentFields).c()});
        var searchItemListType = SearchItemListType.companion;
        // Uses the same range pairing as HomeMenusQuery. The limit is given by name here, not
        // fixed as it is in HomeAudioFeedQuery.
        searchRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(searchItemListType.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(searchItemListType.getLimit()).b(new n4.z_2("limit")).a()})).e(searchResultSelections).c());
        var fieldKeys = FieldKeys.companion;
        // The order key is paired with searchOrderEnum, while each of the other three keys is
        // paired with a name matching its accessor.
        searchSelections = CollectionsKt.listOf(new n4.r_2.a_2("search", n4.t_2.b(searchItemListType.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(fieldKeys.getDateAfter()).b(new n4.z_2("dateAfter")).a(), new n4.n_2.a_2(fieldKeys.getKeyword()).b(new n4.z_2("keyword")).a(), new n4.n_2.a_2(fieldKeys.getMode()).b(new n4.z_2("mode")).a(), new n4.n_2.a_2(fieldKeys.getOrder()).b(new n4.z_2("searchOrderEnum")).a()})).e(searchRangeSelections).c());
    }

    private SearchQuery3() {
    }

    public final List getSearchSelections() {
        return searchSelections;
    }
}
