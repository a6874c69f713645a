/*
 * Builds a two-entry root list. feed_preview takes no arguments of its own and passes the literal
 * 4 under the limit key to its range. feed_relate is keyed by articleId and passes beforeId and
 * limit to its range. Both branches end in a data entry whose items are described by __typename
 * plus a FeedItem entry that spans the same list of concrete FeedItem type names and the shared
 * FeedQueries root selections. The lists are assembled bottom-up in the static block, and the
 * result is reachable only through INSTANCE.getFeedSelections.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.p_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.graphql.selections.FeedQueries;

public final class FeedQuery4 {
    public static final FeedQuery4 INSTANCE = new FeedQuery4();

    /**
     * Assigned once in the static block to the two-entry list. feed_preview carries a p_2 built
     * from loadFeedPreview and false, passed through d. feed_relate instead carries an argument
     * keyed by FieldKeys.getArticle with the z_2 articleId.
     */
    private static final List feedSelections;

    static {
        // feed_preview -> range -> data{__typename, ...FeedItem}
        List feedItemFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "FeedItem",
                CollectionsKt.listOf(
                    "FeedItemArticle",
                    "FeedItemArticleTopic",
                    "FeedItemArticleSponsor",
                    "FeedItemArticleSuggest",
                    "FeedItemArticleShare",
                    "FeedItemArticleShareGroup",
                    "FeedItemArticlePinned",
                    "FeedItemPage",
                    "FeedItemUser",
                    "FeedItemPopularPremium",
                    "FeedItemAccountSuggest",
                    "FeedItemSeries",
                    "FeedItemSeriesSuggest",
                    "FeedItemNorteVia",
                    "FeedItemAction",
                    "FeedItemPageSponsor",
                    "FeedItemRefresh",
                    "FeedItemRecentPodcaster",
                    "FeedItemRemnantSponsor",
                    "FeedItemGoogleSponsor",
                    "FeedItemPopularTopPick",
                    "FeedItemQuestion",
                    "FeedItemQuestionTopic",
                    "FeedItemQuestionPreview",
                    "FeedItemBillboardArticle",
                    "FeedItemPopularQuestion",
                    "FeedItemTopic",
                    "FeedItemPopularTopic",
                    "FeedItemIxdeRex",
                    "FeedItemLocation",
                    "FeedItemInvestSecurity",
                    "FeedItemInvestExploreSuggest",
                    "FeedItemVoucher",
                    "FeedItemVoucherSuggest",
                    "FeedItemInvestFollowSecurity",
                    "FeedItemAnswer",
                    "FeedItemAnswerTop",
                    "FeedItemInvestSuggest"
                )
            ).b(FeedQueries.INSTANCE.getFeedRootSelections()).a()
        );

        // feed_preview's data list has no before entry beside it, whereas feed_relate's data
        // (beforeSelections below) is paired with before.
        List feedDataSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "data",
                t_2.b(t_2.a(t_2.b(FeedItemType.Companion.getFeedItemType())))
            ).e(feedItemFragments).c()
        );

        // The limit key from FeedItemListType is given the literal 4 instead of a z_2, so this
        // count can only be changed here; no before argument is passed on this branch.
        List feedPreviewSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "range",
                t_2.b(FeedItemRangeType.Companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FeedItemListType.companion.getLimit()
                    ).b(4).a()
                )
            ).e(feedDataSelections).c()
        );

        // feed_relate -> range -> before, data{__typename, ...FeedItem}
        List feedRelateItemFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "FeedItem",
                CollectionsKt.listOf(
                    "FeedItemArticle",
                    "FeedItemArticleTopic",
                    "FeedItemArticleSponsor",
                    "FeedItemArticleSuggest",
                    "FeedItemArticleShare",
                    "FeedItemArticleShareGroup",
                    "FeedItemArticlePinned",
                    "FeedItemPage",
                    "FeedItemUser",
                    "FeedItemPopularPremium",
                    "FeedItemAccountSuggest",
                    "FeedItemSeries",
                    "FeedItemSeriesSuggest",
                    "FeedItemNorteVia",
                    "FeedItemAction",
                    "FeedItemPageSponsor",
                    "FeedItemRefresh",
                    "FeedItemRecentPodcaster",
                    "FeedItemRemnantSponsor",
                    "FeedItemGoogleSponsor",
                    "FeedItemPopularTopPick",
                    "FeedItemQuestion",
                    "FeedItemQuestionTopic",
                    "FeedItemQuestionPreview",
                    "FeedItemBillboardArticle",
                    "FeedItemPopularQuestion",
                    "FeedItemTopic",
                    "FeedItemPopularTopic",
                    "FeedItemIxdeRex",
                    "FeedItemLocation",
                    "FeedItemInvestSecurity",
                    "FeedItemInvestExploreSuggest",
                    "FeedItemVoucher",
                    "FeedItemVoucherSuggest",
                    "FeedItemInvestFollowSecurity",
                    "FeedItemAnswer",
                    "FeedItemAnswerTop",
                    "FeedItemInvestSuggest"
                )
            ).b(FeedQueries.INSTANCE.getFeedRootSelections()).a()
        );


        // feedRelateItemFragments above is a separate copy of the FeedItem entry, with the same
        // type names and FeedQueries selections as feedItemFragments. A type name added to one
        // list does not reach the other, so both must be edited together to keep the two branches
        // alike.
        List beforeSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "before",
                IdScalarType.companion.getIdScalarType()
            ).c(),
            new r_2.a_2(
                "data",
                t_2.b(t_2.a(t_2.b(FeedItemType.Companion.getFeedItemType())))
            ).e(feedRelateItemFragments).c()
        );
        // This range takes two arguments, the FeedItemListType before and limit keys, paired with
        // z_2 values named beforeId and limit. The z_2 name beforeId differs from the key getter
        // name getBefore.
        List feedRelateSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "range",
                t_2.b(FeedItemRangeType.Companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FeedItemListType.companion.getBefore()
                    ).b(new z_2("beforeId")).a(),
                    new n_2.a_2(
                        FeedItemListType.companion.getLimit()
                    ).b(new z_2("limit")).a()
                )
            ).e(beforeSelections).c()
        );

        // root fields feed_preview and feed_relate
        feedSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "feed_preview",
                t_2.b(FeedItemListType.companion.getType())
            ).d(
                CollectionsKt.listOf(
                    new p_2(
                        "loadFeedPreview",
                        false
                    )
                )
            ).e(feedPreviewSelections).c(),
            new r_2.a_2(
                "feed_relate",
                t_2.b(FeedItemListType.companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getArticle()
                    ).b(new z_2("articleId")).a()
                )
            ).e(feedRelateSelections).c()
        );
    }

    private FeedQuery4() {
    }

    /**
     * Returns the shared list itself on every call; no copy is made.
     */
    public final List getFeedSelections() {
        return feedSelections;
    }
}
