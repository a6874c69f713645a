/*
 * Builds a static selection tree for a feed root tagged with the literal mode value v8_home_audio.
 * The block works from the inside out. Search item groups keyed on twelve SearchItem type names
 * reuse SearchItemFragment's fields and sit under before and data entries. Those go inside a range
 * paired with beforeId and a fixed 10, and then an accounts entry that only the
 * FeedItemRecentPodcaster group carries. That group sits under the feed data, then under a range
 * paired with at and a fixed 1, and finally under the feed root.
 */
package app.graphql2;

import app.graphql.selections.SearchItemFragment;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HomeAudioFeedQuery {
    public static final HomeAudioFeedQuery instance = new HomeAudioFeedQuery();
    private static final List searchItemFragmentFields;
    private static final List searchResultSelections;
    private static final List searchRangeSelections;
    private static final List accountsSelections;
    private static final List podcasterFragmentFields;
    private static final List feedDataSelections;
    private static final List feedRangeSelections;
    private static final List homeAudioFeedSelections;

    static {
        // The same twelve type names appear as separate literals in HomeMenusQuery and
        // SearchQuery3. A name added to one list is not picked up by the others.
        List searchItemTypes = CollectionsKt.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"});
        var stringType = StringType.Companion;
        searchItemFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("SearchItem", searchItemTypes).b(SearchItemFragment.instance.getSearchItemFields()).a()});
        var idScalarType = IdScalarType.companion;
        searchResultSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", idScalarType.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(SearchItemType.companion.getType())))).e(searchItemFragmentFields).c()});
        var searchItemListType = SearchItemListType.companion;
        // The limit key is paired with the literal 10 here, whereas HomeMenusQuery and
        // SearchQuery3 pair it with the name limit.
        searchRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(SearchItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(searchItemListType.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(searchItemListType.getLimit()).b(10).a()})).e(searchResultSelections).c());
        accountsSelections = CollectionsKt.listOf(new n4.r_2.a_2("accounts", n4.t_2.b(searchItemListType.getType())).e(searchRangeSelections).c());
        // Only the FeedItemRecentPodcaster type name is listed, so the accounts entry belongs to
        // that one kind of feed item.
        podcasterFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("FeedItemRecentPodcaster", CollectionsKt.listOf("FeedItemRecentPodcaster")).b(accountsSelections).a()});
        feedDataSelections = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(FeedItemType.Companion.getFeedItemType())))).e(podcasterFragmentFields).c());
        var feedItemListType = FeedItemListType.companion;
        // The feed range pairs its at key with the at name and its limit key with the literal 1.
        feedRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(FeedItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(feedItemListType.getAt()).b(new n4.z_2("at")).a(), new n4.n_2.a_2(feedItemListType.getLimit()).b(1).a()})).e(feedDataSelections).c());
        homeAudioFeedSelections = CollectionsKt.listOf(new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getModeValue()).b("v8_home_audio").a())).e(feedRangeSelections).c());
    }

    private HomeAudioFeedQuery() {
    }

    public final List getHomeAudioFeedSelections() {
        return homeAudioFeedSelections;
    }
}
