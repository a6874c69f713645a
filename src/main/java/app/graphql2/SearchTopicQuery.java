/*
 * Builds the "search_topic" selection with keyword and mode arguments. Inside it sits "range" with
 * before-id and limit arguments, then "before" and "data". Under "data" are the SearchQueryFields
 * selections for twelve SearchItem type names. The static block builds the lists from the inside
 * out and keeps each one in a static field, and getSelections() returns only the outermost.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SearchQueryFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "search_topic" query. */
public final class SearchTopicQuery {
    public static final SearchTopicQuery INSTANCE = new SearchTopicQuery();
    private static final List querySelections;
    private static final List rangeSelections;
    private static final List pageSelections;
    private static final List searchItemTypeSelections;

    private SearchTopicQuery() {
    }

    static {
        // All twelve names share the one SearchQueryFields field set, with no separate group per
        // name.
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("SearchItem", CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).b(SearchQueryFields.INSTANCE.getSearchItemFields()).a()});
        searchItemTypeSelections = typeList;
        List pageList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.companion.getType())))).e(typeList).c()});
        pageSelections = pageList;
        // The before and limit arguments use the names "beforeId" and "limit", matching the other
        // paged selections except UserFeedSelections.
        List rangeList = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(SearchItemListType.companion.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(SearchItemListType.companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pageList).c());
        rangeSelections = rangeList;
        // The keyword list argument takes the name "keyword", and the mode filter takes
        // "searchTopicMode".
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("search_topic", n4.t_2.b(SearchItemListType.companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.Companion.getKeywordList()).b(new n4.z_2("keyword")).a(), new n4.n_2.a_2(FieldKeys.Companion.getModeFilter()).b(new n4.z_2("searchTopicMode")).a()})).e(rangeList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}
