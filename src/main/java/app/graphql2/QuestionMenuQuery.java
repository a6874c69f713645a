/*
 * Builds a selection with two root fields. The first is question_menu, picked by the categoryId
 * variable, whose feed is paged by the beforeId and limit variables. The second is currentuser,
 * with its id and question_subscribe_unacknowledged_count. Feed items come back as a before cursor
 * plus a data list, each item read through __typename and one FeedItem inline fragment carrying
 * the shared feed root selections. The static block builds feedItemTypeFields through
 * feedSelections, then currentUserFields, and each list must exist before the list that embeds it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FeedQueries;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionMenuType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class QuestionMenuQuery {
    public static final QuestionMenuQuery INSTANCE = new QuestionMenuQuery();
    private static final List<Selection> feedItemTypeFields;
    private static final List<Selection> beforeDataFields;
    private static final List<Selection> rangeFields;
    private static final List<Selection> feedSelections;
    private static final List<Selection> currentUserFields;
    private static final List<Selection> selections;

    private QuestionMenuQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }

    static {
        // The fragment's condition is FeedItem and it lists by name the concrete FeedItem types it
        // is declared for; keep this list in step with the schema's concrete FeedItem types, since
        // only the names written here are declared.
        feedItemTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.p(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"})).b(FeedQueries.INSTANCE.getFeedRootSelections()).a()});
        beforeDataFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).c(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(FeedItemType.Companion.getFeedItemType())))).e(feedItemTypeFields).c()});
        // Kept in a local because it supplies both the before and limit argument keys for range
        // and the feed field's type two lines below.
        FeedItemListType.FeedItemListTypeCompanion feedItemList = FeedItemListType.companion;
        rangeFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.b(FeedItemRangeType.Companion.getType())).b(AbstractQueueBase.p(new Argument[]{new Argument.ArgumentBuilder(feedItemList.getBefore()).b(new VariableArgument("beforeId")).a(), new Argument.ArgumentBuilder(feedItemList.getLimit()).b(new VariableArgument("limit")).a()})).e(beforeDataFields).c());
        feedSelections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("feed", GraphqlTypes.b(feedItemList.getType())).e(rangeFields).c());
        currentUserFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(IdScalarType.companion.getIdScalarType())).c(), new ResponseField.ResponseFieldBuilder("question_subscribe_unacknowledged_count", IntScalarType.companion.getIntScalarType()).c()});
        // currentuser is a sibling of question_menu at the root, not nested in it, and carries a
        // boolean directive on the loadAlertUnacknowledgedCount variable.
        selections = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("question_menu", QuestionMenuType.Companion.getType()).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(FieldKeys.companion.getSlugAlt()).b(new VariableArgument("categoryId")).a())).e(feedSelections).c(), new ResponseField.ResponseFieldBuilder("currentuser", UserType.Companion.getType()).d(AbstractQueueBase.e(new BooleanDirective("loadAlertUnacknowledgedCount", false))).e(currentUserFields).c()});
    }
}
