/*
 * Builds, once at class load, the two root fields of a query: "business", picked by the
 * "businessId" variable, and "fund_items", picked by the "walletId" variable. The static
 * initializer works from the innermost level outward and reuses one local list. It builds the type
 * selections, then "data", then "range", and each step wraps the list made just before it.
 * getSelections returns only the finished root list; the other fields hold the intermediate
 * levels.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.BusinessFields;
import app.graphql.selections.FundItemSelections;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.FundItemListType;
import app.schema.FundItemRangeType;
import app.schema.FundItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for a "business" and the "fund_items" of a wallet.
public final class BusinessFundItemsQuery {
   @NotNull
   public static final BusinessFundItemsQuery INSTANCE = new BusinessFundItemsQuery();
   @NotNull
   private static final List<Selection> businessTypeSelections;
   @NotNull
   private static final List<Selection> fundItemTypeSelections;
   @NotNull
   private static final List<ResponseField> fundItemDataSelections;
   @NotNull
   private static final List<ResponseField> fundItemRangeSelections;
   @NotNull
   private static final List<? extends ResponseField> rootSelections;

   private BusinessFundItemsQuery() {
   }

   @NotNull
   public final List getSelections() {
      return rootSelections;
   }

   static {
      // Business fields come from BusinessFields, read under an inline fragment on "Business" next
      // to __typename.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Business", AbstractQueueBase.singletonList("Business")).selections(BusinessFields.INSTANCE.getSelections()).build()});
      businessTypeSelections = selections;
      // One fragment named "FundItem" lists two type names, "FundItemCard" and
      // "FundItemPromptpay", and applies the FundItemSelections fields under them.
      selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("FundItem", AbstractQueueBase.listOf(new String[]{"FundItemCard", "FundItemPromptpay"})).selections(FundItemSelections.INSTANCE.getSelections()).build()});
      fundItemTypeSelections = selections;
      // "data" is a non-null list of non-null fund items, each read with the typed selections just
      // built.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FundItemType.Companion.getType())))).selections(selections).build());
      fundItemDataSelections = selections;
      // The local now holds the "range" list, and the root's "fund_items" field is given this same
      // local, so reordering these steps would attach the wrong level.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(FundItemRangeType.Companion.getFundItemRange())).selections(selections).build());
      fundItemRangeSelections = selections;
      // "business" uses the stored businessTypeSelections field rather than the local, because the
      // local has been overwritten three times since that list was built.
      List root = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("business", Business.Companion.getBusiness()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdSelector()).value(new VariableArgument("businessId")).build())).selections(businessTypeSelections).build(), new ResponseField.ResponseFieldBuilder("fund_items", GraphqlTypes.nonNull(FundItemListType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getWallet()).value(new VariableArgument("walletId")).build())).selections(selections).build()});
      rootSelections = root;
   }
}
