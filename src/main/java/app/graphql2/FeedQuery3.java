/*
 * Builds the selection tree for the feed query. The root asks for two fields. The first is "feed",
 * chosen by the mode variable and paged through "range" with before and limit. The second is
 * "currentuser", whose id and remaining_energy sit under a condition on the
 * updateCurrentUserRemainingEnergy variable. Each feed item is read through __typename plus one
 * inline fragment that shares the root selections from FeedQueries. Lists are built innermost
 * first in the static block, since each outer field nests the list above it.
 */
package app.graphql2;

import java.util.List;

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
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class FeedQuery3 {
    public static final FeedQuery3 INSTANCE = new FeedQuery3();
    private static final List feedItemFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    private static final List currentUserSelections;
    private static final List rootSelections;

    static {
        // The fragment's type condition is FeedItem. The list gives the 38 concrete type names it
        // may match, and every one of them shares the same field set from FeedQueries.
        feedItemFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("FeedItem", AbstractQueueBase.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"}))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build()});
        // Only a before cursor is read here, next to a data list typed [FeedItem!]!.
        pagingSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FeedItemType.Companion.getFeedItemType()))))).selections(feedItemFragmentSelections).build()});
        // range takes only the before and limit arguments, both from variables, so paging here
        // runs from a before cursor alone.
        rangeSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("range", GraphqlTypes.notNull(FeedItemRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(FeedItemListType.companion.getBefore())).value(new VariableArgument("before")).build(), (new Argument.Builder(FeedItemListType.companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(pagingSelections).build());
        currentUserSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.Builder("remaining_energy", IntScalarType.companion.getIntScalarType())).build()});
        // feed is non-null and always requested. currentuser is nullable and guarded by a
        // BooleanDirective on updateCurrentUserRemainingEnergy with the flag false, so whether it
        // appears depends on that variable at run time.
        rootSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("feed", GraphqlTypes.notNull(FeedItemListType.companion.getType()))).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getModeValue())).value(new VariableArgument("mode")).build())).selections(rangeSelections).build(), (new ResponseField.Builder("currentuser", UserType.Companion.getType())).conditions(AbstractQueueBase.singletonList(new BooleanDirective("updateCurrentUserRemainingEnergy", false))).selections(currentUserSelections).build()});
    }

    private FeedQuery3() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
