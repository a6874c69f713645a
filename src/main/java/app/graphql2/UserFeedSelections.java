/*
 * Builds a five-level selection. "user" is fetched by account id and contains "feed", filtered by
 * date. "feed" contains "range" with before and limit arguments, "range" contains "before" and
 * "data", and under "data" are the FeedQueries root selections for the FeedItem type names. The
 * static block builds each list from the innermost out, since each is passed into the entry around
 * it, and keeps every level in a static field. Only the "user" level is returned.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.FeedQueries;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

/** Selection set of a user's "feed" query. */
public final class UserFeedSelections {
    public static final UserFeedSelections INSTANCE = new UserFeedSelections();
    private static final List feedSelections;
    private static final List querySelections;
    private static final List rangeSelections;
    private static final List feedItemTypeSelections;
    private static final List pageSelections;

    private UserFeedSelections() {
    }

    static {
        // The UserType companion is read once and used twice: for the date key on "feed" and for
        // the type of the top-level "user" entry.
        var companion = UserType.Companion;
        // This FeedItem name array matches FeedNextQuery's entry for entry, and the two differ
        // only in the field set: FeedQueries here, FeedItemFields2 there. Keeping them alike means
        // adding any new name to both.
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("FeedItem", CollectionsKt.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"})).b(FeedQueries.INSTANCE.getFeedRootSelections()).a()});
        feedItemTypeSelections = typeList;
        List pageList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(FeedItemType.Companion.getFeedItemType())))).e(typeList).c()});
        pageSelections = pageList;
        // The before argument here takes the name "before", not "beforeId" as in the article,
        // question, search and page-admin selections.
        List rangeList = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(FeedItemRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FeedItemListType.companion.getBefore()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(FeedItemListType.companion.getLimit()).b(new n4.z_2("limit")).a()})).e(pageList).c());
        rangeSelections = rangeList;
        // The date argument key comes from UserType rather than FieldKeys and takes the name
        // "dateBefore".
        List feedList = CollectionsKt.listOf(new n4.r_2.a_2("feed", n4.t_2.b(FeedItemListType.companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(companion.getDateBefore()).b(new n4.z_2("dateBefore")).a())).e(rangeList).c());
        feedSelections = feedList;
        // The account id argument takes the name "id", as QuestionsQuery's creator argument does.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("user", companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getAccountId()).b(new n4.z_2("id")).a())).e(feedList).c());
    }

    /**
     * Returns the shared outermost list, the same object on every call.
     */
    public final List getSelections() {
        return querySelections;
    }
}
