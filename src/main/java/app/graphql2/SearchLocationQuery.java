/*
 * Builds the selection tree for a location search. search_location takes center, radius and scope
 * from values of the same names, and its range is paged by beforeId and limit. Each result is read
 * as __typename plus a SearchItem fragment using LocationSearchItemSelections. Lists are assembled
 * innermost first in the static block, and the root is shared as a public field and through
 * getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.LocationSearchItemSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class SearchLocationQuery {
    public static final SearchLocationQuery INSTANCE = new SearchLocationQuery();
    private static final List typenameSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    public static final List rootSelections;

    private SearchLocationQuery() {
    }

    static {
        // The fragment lists the same twelve SearchItem type names as OfficialAccountPagesQuery
        // but pairs them with LocationSearchItemSelections, so only the field set differs between
        // the two searches.
        typenameSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("SearchItem", CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).b(LocationSearchItemSelections.INSTANCE.getSelections()).a()});
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.companion.getType())))).e(typenameSelections).c()});
        rangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(SearchItemListType.companion.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(SearchItemListType.companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c());
        // All three search arguments go on the root field, while the paging arguments go on range.
        // The tree therefore refers to five names in total: center, radius, scope, beforeId and
        // limit.
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("search_location", n4.t_2.b(SearchItemListType.companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.companion.getCenter()).b(new n4.z_2("center")).a(), new n4.n_2.a_2(FieldKeys.companion.getRadius()).b(new n4.z_2("radius")).a(), new n4.n_2.a_2(FieldKeys.companion.getScope()).b(new n4.z_2("scope")).a()})).e(rangeSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
