/*
 * Defines a two-field query: a paged list of feed items from feed_invest_follow_securities, and
 * optionally the current user's id and unacknowledged count. The fields are chained static
 * initializers, so their textual order is the build order: item fragment, then page, then range,
 * then the root fields. The mode, before and limit variables drive the list, while
 * loadUserUnknownCount governs whether currentuser is sent. getQuerySelections returns the
 * finished root list.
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

public final class FeedInvestFollowSecuritySelections {
    /**
     * INSTANCE is created before the lists are set, which is harmless because the constructor
     * reads none of them.
     */
    public static final FeedInvestFollowSecuritySelections INSTANCE = new FeedInvestFollowSecuritySelections();
    /**
     * Type check for each feed item: the inline fragment lists the concrete feed item type names
     * that receive the shared root selections from FeedQueries. An item whose __typename is not in
     * the list comes back with only __typename, so a new item type has to be added here to get its
     * fields.
     */
    private static final List fragmentSelections = AbstractQueueBase.listOf(
            new Selection[]{new ResponseField.ResponseFieldBuilder(
                    "__typename",
                    GraphqlTypes.notNull(StringType.Companion.getType())
            )
                    .build(), new InlineFragment.InlineFragmentBuilder(
                    "FeedItem",
                    AbstractQueueBase.listOf(
                            new String[]{"FeedItemArticle", "FeedItemArticleTopic",
                                    "FeedItemArticleSponsor", "FeedItemArticleSuggest",
                                    "FeedItemArticleShare", "FeedItemArticleShareGroup",
                                    "FeedItemArticlePinned", "FeedItemPage",
                                    "FeedItemUser", "FeedItemPopularPremium",
                                    "FeedItemAccountSuggest", "FeedItemSeries",
                                    "FeedItemSeriesSuggest", "FeedItemNorteVia",
                                    "FeedItemAction", "FeedItemPageSponsor",
                                    "FeedItemRefresh", "FeedItemRecentPodcaster",
                                    "FeedItemRemnantSponsor", "FeedItemGoogleSponsor",
                                    "FeedItemPopularTopPick", "FeedItemQuestion",
                                    "FeedItemQuestionTopic", "FeedItemQuestionPreview",
                                    "FeedItemBillboardArticle", "FeedItemPopularQuestion",
                                    "FeedItemTopic", "FeedItemPopularTopic",
                                    "FeedItemIxdeRex", "FeedItemLocation",
                                    "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest",
                                    "FeedItemVoucher", "FeedItemVoucherSuggest",
                                    "FeedItemInvestFollowSecurity", "FeedItemAnswer",
                                    "FeedItemAnswerTop", "FeedItemInvestSuggest"}
                    )
            ).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build()}
    );
    /**
     * One page: a nullable before cursor and a non-null list of non-null items; only the before
     * cursor is requested, matching the before argument the range below takes.
     */
    private static final List paginationSelections = AbstractQueueBase.listOf(
            new ResponseField[]{new ResponseField.ResponseFieldBuilder(
                    "before",
                    IdScalarType.companion.getIdScalarType()
            )
                    .build(), new ResponseField.ResponseFieldBuilder(
                    "data",
                    GraphqlTypes.notNull(
                            GraphqlTypes.list(
                                    GraphqlTypes.notNull(
                                            FeedItemType.Companion.getFeedItemType()
                                    )
                            )
                    )
            )
                    .selections(fragmentSelections).build()}
    );
    /**
     * The window is set by the before and limit variables, named exactly as the caller must supply
     * them; renaming either here without changing the caller leaves the argument unbound.
     */
    private static final List rangeSelections = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder(
                    "range",
                    GraphqlTypes.notNull(
                            FeedItemRangeType.Companion.getType()
                    )
            ).arguments(
                    AbstractQueueBase.listOf(
                            new Argument[]{new Argument.ArgumentBuilder(
                                    FeedItemListType.companion.getBefore()
                            )
                                    .value(new VariableArgument(
                                            "before"
                                    ))
                                    .build(), new Argument.ArgumentBuilder(
                                    FeedItemListType.companion.getLimit()
                            )
                                    .value(new VariableArgument(
                                            "limit"
                                    ))
                                    .build()}
                    )
            ).selections(paginationSelections).build()
    );
    /**
     * Current-user fields; the count is a nullable Int, so a missing value arrives as null, not
     * zero.
     */
    private static final List userSelections = AbstractQueueBase.listOf(
            new ResponseField[]{new ResponseField.ResponseFieldBuilder(
                        "id",
                        GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())
                ).build(), new ResponseField.ResponseFieldBuilder(
                    "invest_follow_security_unacknowledged_count",
                    IntScalarType.companion.getIntScalarType()
            ).build()}
    );
    /**
     * Root list: the feed field takes its mode argument from the mode variable and its shape from
     * rangeSelections, and is always requested. currentuser carries a boolean directive on
     * loadUserUnknownCount, so whether it is fetched depends on that variable.
     */
    private static final List querySelections = AbstractQueueBase.listOf(
            new ResponseField[]{new ResponseField.ResponseFieldBuilder(
                    "feed_invest_follow_securities",
                    GraphqlTypes.notNull(
                            FeedItemListType.companion.getType()
                    )
            ).arguments(
                    AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(
                                    FieldKeys.companion.getModeField()
                            ).value(new VariableArgument(
                                    "mode"
                            )).build()
                    )
            ).selections(rangeSelections).build(), new ResponseField.ResponseFieldBuilder(
                    "currentuser",
                    UserType.Companion.getType()
            ).conditions(AbstractQueueBase.singletonList(new BooleanDirective(
                    "loadUserUnknownCount", false
            )))
                    .selections(userSelections).build()}
    );

    private FeedInvestFollowSecuritySelections() {
    }

    /**
     * Returns the shared root list; callers get the same instance each time.
     */
    public final List getQuerySelections() {
        return querySelections;
    }
}
