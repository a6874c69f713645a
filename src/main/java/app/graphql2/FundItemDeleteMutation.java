/*
 * Sends fund_item_delete with one argument bound to the walletId variable and reads back only the
 * id of the result. Unlike most operations here, no __typename or inline fragment is selected.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.FundItemType;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class FundItemDeleteMutation {
  public static final FundItemDeleteMutation INSTANCE = new FundItemDeleteMutation();
  /**
   * The single id field selected from the result. Its initializer sets it before the static block
   * reads it.
   */
  private static final List idSelections = AbstractQueueBase.e((new ResponseFieldBuilder("id", GraphqlTypes.b(IdScalarType.Companion.getIdScalarType()))).c());
  private static final List deleteSelections;

  private FundItemDeleteMutation() {
  }

  public final List getOperation() {
    return deleteSelections;
  }

  static {
    // The argument key comes from Columns.accessors.getCartId while the variable is named
    // walletId; both names are used as they stand.
    deleteSelections = AbstractQueueBase.e((new ResponseFieldBuilder("fund_item_delete", GraphqlTypes.b(FundItemType.Companion.getType()))).b(AbstractQueueBase.e((new ArgumentBuilder(Columns.accessors.getCartId())).b(new VariableArgument("walletId")).a())).e(idSelections).c());
  }
}
