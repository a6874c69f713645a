/*
 * Builds the selection tree for a home feed request with two root fields. feed takes its mode from
 * the variable feedMode and pages through range, whose before and limit arguments come from
 * variables of the same names. Each returned item is read by __typename and, when its type is one
 * of the listed feed item types, by the shared root selections from FeedQueries. user takes the
 * variable userId, carries a BooleanDirective on loadAlertUnacknowledgedCount, and asks for id and
 * question_subscribe_unacknowledged_count. The static blocks build the tree from the leaves
 * upward, so each block reads only fields set by blocks above it.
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
import app.schema.UserType;
import app.schema.FeedItemListType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.FeedItemRangeType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class HomeFeedQuery {
    public static final HomeFeedQuery INSTANCE = new HomeFeedQuery();
    /**
     * One inline fragment covers the concrete feed item types by listing their names, so all of
     * them share FeedQueries' root selections. An item whose type name is absent from the list
     * matches no fragment and comes back with only __typename. The same list is written out again
     * in PageArticlesQuery and is not shared between the two classes.
     */
    private static final List feedItemFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"}))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build();
        feedItemFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    /**
     * Holds the inner level of a page: a nullable before id next to data, whose type declares both
     * the list and each item in it non-null.
     */
    private static final List beforeDataSelections;

    static {
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(),
                (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType())))))
                        .selections(feedItemFragments)
                        .build()
        };
        beforeDataSelections = AbstractQueueBase.listOf(fields);
    }

    /**
     * range is where paging happens. before and limit are passed in as arguments from variables,
     * and the result carries its own before id alongside the items.
     */
    private static final List rangeSelections;

    static {
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("range",
                                GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()))
                        )
                        .arguments(
                                AbstractQueueBase.listOf(
                                        new Argument.ArgumentBuilder(
                                                FeedItemListType.companion.getBefore())
                                        .value(new VariableArgument("before"))
                                        .build(),
                                        new Argument.ArgumentBuilder(
                                                FeedItemListType.companion.getLimit())
                                        .value(new VariableArgument("limit"))
                                        .build()
                                )
                        )
                        .selections(beforeDataSelections).build()
        };
        rangeSelections = AbstractQueueBase.listOf(fields);
    }

    /**
     * Holds the user's fields: the non-null id and a nullable integer count.
     */
    private static final List userSelections;

    static {
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id",
                        GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("question_subscribe_unacknowledged_count",
                        IntScalarType.companion.getIntScalarType())).build()
        };
        userSelections = AbstractQueueBase.listOf(fields);
    }

    private static final List rootSelections;

    static {
        // feed is non-null, but user is a plain UserType with no nonNull wrapper, so callers must
        // allow for it being absent. The BooleanDirective names loadAlertUnacknowledgedCount with
        // false as its flag.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("feed",
                                GraphqlTypes.nonNull(FeedItemListType.companion.getType())))
                        .arguments(
                                AbstractQueueBase.listOf(
                                        (
                                                new Argument.ArgumentBuilder(
                                                        FieldKeys.companion.getModeValue()))
                                                .value(new VariableArgument("feedMode"))
                                                .build()
                                )
                        )
                        .selections(rangeSelections).build(),
                (new ResponseField.ResponseFieldBuilder("user",
                                UserType.Companion.getType()))
                        .directives(
                                AbstractQueueBase.listOf(
                                        new BooleanDirective("loadAlertUnacknowledgedCount", false))
                        )
                        .arguments(
                                AbstractQueueBase.listOf(
                                        (
                                                new Argument.ArgumentBuilder(
                                                        FieldKeys.companion.getAccountId()))
                                                .value(new VariableArgument("userId"))
                                                .build()
                                )
                        )
                        .selections(userSelections).build()
        };
        rootSelections = AbstractQueueBase.listOf(fields);
    }

    private HomeFeedQuery() {
    }

    /**
     * Returns the root list built at class load; the same object is returned on each call.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
