/*
 * Builds the static selection tree for a wallet's fund items. The root "fund_items" takes the
 * wallet from the "walletId" variable and nests "range", then "data": a non-null list of non-null
 * fund items, each read through a fragment with FundItemSelections' fields plus __typename. No
 * paging arguments or cursor are selected.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FundItemSelections;
import app.schema.FieldKeys;
import app.schema.FundItemListType;
import app.schema.FundItemRangeType;
import app.schema.FundItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class FundItemsQuery {

    public static final FundItemsQuery INSTANCE = new FundItemsQuery();
    private static final List fundItemFragment;
    private static final List dataSelections;
    private static final List rangeSelections;
    public static final List selections;

    static {

        // The fragment is declared on FundItem and names FundItemCard and FundItemPromptpay as its
        // concrete types, so both share one field set.
        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("FundItem", AbstractQueueBase.listOf(new String[]{"FundItemCard", "FundItemPromptpay"})))
                .selections(FundItemSelections.INSTANCE.getSelections());

        fundItemFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});
        dataSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FundItemType.Companion.getType())))))
                .selections(fundItemFragment).build());
        // "range" takes no arguments here, unlike the paged queries in this package.
        rangeSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(FundItemRangeType.Companion.getFundItemRange()))).selections(dataSelections).build());

        ResponseField someResponseField = (new ResponseField.ResponseFieldBuilder("fund_items", GraphqlTypes.notNull(FundItemListType.Companion.getType())))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(FieldKeys.companion.getWallet())).value(new VariableArgument("walletId")).build())).selections(rangeSelections).build();

        // The fully built root field becomes the only entry of selections.
        selections = AbstractQueueBase.singleList(someResponseField);


    }

    private FundItemsQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
