/*
 * Builds one selection tree with three root entries: recent_searches and two search entries. The
 * recent_searches entry goes through range and data down to one keyword per item. Each search
 * entry goes through range to before and data, and its items are matched against twelve SearchItem
 * type names and reuse the shared search item fields. Each branch pairs its limit with its own
 * name (searchLimit, trendingLimit, suggestLimit), so the three can be sized apart. All lists are
 * built once, innermost first, and getQuery returns the same root.
 */
package app.graphql2;

import app.graphql.selections.SearchQueryFields;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.RecentSearchListType;
import app.schema.RecentSearchRangeQuery;
import app.schema.RecentSearchType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the recent, trending and suggested search query. */
public final class SearchQuery5 {
    public static final SearchQuery5 INSTANCE = new SearchQuery5();

    private SearchQuery5() {
    }

    private static final List keywordFields = CollectionsKt.listOf(new n4.r_2.a_2("keyword", n4.t_2.b(StringType.Companion.getType())).c());
    private static final List recentSearchDataFields = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(RecentSearchType.Companion.getType())))).e(keywordFields).c());
    /**
     * Pairs the limit key with searchLimit, kept apart from the trending and suggest limits below.
     */
    private static final List recentRangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(RecentSearchRangeQuery.Companion.getOperation())).b(CollectionsKt.listOf(new n4.n_2.a_2(RecentSearchListType.Companion.getLimit()).b(new n4.z_2("searchLimit")).a())).e(recentSearchDataFields).c());
    /**
     * Matches suggestItemFields in content but is a separate list. Adding or removing a SearchItem
     * type name therefore means editing both lists, or the two branches will disagree.
     */
    private static final List searchItemUnionFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("SearchItem", CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).b(SearchQueryFields.INSTANCE.getSearchItemFields()).a()});
    /**
     * Places before beside data with the id type as is, while data is wrapped three times around
     * the item type. suggestDataFields repeats this shape.
     */
    private static final List trendingDataFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.Companion.getType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.Companion.getType())))).e(searchItemUnionFields).c()});
    private static final List trendingRangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(SearchItemListType.Companion.getLimit()).b(new n4.z_2("trendingLimit")).a())).e(trendingDataFields).c());
    private static final List suggestItemFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("SearchItem", CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).b(SearchQueryFields.INSTANCE.getSearchItemFields()).a()});
    private static final List suggestDataFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.Companion.getType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.Companion.getType())))).e(suggestItemFields).c()});
    private static final List suggestRangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(SearchItemListType.Companion.getLimit()).b(new n4.z_2("suggestLimit")).a())).e(suggestDataFields).c());
    /**
     * Lists search twice. The two entries differ only in the extra string each is given
     * (search_trending or search_suggest), the mode literal (top or suggest) and the range list
     * they nest. The root list keeps the order recent_searches, trending, suggest.
     */
    private static final List searchRoot = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("recent_searches", n4.t_2.b(RecentSearchListType.Companion.getRecentSearchList())).e(recentRangeFields).c(), new n4.r_2.a_2("search", n4.t_2.b(SearchItemListType.Companion.getType())).a("search_trending").b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getMode()).b("top").a())).e(trendingRangeFields).c(), new n4.r_2.a_2("search", n4.t_2.b(SearchItemListType.Companion.getType())).a("search_suggest").b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getMode()).b("suggest").a())).e(suggestRangeFields).c()});

    public final List getQuery() {
        return searchRoot;
    }
}
