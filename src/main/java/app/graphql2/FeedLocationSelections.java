/*
 * Prebuilds the selection tree for one page of a location-based feed. The root feed_location field
 * takes center, mode and radius variables; under it a range field takes before and limit variables
 * and returns a before id plus a data list of feed items. Each item carries __typename and a
 * FeedItem fragment whose fields come from FeedQueries. Lists are built innermost first, since
 * each level is handed the one beneath it as its selections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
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
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class FeedLocationSelections {
    public static final FeedLocationSelections INSTANCE = new FeedLocationSelections();

    private static final List feedItemFields;

    private static final List beforeDataFields;

    private static final List rangeFields;

    private static final List rootSelections;

    static {
        List p;
        List p2;
        List e;
        List e2;
        // The fragment is on FeedItem and names 38 concrete type names as its possible types; the
        // item fields inside it come from FeedQueries, not from this file.
        p = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"})).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build()});
        feedItemFields = p;
        // before is a nullable id returned next to the page, while data is a non-null list of
        // non-null FeedItem entries using the item selections above.
        p2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FeedItemType.INSTANCE.getFeedItemType())))).selections(p).build()});
        beforeDataFields = p2;
        // Both range arguments are bound to variables rather than literals, so the caller chooses
        // the before value and the limit on each request, unlike the fixed limit of 50 in
        // ArticleCategoriesQuery.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(FeedItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FeedItemListType.INSTANCE.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(FeedItemListType.INSTANCE.getLimit()).value(new VariableArgument("limit")).build()})).selections(p2).build());
        rangeFields = e;
        // The three location arguments read the center, mode and radius variables, while their
        // keys come from FieldKeys, so the argument names sent depend on that class rather than on
        // the variable names.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("feed_location", GraphqlTypes.notNull(FeedItemListType.INSTANCE.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getCenterPoint()).value(new VariableArgument("center")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getModeAlt()).value(new VariableArgument("mode")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getRadiusValue()).value(new VariableArgument("radius")).build()})).selections(e).build());
        rootSelections = e2;
    }

    private FeedLocationSelections() {
    }

    /**
     * Returns the same shared list on every call; callers should not modify it.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
