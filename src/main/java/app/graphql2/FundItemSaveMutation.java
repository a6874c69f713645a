/*
 * Builds once at class load the selection for the not-null "fund_item_save" mutation field, which
 * takes the cardToken and walletId variables. Its result is read through __typename and a FundItem
 * inline fragment over two concrete types, FundItemCard and FundItemPromptpay, using
 * FundItemSelections fields; selections() returns the finished list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FundItemSelections;
import app.schema.Columns;
import app.schema.FundItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class FundItemSaveMutation {
   public static final FundItemSaveMutation INSTANCE;
   private static final List fundItemFragmentSelections;
   private static final List fundItemSaveSelections;

   private FundItemSaveMutation() {
   }

   public final List selections() {
      return fundItemSaveSelections;
   }

   static {
      FundItemSaveMutation instance = new FundItemSaveMutation();
      INSTANCE = instance;
      // The fragment names only these two types as possible; __typename reports which one the
      // server returned.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("FundItem", AbstractQueueBase.listOf(new String[]{"FundItemCard", "FundItemPromptpay"}))).selections(FundItemSelections.INSTANCE.getSelections()).build()});
      fundItemFragmentSelections = list;
      // Both arguments are variables, so no card or wallet value is fixed in the selection.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("fund_item_save", GraphqlTypes.notNull(FundItemType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(Columns.accessors.getCardToken())).value(new VariableArgument("cardToken")).build(), (new Argument.ArgumentBuilder(Columns.accessors.getWalletId())).value(new VariableArgument("walletId")).build()})).selections(fundItemFragmentSelections).build());
      fundItemSaveSelections = list;
   }
}
