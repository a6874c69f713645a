/*
 * Requests fund_item_default for the fundId variable and reads its __typename plus the
 * FundItemSelections fields under a FundItem inline fragment. The tree is built once at class load
 * and getOperation returns it.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FundItemSelections;
import app.schema.Columns;
import app.schema.FundItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class FundItemDefaultQuery {
  public static final FundItemDefaultQuery INSTANCE = new FundItemDefaultQuery();
  /**
   * The concrete names FundItemCard and FundItemPromptpay sit in one fragment, so both kinds are
   * read with the same FundItemSelections field list.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("FundItem", AbstractQueueBase.p(new String[]{"FundItemCard", "FundItemPromptpay"}))).b(FundItemSelections.INSTANCE.getSelections()).a()});
  private static final List fundItemDefaultSelections;

  private FundItemDefaultQuery() {
  }

  public final List getOperation() {
    return fundItemDefaultSelections;
  }

  static {
    // The account key from Columns.accessors is paired with the fundId variable; it is the only
    // argument sent.
    fundItemDefaultSelections = AbstractQueueBase.e((new ResponseFieldBuilder("fund_item_default", GraphqlTypes.b(FundItemType.Companion.getType()))).b(AbstractQueueBase.e((new ArgumentBuilder(Columns.accessors.getAccountId())).b(new VariableArgument("fundId")).a())).e(typeSelections).c());
  }
}
