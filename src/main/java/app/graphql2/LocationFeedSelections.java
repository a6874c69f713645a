/*
 * Builds a static selection tree that starts at a location root, paired with the locationId name
 * under the parent key id field, and selects its id and its feed. The feed holds a range paired
 * with beforeId and limit. That range holds a before field and a data list. Each data item is
 * matched against a long list of FeedItem type names, all sharing the root selections from
 * FeedQueries. Construction runs from the data items outward, so each list exists before the one
 * that includes it.
 */
package app.graphql2;

import app.graphql.selections.FeedQueries;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LocationFeedSelections {
    public static final LocationFeedSelections instance = new LocationFeedSelections();
    private static final List feedItemFragmentFields;
    private static final List feedDataSelections;
    private static final List feedRangeSelections;
    private static final List locationFeedSelections;
    private static final List locationSelections;

    static {
        // One group covers all these names with the same FeedQueries selections. A feed item type
        // that is not named here falls outside that group.
        List feedItemTypes = CollectionsKt.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"});
        var stringType = StringType.Companion;
        feedItemFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("FeedItem", feedItemTypes).b(FeedQueries.INSTANCE.getFeedRootSelections()).a()});
        var idScalarType = IdScalarType.companion;
        feedDataSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", idScalarType.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(FeedItemType.Companion.getFeedItemType())))).e(feedItemFragmentFields).c()});
        var feedItemListType = FeedItemListType.companion;
        feedRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(FeedItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(feedItemListType.getBefore()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(feedItemListType.getLimit()).b(new n4.z_2("limit")).a()})).e(feedDataSelections).c());
        // The location's own id is selected at the same level as its feed.
        locationFeedSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("feed", n4.t_2.b(feedItemListType.getType())).e(feedRangeSelections).c()});
        // This is the only entry in the tree with a pairing outside the range step: locationId
        // under the FieldKeys parent key id accessor.
        locationSelections = CollectionsKt.listOf(new n4.r_2.a_2("location", LocationType.companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getParentKeyId()).b(new n4.z_2("locationId")).a())).e(locationFeedSelections).c());
    }

    private LocationFeedSelections() {
    }

    /**
     * Returns the shared static list, which is the one part of this class reachable from outside.
     */
    public final List getLocationSelections() {
        return locationSelections;
    }
}
