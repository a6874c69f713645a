/*
 * Builds the selection for "feed_next", keyed by an article reference. It holds a "range" with a
 * literal limit of 10, which in turn holds "data" and then the per-type list. The static block
 * builds the lists innermost first: typeList with FeedItemFields2 under the FeedItem names,
 * dataList around it, rangeList around that, and the top entry last. Each of these is also kept in
 * a static field.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.FeedItemFields2;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "feed_next" query; the range is fixed to 10 items. */
public final class FeedNextQuery {
    public static final FeedNextQuery INSTANCE = new FeedNextQuery();
    private static final List querySelections;
    private static final List rangeSelections;
    private static final List dataSelections;
    private static final List feedItemTypeSelections;

    private FeedNextQuery() {
    }

    static {
        // These are the same 38 FeedItem type names as in UserFeedSelections, with fields from
        // FeedItemFields2. The field set applies only to the listed names.
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"})).b(FeedItemFields2.INSTANCE.getSelections()).a()});
        feedItemTypeSelections = typeList;
        // Unlike UserFeedSelections, this list holds only "data", with no "before" entry beside
        // it.
        List dataList = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(FeedItemType.Companion.getFeedItemType())))).e(typeList).c());
        dataSelections = dataList;
        // The range's only argument is the limit, given as the integer 10 instead of a name such
        // as "limit", and there is no before argument. The page size can only change by editing
        // this literal.
        List rangeList = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(FeedItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FeedItemListType.companion.getLimit()).b(10).a())).e(dataList).c());
        rangeSelections = rangeList;
        // The top-level argument pairs the FieldKeys article reference key with "articleId". The
        // article queries use the same name with their id key.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("feed_next", n4.t_2.b(FeedItemListType.companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getArticleRef()).b(new n4.z_2("articleId")).a())).e(rangeList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}
